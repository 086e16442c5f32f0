/*
 * Turns tab selections on a TabLayout into list loads: the tab position picks a state from
 * CCTortaLiaEnums, and the fragment given to the constructor is asked to load data for that state.
 * Unselecting or reselecting a tab does nothing.
 */
package app.tortalia.listener;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment;
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaEnums;

public final class TortaLiaTabListener implements TabLayout.OnTabSelectedListener {

    public final CCTortaLiaListFragment fragment;

    public TortaLiaTabListener(CCTortaLiaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab gives a null position, which falls through every branch to the early return,
        // as does any position other than 0, 1 or 2. Position 0 maps to REGISTERED, 1 to APPROVED
        // and 2 to REJECTED; selecting the third tab (position 2), for example, calls loadData
        // with REJECTED's state.
        Integer selectedState = tab != null ? tab.getPosition() : null;
        int value;
        if (selectedState == null || selectedState != 0) {
            if (selectedState == null || selectedState != 1) {
                if (selectedState == null || selectedState != 2) {
                    return;
                } else {
                    value = CCTortaLiaEnums.REJECTED.getState();
                }
            } else {
                value = CCTortaLiaEnums.APPROVED.getState();
            }
        } else {
            value = CCTortaLiaEnums.REGISTERED.getState();
        }
        // The value is read but not used
        int code = CCTortaLiaListFragment.DEFAULT_CODE;
        fragment.loadData(value);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Reselecting the current tab does not reload, since only onTabSelected calls loadData.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
