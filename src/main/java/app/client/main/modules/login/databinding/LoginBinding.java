/*
 * Holds typed views of the login layout. Both inflate overloads end in bind, which checks six
 * lookups in order and throws NullPointerException naming the first missing id. A returned binding
 * therefore holds no null view. Two fields are not looked up at all: the constructor fills them
 * from arguments it already has.
 */
package app.client.main.modules.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.cajacusco.R;

/**
 * Typed references to the views of activity_cc_login, whose root is the ConstraintLayout contentLayout.
 * termsCheckBox is the same view as cbTermsConditions: the terms check box, under both names its
 * readers use.
 */
public final class LoginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLogByMicrosoft;

  @NonNull
  public final Button btLogIn;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Not found by id: the constructor sets it to rootView, so contentLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etDoc;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar pb;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogByMicrosoft,
      @NonNull Button btLogIn, @NonNull CheckBox cbTermsConditions, @NonNull EditText etDoc,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.btLogByMicrosoft = btLogByMicrosoft;
    this.btLogIn = btLogIn;
    this.cbTermsConditions = cbTermsConditions;
    // termsCheckBox has no parameter of its own; checking or listening through either name acts on
    // one view.
    this.termsCheckBox = cbTermsConditions;
    this.contentLayout = rootView;
    this.etDoc = etDoc;
    this.loadingView = loadingView;
    this.pb = pb;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and attach false means addView is never called and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false returns the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_cc_login, parent, false);
    if (attachToParent) {
      // parent must be non-null here; this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it still names the lookup that failed.
    int id;
    // A break from any check skips the constructor and lands on the exception below, so the first
    // absent id in this order is the one reported.
    missingId: {
      id = R.id.btLogByMicrosoft;
      Button btLogByMicrosoft = rootView.findViewById(id);
      if (btLogByMicrosoft == null) {
        break missingId;
      }

      id = R.id.btLogIn;
      Button btLogIn = rootView.findViewById(id);
      if (btLogIn == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = rootView.findViewById(id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.etDoc;
      EditText etDoc = rootView.findViewById(id);
      if (etDoc == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a non-ConstraintLayout root then
      // fails with ClassCastException.
      return new LoginBinding((ConstraintLayout) rootView, btLogByMicrosoft, btLogIn,
          cbTermsConditions, etDoc, loadingView, pb);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
