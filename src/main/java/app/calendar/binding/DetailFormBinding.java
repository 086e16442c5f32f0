/*
 * Inflates the send-card layout, keeps its views in public final fields and exposes six of them
 * through getters named after their layout ids. A caller invokes inflate, which inflates the
 * layout, optionally attaches it, looks up each view by id and passes the views in order to the
 * constructor. Views are paired with fields by position, so the order of the findViewById calls
 * must match the constructor's parameter order.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class DetailFormBinding {

    public final RelativeLayout rootLayout;
    public final MButton submitButton;
    public final MEditText inputField;
    public final Group group;
    public final ImageView iconView;
    public final MProgressBarLayout progressBar;
    public final RelativeLayout contentLayout;
    public final MTextView labelView;
    public final MTextView captionView;

    public DetailFormBinding(
        RelativeLayout rootLayout,
        MTextView titleView,
        MButton submitButton,
        MEditText inputField,
        Group group,
        ImageView iconView,
        MProgressBarLayout progressBar,
        RelativeLayout contentLayout,
        MTextView labelView,
        MTextView captionView
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.group = group;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.labelView = labelView;
        this.captionView = captionView;
    }

    /**
     * Inflates fragment_cc_greeting_send_card and binds its views.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself, while
        // parent still supplies its layout params. When attachToParent is true the root is then
        // added by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_cc_greeting_send_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout root to be a RelativeLayout. Views reach the constructor by
        // position: MTextView1 to titleView, btSend to submitButton, etMessage to inputField,
        // gDescription to group, ivHeader to iconView, pb to progressBar, rlContent to
        // contentLayout, tvDescription to labelView and tvName to captionView. A missing id yields
        // null in its field.
        return new DetailFormBinding((RelativeLayout) root, root.findViewById(R.id.MTextView1), root.findViewById(R.id.btSend),
            root.findViewById(R.id.etMessage), root.findViewById(R.id.gDescription), root.findViewById(R.id.ivHeader),
            root.findViewById(R.id.pb), root.findViewById(R.id.rlContent), root.findViewById(R.id.tvDescription),
            root.findViewById(R.id.tvName));
    }

    /** The names the send-card screen reads these views under. */
    public EditText getEtMessage() {
        return inputField;
    }

    public ImageView getIvHeader() {
        return iconView;
    }

    /**
     * tvName lives in captionView and tvDescription in labelView, so the getter names follow the
     * layout ids, not the field names.
     */
    public MTextView getTvName() {
        return captionView;
    }

    public MTextView getTvDescription() {
        return labelView;
    }

    public Group getGDescription() {
        return group;
    }

    public MButton getBtSend() {
        return submitButton;
    }
}
