/*
 * Click listener for the three buttons of ActionDialogFragment. Action 0 only dismisses and leaves
 * onDismiss to report status 0. Actions 1 and 2 mark the dialog as chosen, report their own number
 * to the listener and then dismiss.
 */
package app.remote;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener
{
    public final int action;
    public final ActionDialogFragment owner;

    public DialogButtonListener(ActionDialogFragment actionDialogFragment, int i) {
        this.action = i;
        this.owner = actionDialogFragment;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                return;
            case 1:
                // chosen is set before dismiss(), so the onDismiss call that follows skips its
                // status 0 report.
                ActionDialogFragment actionDialogFragment = this.owner;
                actionDialogFragment.chosen = true;
                TermsCallback termsCallback = actionDialogFragment.listener;
                if (termsCallback != null) {
                    termsCallback.handleStatus(1);
                }
                actionDialogFragment.dismiss();
                return;
            // Any action other than 0 and 1 reports status 2.
            default:
                ActionDialogFragment actionDialogFragment2 = this.owner;
                actionDialogFragment2.chosen = true;
                TermsCallback termsCallback2 = actionDialogFragment2.listener;
                if (termsCallback2 != null) {
                    termsCallback2.handleStatus(2);
                }
                actionDialogFragment2.dismiss();
                return;
        }
    }
}
