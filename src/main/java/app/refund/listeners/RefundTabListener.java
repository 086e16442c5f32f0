/*
 * Turns a refund tab selection into a refund state and asks the list fragment to load data for
 * that state. Tab 0 loads registered refunds, tab 1 approved and tab 2 rejected. Unselect and
 * reselect are ignored, so tapping the current tab again does not reload.
 */
package app.refund.listeners;

import com.renrotix.cajacusco.modules.refund.ui.CCRefundListFragment;
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundEnums;

public final class RefundTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    public final CCRefundListFragment fragment;

    public RefundTabListener(CCRefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // A null tab gives a null position, and then no branch below loads anything.
        Integer tabPosition = tab == null ? null : tab.getPosition();
        int defaultTab = CCRefundListFragment.defaultTab;

        // Example: position 1 fails the first test and reaches the inner else, loading APPROVED.
        // Any position above 2 loads nothing.
        if (tabPosition == null || tabPosition != 0) {
            if (tabPosition == null || tabPosition != 1) {
                if (tabPosition != null && tabPosition == 2) {
                    fragment.loadData(CCRefundEnums.REJECTED.getState());
                }
            } else {
                fragment.loadData(CCRefundEnums.APPROVED.getState());
            }
        } else {
            fragment.loadData(CCRefundEnums.REGISTERED.getState());
        }
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
