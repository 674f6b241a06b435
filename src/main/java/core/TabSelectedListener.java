/*
 * Routes a tab selection in MainActivity to showTable with the tab's position, but only when the
 * listener was built with kind 1; unselecting or reselecting a tab does nothing.
 */
package core;

import com.google.android.material.tabs.TabLayout;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

/**
 * Kind 1 shows the selected tab's device.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public TabSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used as the device index, the same pairing LoadConfigConfirm relies
        // on when it selects a tab by indexOf.
        if (kind == 1) {
            activity.showTable(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
