package app.form.binding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;

import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Holds the form's inputs, buttons and labels as final references, all stored as given without
 * null checks.
 */
public final class FormLayoutBinding {

    public final RelativeLayout rootLayout;
    /**
     * attachedLayout1 and attachedLayout2 share a type; only their numbering tells them apart.
     */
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

    /**
     * Twenty-one arguments, many of them MTextView or MEditText; the compiler cannot catch a swap
     * within one type, so callers must keep this exact order.
     */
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
        this.labelView1 = labelView5;
        this.labelView2 = labelView6;
        this.labelView3 = labelView7;
        this.labelView4 = labelView8;
    }
}
