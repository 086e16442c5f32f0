/*
 * Binds the view tree of R.layout.m_row_provider_schedule, with a CardView root, an ImageView and
 * three MTextView children. Both inflate overloads end in bind. bind looks the children up in a
 * fixed order and either builds the binding or throws a NullPointerException that names the first
 * missing ID.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowProviderScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MTextView textViewAddress;

  @NonNull
  public final MTextView textViewPrice;

  @NonNull
  public final MTextView textViewTitle;

  private MRowProviderScheduleBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull MTextView textViewAddress, @NonNull MTextView textViewPrice,
      @NonNull MTextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewAddress = textViewAddress;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowProviderScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowProviderScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView afterwards, so
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.m_row_provider_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowProviderScheduleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      MTextView textViewAddress = rootView.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      MTextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root is cast to CardView, which throws ClassCastException
      // for any other root type.
      return new MRowProviderScheduleBinding((CardView) rootView, imageView, textViewAddress,
          textViewPrice, textViewTitle);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
