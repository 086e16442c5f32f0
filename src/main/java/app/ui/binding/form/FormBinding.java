/*
 * Holds the views of the refund request form and builds them from that layout. inflate creates the
 * view tree without attaching it, adds it to the parent only when asked, then looks up each view
 * by id and passes the results in positional order to the constructor, which sets the final fields
 * from those arguments. The binding keeps no state beyond these fields, so each inflated tree
 * needs its own instance.
 */
package app.ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Data entry form
 */
public final class FormBinding {

    /**
     * The inflated layout's root view, cast to RelativeLayout in inflate.
     */
    public final RelativeLayout relativeRoot;

    public final MButton button;

    /**
     * editText1 to editText5 are bound by inflate to etAccount, etCCI, etCity, etPhone and
     * etTotal, in that order.
     */
    public final MEditText editText1;

    public final MEditText editText2;

    public final MEditText editText3;

    public final MEditText editText4;

    public final MEditText editText5;

    /**
     * Bound to lyParameter and lyParameterAttention through the linearFirst and linearSecond
     * arguments.
     */
    public final LinearLayout lyParameter;

    public final LinearLayout lyParameterAttention;

    public final MProgressBarLayout progressLayout;

    public final RelativeLayout relativeSecond;

    /**
     * inflate binds spinnerFirst to spTypeAttention and spinnerSecond to spTypeRefund.
     */
    public final Spinner spinnerFirst;

    public final Spinner spinnerSecond;

    /**
     * text1 to text3 come from the text12 to text14 arguments, which inflate fills from
     * tvParameter, tvParameterAttention and tvSelectedDate.
     */
    public final MTextView text1;

    public final MTextView text2;

    public final MTextView text3;


    /**
     * Arguments are positional and many share a type, so swapping two lookups in inflate still
     * compiles but binds the wrong view to a field.
     */
    public FormBinding(RelativeLayout relativeRoot, MTextView text1, MTextView text2, MTextView text3, MTextView text4, MTextView text5, MTextView text6, MTextView text7, MTextView text8, MTextView text9, MTextView text10, MTextView text11, MButton button, MEditText edit1, MEditText edit2, MEditText edit3, MEditText edit4, MEditText edit5, LinearLayout linearFirst, LinearLayout linearSecond, MProgressBarLayout progressLayout, RelativeLayout relativeSecond, Spinner spinnerFirst, Spinner spinnerSecond, MTextView text12, MTextView text13, MTextView text14) {
        this.relativeRoot = relativeRoot;

        this.button = button;
        this.editText1 = edit1;
        this.editText2 = edit2;
        this.editText3 = edit3;
        this.editText4 = edit4;
        this.editText5 = edit5;
        this.lyParameter = linearFirst;
        this.lyParameterAttention = linearSecond;
        this.progressLayout = progressLayout;
        // Bound to rlDate by inflate.
        this.relativeSecond = relativeSecond;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.text1 = text12;
        this.text2 = text13;
        this.text3 = text14;
    }

    /**
     * Inflates fragment_cc_refund (the refund request form) and binds its views.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build the root's layout
        // params from the parent without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_cc_refund, parent, false);
        // With a null parent, attachToParent being true skips the add, and the method returns a
        // detached tree.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to RelativeLayout, and each lookup is cast to its parameter's type, so
        // a layout whose root or views change type throws ClassCastException here; an id absent
        // from the layout leaves that field null.
        return new FormBinding((RelativeLayout) root, root.findViewById(R.id.MTextView1), root.findViewById(R.id.MTextView2),
            root.findViewById(R.id.MTextView3), root.findViewById(R.id.MTextView4), root.findViewById(R.id.MTextView5),
            root.findViewById(R.id.MTextView6), root.findViewById(R.id.MTextView7), root.findViewById(R.id.MTextView8),
            root.findViewById(R.id.MTextView9), root.findViewById(R.id.MTextView10), root.findViewById(R.id.MTextView11),
            root.findViewById(R.id.btSend), root.findViewById(R.id.etAccount), root.findViewById(R.id.etCCI),
            root.findViewById(R.id.etCity), root.findViewById(R.id.etPhone), root.findViewById(R.id.etTotal),
            root.findViewById(R.id.lyParameter), root.findViewById(R.id.lyParameterAttention), root.findViewById(R.id.pb),
            root.findViewById(R.id.rlDate), root.findViewById(R.id.spTypeAttention), root.findViewById(R.id.spTypeRefund),
            root.findViewById(R.id.tvParameter), root.findViewById(R.id.tvParameterAttention), root.findViewById(R.id.tvSelectedDate));
    }
}
