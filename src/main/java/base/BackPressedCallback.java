package base;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * Kind 3: back on MainActivity closes the drawer when it is open, else the activity. Kind 1: back
 * on Principal closes it.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressedCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1) {
            activity.finish();
            return;
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            activity.finish();
        }
    }
}
