/*
 * Wraps the contacts list layout: inflate builds it detached and hands the root to bind, which
 * casts it to ConstraintLayout and looks up the one RecyclerView. bind checks nothing, so an
 * absent rvContact id yields a binding whose rvContact is null.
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

/**
 * View binding of fragment_cc_contact: the contacts of one category.
 */
public final class FragmentCcContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  private FragmentCcContactBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    this.rvContact = rvContact;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, not parent, which bind needs; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.fragment_cc_contact, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent, though marked @Nullable, must then be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcContactBinding bind(@NonNull View rootView) {
    return new FragmentCcContactBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.rvContact));
  }
}
