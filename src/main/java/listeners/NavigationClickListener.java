package listeners;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Click handler chosen by kind: 9 opens the drawer it holds; the others close the activity they
 * hold (1 Principal's terms dialog, 3 SettingsActivity, 4 ConfiguracaoInicial, 6
 * ControleInterfaceCloud and 8 InfoActivity back buttons).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 9:
                ((DrawerLayout) owner).openDrawer(GravityCompat.START);
                return;
            default:
                ((Activity) owner).finish();
        }
    }
}
