/*
 * Looks up each view of the detail layout once, by id under the given root, and keeps it in a
 * public final field. bind is the only way in, and callers then read the fields directly instead
 * of searching the view tree again.
 */
package app.form.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * The views of fragment_cc_medical_rest_detail that CCTortaLiaDetailFragment and its observers fill:
 * the request's values, its documents, the reject reason (with its row) and the progress overlay.
 */
public final class CCTortaLiaDetailBinding {

    public final FrameLayout rootLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView rvDocument;
    public final MTextView startDate;
    public final MTextView endDate;
    public final MTextView daysCount;
    public final MTextView diagnosis;
    public final MTextView citt;
    public final MTextView phone;
    public final MTextView rejectReason;
    public final View rejectReasonView;

    private CCTortaLiaDetailBinding(View root) {
        // The root itself is cast, so a root that is not a FrameLayout throws ClassCastException
        // before any lookup runs.
        this.rootLayout = (FrameLayout) root;
        // No lookup is checked: an id absent under root leaves its field null.
        this.progressBar = root.findViewById(R.id.pb);
        this.rvDocument = root.findViewById(R.id.rvDocument);
        this.startDate = root.findViewById(R.id.tvDateStart);
        this.endDate = root.findViewById(R.id.tvDateEnd);
        this.daysCount = root.findViewById(R.id.tvDays);
        this.diagnosis = root.findViewById(R.id.tvDiagnosis);
        this.citt = root.findViewById(R.id.tvCitt);
        this.phone = root.findViewById(R.id.tvPhone);
        this.rejectReason = root.findViewById(R.id.tvReason);
        this.rejectReasonView = root.findViewById(R.id.llReason);
    }

    /**
     * Each call builds a new instance and repeats every lookup.
     */
    public static CCTortaLiaDetailBinding bind(View root) {
        return new CCTortaLiaDetailBinding(root);
    }
}
