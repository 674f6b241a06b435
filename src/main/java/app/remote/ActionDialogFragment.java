/*
 * Dialog with close, watch-ad and premium buttons that reports the user's choice to the
 * TermsCallback in listener as status 0, 1 or 2. onCreateView wires each button to a
 * DialogButtonListener. Buttons 1 and 2 set chosen and report before dismissing, and onDismiss
 * reports 0 only while chosen is still false, so each dismissal reports at most one status.
 */
package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.BaseDialogFragment;
import androidx.appcompat.view.ContextThemeWrapper;

public class ActionDialogFragment extends BaseDialogFragment
{
    /**
     * Set by DialogButtonListener for actions 1 and 2, which stops onDismiss from also reporting
     * status 0.
     */
    public boolean chosen;
    public TermsCallback listener;

    public ActionDialogFragment() {
        this.chosen = false;
    }
    @Override
    public final int getTheme() {
        return R.style.HeartDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (!this.chosen) {
            TermsCallback termsCallback = this.listener;
            if (termsCallback != null) {
                termsCallback.handleStatus(0);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The cloned inflater applies the HeartDialogContent style to the inflated views,
        // separately from the window theme that getTheme() returns.
        LayoutInflater cloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), R.style.HeartDialogContent));
        View inflate = cloneInContext.inflate(R.layout.dialog_heart_choice, viewGroup, false);
        inflate.findViewById(R.id.heart_close).setOnClickListener(new DialogButtonListener(this, 0));
        inflate.findViewById(R.id.heart_watch_ad).setOnClickListener(new DialogButtonListener(this, 1));
        inflate.findViewById(R.id.heart_premium).setOnClickListener(new DialogButtonListener(this, 2));
        return inflate;
    }
}
