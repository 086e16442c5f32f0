/*
 * Binds the four required children of the terms dialog. bind looks each one up in a fixed order
 * and stops at the first missing id, throwing with that id's resource name instead of returning a
 * partial binding.
 */
package app.terms.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renrotix.cajacusco.R;

/**
 * Typed references to the views of dialog_cc_terms_conditions, whose root is a ConstraintLayout.
 */
public final class TermsConditionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvTerms;

  private TermsConditionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pb, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found;
    // for example, if pb is absent, id is still R.id.pb when the exception is built.
    int id;
    missingId: {
      id = R.id.btOk;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast here, so a root of another
      // type throws ClassCastException.
      return new TermsConditionsBinding((ConstraintLayout) rootView, btOk, nestedScrollView, pb, tvTerms);
    }
    // The only way to reach this line is a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
