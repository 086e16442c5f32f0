/*
 * Wraps the contact landing layout. inflate creates the hierarchy detached, optionally adds it to
 * parent and delegates to bind. bind casts the root to ConstraintLayout and resolves
 * contentLayout, loadingView and rvCategory by id. None of the three lookups is checked, so a
 * missing id leaves that field null.
 */
package app.client.main.modules.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * View binding of fragment_cc_contact_landing: the category list, its container and the loading view.
 */
public final class FragmentCcContactLandingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MProgressBarLayout loadingView;

  @NonNull
  public final RecyclerView rvCategory;

  private FragmentCcContactLandingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull MProgressBarLayout loadingView, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcContactLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the inflated root rather than parent, so bind receives
    // the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.fragment_cc_contact_landing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcContactLandingBinding bind(@NonNull View rootView) {
    // A root of any other type fails with ClassCastException; the three lookups are stored as
    // found.
    return new FragmentCcContactLandingBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.loadingView), rootView.findViewById(R.id.rvCategory));
  }
}
