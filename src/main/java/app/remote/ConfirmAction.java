package app.remote;

/**
 * The confirm of a prompt; kind 27 (end of the test commands) closes the command popup.
 */
public final class ConfirmAction implements Runnable {
    public final CommandDialogButtonListener listener;
    public final int kind;

    public ConfirmAction(CommandDialogButtonListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.holder.dialog.dismiss();
    }
}
