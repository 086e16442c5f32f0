/*
 * Wraps the fragment_m_medical_rest layout, rooted at a NestedScrollView, in a holder of seven
 * typed child views. These are a button, an image with its own ProgressBar, a pb component, a
 * RecyclerView and two MTextView texts. inflate creates the tree and passes it to bind, which
 * resolves each child by id and refuses to build the binding if any is absent. Callers therefore
 * get either a fully populated binding or an exception naming the first missing view.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMTortaLiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MButton btNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final RecyclerView rvIndication;

  @NonNull
  public final MTextView tvDescription;

  @NonNull
  public final MTextView tvSubTitle;

  private FragmentMTortaLiaBinding(@NonNull NestedScrollView rootView, @NonNull MButton btNext,
      @NonNull ImageView ivImg, @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImg,
      @NonNull RecyclerView rvIndication, @NonNull MTextView tvDescription,
      @NonNull MTextView tvSubTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ivImg = ivImg;
    this.pb = pb;
    this.pbImg = pbImg;
    this.rvIndication = rvIndication;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMTortaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMTortaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater. The parent only contributes
    // layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_m_medical_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMTortaLiaBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    // Views are checked in field order, from btNext through tvSubTitle. If rvIndication and
    // tvSubTitle are both absent, checking stops at rvIndication and only its name appears in the
    // message.
    missingId: {
      id = R.id.btNext;
      MButton btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.rvIndication;
      RecyclerView rvIndication = rootView.findViewById(id);
      if (rvIndication == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      MTextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView. This
      // can happen only after all seven lookups have succeeded.
      return new FragmentMTortaLiaBinding((NestedScrollView) rootView, btNext, ivImg, pb, pbImg,
          rvIndication, tvDescription, tvSubTitle);
    }
    // The id still holds the failed lookup's value. getResourceName turns it into a
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
