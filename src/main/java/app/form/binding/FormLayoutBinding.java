/*
 * Inflates the medical rest request form and keeps its controls in public final fields: two
 * attached layouts, three text inputs, a send button, a progress layout, the content container and
 * four text views. inflate builds the view tree, optionally attaches it, looks each view up by id
 * and passes twenty-one views to the constructor by position, which keeps thirteen of them.
 * Because pairing is positional, reordering either the findViewById calls or the parameters moves
 * a view into another field without any error.
 */
package app.form.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;

import com.renrotix.cajacusco.R;
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FormLayoutBinding {

    public final RelativeLayout rootLayout;
    public final CCAttachedLayout attachedLayout1;
    public final CCAttachedLayout attachedLayout2;
    public final MButton submitButton;
    public final MEditText firstInput;
    public final MEditText secondInput;
    public final MEditText thirdInput;
    public final MProgressBarLayout progressBar;
    public final RelativeLayout contentLayout;
    public final MTextView labelView1;
    public final MTextView labelView2;
    public final MTextView labelView3;
    public final MTextView labelView4;

    public FormLayoutBinding(
        RelativeLayout rootLayout,
        MTextView infoView,
        MTextView titleView,
        MTextView captionView,
        MTextView labelView1,
        MTextView labelView2,
        MTextView labelView3,
        MTextView labelView4,
        CCAttachedLayout attachedLayout1,
        CCAttachedLayout attachedLayout2,
        MButton submitButton,
        MEditText firstInput,
        MEditText secondInput,
        MEditText thirdInput,
        Guideline guideline,
        MProgressBarLayout progressBar,
        RelativeLayout contentLayout,
        MTextView labelView5,
        MTextView labelView6,
        MTextView labelView7,
        MTextView labelView8
    ) {
        this.rootLayout = rootLayout;
        this.attachedLayout1 = attachedLayout1;
        this.attachedLayout2 = attachedLayout2;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        // The label fields take the last four views, not the parameters of the same names:
        // labelView1 gets tvDateEnd, labelView2 tvDateStart, labelView3 tvDays and labelView4
        // tvDaysMessage.
        this.labelView1 = labelView5;
        this.labelView2 = labelView6;
        this.labelView3 = labelView7;
        this.labelView4 = labelView8;
    }

    /**
     * Inflates fragment_cc_medical_rest (the medical rest request form) and binds its views.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root can be cast and returned; when attachToParent is
        // true it is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_cc_medical_rest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs a RelativeLayout root. Positions map ids to parameters: MTextView1 to
        // MTextView7 fill infoView through labelView4, etCitt, etDiagnosis and etPhone become
        // firstInput, secondInput and thirdInput, and tvDateEnd, tvDateStart, tvDays and
        // tvDaysMessage fill labelView5 to labelView8.
        return new FormLayoutBinding((RelativeLayout) root, root.findViewById(R.id.MTextView1), root.findViewById(R.id.MTextView2),
            root.findViewById(R.id.MTextView3), root.findViewById(R.id.MTextView4), root.findViewById(R.id.MTextView5),
            root.findViewById(R.id.MTextView6), root.findViewById(R.id.MTextView7), root.findViewById(R.id.attachedLayout1),
            root.findViewById(R.id.attachedLayout2), root.findViewById(R.id.btSend), root.findViewById(R.id.etCitt),
            root.findViewById(R.id.etDiagnosis), root.findViewById(R.id.etPhone), root.findViewById(R.id.guideline),
            root.findViewById(R.id.pb), root.findViewById(R.id.rlContainer), root.findViewById(R.id.tvDateEnd),
            root.findViewById(R.id.tvDateStart), root.findViewById(R.id.tvDays), root.findViewById(R.id.tvDaysMessage));
    }
}
