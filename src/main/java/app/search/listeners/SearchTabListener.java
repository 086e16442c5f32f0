/*
 * Forwards each tab selection to the search fragment by position; unselect and reselect events are
 * ignored.
 */
package app.search.listeners;

import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment;

public final class SearchTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final CCSearchFragment fragment;

    public SearchTabListener(CCSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // A null tab is skipped. Otherwise the raw position is passed on unchanged, so the
        // fragment must accept every index the tab layout can report.
        if (tab != null) {
            int position = tab.getPosition();
            int defaultTab = CCSearchFragment.defaultTab;
            fragment.selectedView(position);
        }
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
