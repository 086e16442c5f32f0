/*
 * Binds the icon, progress bar and description text of a card item row that has already been
 * inflated. bind takes the row's root, looks each view up by id and stores the views in final
 * fields, so the lookups happen once per row.
 */
package app.ui.binding.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Icon, ProgressBar and Single Text View with ConstraintLayout root
 */
public final class RootIconProgressTextBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final MTextView textView;

    public RootIconProgressTextBinding(ConstraintLayout rootLayout, ImageView icon, ProgressBar progressBar, MTextView textView) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * Binds a card item row (row_cc_my_businness_card_item): its icon, progress bar and text.
     */
    public static RootIconProgressTextBinding bind(View root) {
        // The root must be a ConstraintLayout or the cast throws; ivImg, pbImg and tvDescription
        // map to icon, progressBar and textView, and a missing id leaves that field null.
        return new RootIconProgressTextBinding((ConstraintLayout) root, root.findViewById(R.id.ivImg), root.findViewById(R.id.pbImg),
            root.findViewById(R.id.tvDescription));
    }

}
