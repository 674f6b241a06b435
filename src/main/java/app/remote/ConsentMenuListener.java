/*
 * Handles popup menu clicks: the privacy options item opens the consent privacy form over the main
 * activity, and any other item is left for other handlers.
 */
package app.remote;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public ConsentMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_privacy_options) {
            CallbackAdapter listener = new CallbackAdapter(1);
            UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);

            // Returning true marks the click as consumed; false lets the menu pass it on.
            return true;
        }

        return false;
    }
}
