/*
 * Collects typed references to every view in the fragment_m_home layout, whose RelativeLayout root
 * holds text views, buttons, a card, image views, an image pager, progress indicators and a
 * RecyclerView. Both inflate overloads create the tree and call bind, which looks up each child in
 * a fixed sequence and throws naming the first one that is absent. The root doubles as
 * rlContainer, so one view is reachable through both that field and getRoot_2. Once built, the
 * binding holds only final references and does no further lookups.
 */
package com.renrotix.mmodules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrotix.mmodules.home.R;
import com.renrotix.mmodules.news.utils.MImagePagerView;
import com.renrotix.v4.mcore.ui.components.MCircularProgress;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMHomeBinding {
  /**
   * The root as inflated; rlContainer refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps its resource id name even though that matches its type name; inside this class
   * the simple name MTextView can therefore mean either the field or the type depending on
   * context.
   */
  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final MTextView MTextView2;

  @NonNull
  public final MButton btPlanAnalysis;

  @NonNull
  public final MaterialCardView cvAnalyze;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final MImagePagerView ivPagerNew;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final MCircularProgress pbCircle;

  /**
   * Not looked up by id: bind fills it with the root itself, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final MTextView tvAverageQuery;

  @NonNull
  public final MTextView tvMoreNew;

  @NonNull
  public final MTextView tvProgress;

  @NonNull
  public final MTextView tvTitleNew;

  @NonNull
  public final MTextView tvTitleSection;

  @NonNull
  public final MTextView tvTotalClinics;

  @NonNull
  public final MTextView tvUserName;

  /**
   * Private so that only bind can create an instance; the argument order must match the field
   * list, since several parameters share the MTextView type and a swap would still compile.
   */
  private FragmentMHomeBinding(@NonNull RelativeLayout rootView, @NonNull MTextView MTextView,
      @NonNull MTextView MTextView2, @NonNull MButton btPlanAnalysis,
      @NonNull MaterialCardView cvAnalyze, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivHeader, @NonNull ImageView ivNotification,
      @NonNull MImagePagerView ivPagerNew, @NonNull MProgressBarLayout pb,
      @NonNull MCircularProgress pbCircle, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvSections, @NonNull MTextView tvAverageQuery,
      @NonNull MTextView tvMoreNew, @NonNull MTextView tvProgress, @NonNull MTextView tvTitleNew,
      @NonNull MTextView tvTitleSection, @NonNull MTextView tvTotalClinics,
      @NonNull MTextView tvUserName) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.MTextView2 = MTextView2;
    this.btPlanAnalysis = btPlanAnalysis;
    this.cvAnalyze = cvAnalyze;
    this.fabChat = fabChat;
    this.ivHeader = ivHeader;
    this.ivNotification = ivNotification;
    this.ivPagerNew = ivPagerNew;
    this.pb = pb;
    this.pbCircle = pbCircle;
    this.rlContainer = rlContainer;
    this.rvSections = rvSections;
    this.tvAverageQuery = tvAverageQuery;
    this.tvMoreNew = tvMoreNew;
    this.tvProgress = tvProgress;
    this.tvTitleNew = tvTitleNew;
    this.tvTitleSection = tvTitleSection;
    this.tvTotalClinics = tvTotalClinics;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same object as getRoot_2, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public RelativeLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentMHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the root stays detached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.fragment_m_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and id always holds the id of the lookup in
   * progress, so the exception after the block names the first absent view; for example, if
   * everything up to pbCircle is found but rvSections is not, id is R.id.rvSections and no later
   * view is checked.
   */
  @NonNull
  public static FragmentMHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.MTextView;
      // A view with this id of a different type causes ClassCastException on assignment rather
      // than a null result.
      MTextView MTextView = rootView.findViewById(id);
      if (MTextView == null) {
        break missingId;
      }

      id = R.id.MTextView2;
      MTextView MTextView2 = rootView.findViewById(id);
      if (MTextView2 == null) {
        break missingId;
      }

      id = R.id.btPlanAnalysis;
      MButton btPlanAnalysis = rootView.findViewById(id);
      if (btPlanAnalysis == null) {
        break missingId;
      }

      id = R.id.cvAnalyze;
      MaterialCardView cvAnalyze = rootView.findViewById(id);
      if (cvAnalyze == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = rootView.findViewById(id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivPagerNew;
      MImagePagerView ivPagerNew = rootView.findViewById(id);
      if (ivPagerNew == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbCircle;
      MCircularProgress pbCircle = rootView.findViewById(id);
      if (pbCircle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, and a different root type throws
      // ClassCastException here instead of the missing-view exception; id is left unchanged
      // because nothing is looked up.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvSections;
      RecyclerView rvSections = rootView.findViewById(id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tvAverageQuery;
      MTextView tvAverageQuery = rootView.findViewById(id);
      if (tvAverageQuery == null) {
        break missingId;
      }

      id = R.id.tvMoreNew;
      MTextView tvMoreNew = rootView.findViewById(id);
      if (tvMoreNew == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      MTextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitleNew;
      MTextView tvTitleNew = rootView.findViewById(id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.tvTitleSection;
      MTextView tvTitleSection = rootView.findViewById(id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.tvTotalClinics;
      MTextView tvTotalClinics = rootView.findViewById(id);
      if (tvTotalClinics == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is cast again for the rootView
      // field, so rootView and rlContainer are the same view.
      return new FragmentMHomeBinding((RelativeLayout) rootView, MTextView, MTextView2,
          btPlanAnalysis, cvAnalyze, fabChat, ivHeader, ivNotification, ivPagerNew, pb, pbCircle,
          rlContainer, rvSections, tvAverageQuery, tvMoreNew, tvProgress, tvTitleNew, tvTitleSection,
          tvTotalClinics, tvUserName);
    }
    // The resource name has the package:type/entry form, so the message ends in the entry name,
    // such as ":id/tvUserName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
