/*
 * Holds typed references to the views of a search screen whose root is a ConstraintLayout, built
 * only through bind. bind looks up eleven ids in a fixed order, storing each id in a shared local
 * before its lookup. At the first view not found it leaves the labelled block, so that local still
 * names the missing id in the thrown NullPointerException. Only when every lookup succeeds are the
 * views passed to the private constructor, so a returned binding never holds a null view.
 */
package app.client.common.modules.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Binds fragment_cc_search: the query field, the result tabs, one list per tab with the no-result
 * text, the search's progress (loadingView) and the progress of the first load of contacts and
 * FAQ (contentView).
 */
public final class CCSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the single method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MEditText etSearch;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvCoverage;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final MTextView tvTextSearch;

  @NonNull
  public final MProgressBarLayout loadingView;

  @NonNull
  public final MProgressBarLayout contentView;

  /**
   * Private, so the only way to get an instance is bind, after all lookups have already succeeded.
   */
  private CCSearchBinding(@NonNull ConstraintLayout rootView, @NonNull MEditText etSearch,
      @NonNull TabLayout tlTitles, @NonNull RecyclerView rvAll, @NonNull RecyclerView rvProviders,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvFaq,
      @NonNull RecyclerView rvCoverage, @NonNull RecyclerView rvServices,
      @NonNull MTextView tvTextSearch, @NonNull MProgressBarLayout loadingView,
      @NonNull MProgressBarLayout contentView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tlTitles = tlTitles;
    this.rvAll = rvAll;
    this.rvProviders = rvProviders;
    this.rvContacts = rvContacts;
    this.rvFaq = rvFaq;
    this.rvCoverage = rvCoverage;
    this.rvServices = rvServices;
    this.tvTextSearch = tvTextSearch;
    this.loadingView = loadingView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last id tried after a break, which
    // the error message below needs.
    int id;
    // Each break skips the return at the end of the block and falls through to the exception, so
    // the order of lookups decides which missing id is reported when several are absent.
    missingId: {
      id = R.id.etSearch;
      MEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tlTitles;
      TabLayout tlTitles = rootView.findViewById(id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.rvAll;
      RecyclerView rvAll = rootView.findViewById(id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rvProviders;
      RecyclerView rvProviders = rootView.findViewById(id);
      if (rvProviders == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = rootView.findViewById(id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rvCoverage;
      RecyclerView rvCoverage = rootView.findViewById(id);
      if (rvCoverage == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = rootView.findViewById(id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvTextSearch;
      MTextView tvTextSearch = rootView.findViewById(id);
      if (tvTextSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      MProgressBarLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.contentView;
      MProgressBarLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-id error.
      return new CCSearchBinding((ConstraintLayout) rootView, etSearch, tlTitles, rvAll,
          rvProviders, rvContacts, rvFaq, rvCoverage, rvServices, tvTextSearch, loadingView,
          contentView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/rvFaq when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: one absent view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
