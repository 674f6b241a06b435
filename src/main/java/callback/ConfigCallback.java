package callback;

import android.app.Activity;
import android.widget.TextView;

import app.remote.RemoteConfig;
import app.remote.RemoteController;

/**
 * A looked-up config becomes the controller's config and its title is shown; without one the
 * title shows "err".
 */
public final class ConfigCallback {
    public final Activity activity;
    public final RemoteController controller;
    public final TextView title;

    public ConfigCallback(Activity activity, RemoteController controller, TextView title) {
        this.activity = activity;
        this.controller = controller;
        this.title = title;
    }

    public void onConfig(RemoteConfig config) {
        if (config != null) {
            controller.setRemoteData();
            controller.config = config;
            title.setText(config.title);
        } else {
            title.setText("err");
        }
    }
}
