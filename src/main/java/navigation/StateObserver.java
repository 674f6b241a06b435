package navigation;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press on the cloud screens (kind 1 ConfiguracaoInicial, kind 2 ControleInterfaceCloud):
 * both close the screen.
 */
public final class StateObserver extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public StateObserver(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
