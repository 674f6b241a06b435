package workers;

import app.remote.CommandDialog;

import sender.CommandSender;
import util.AppUtils;

/**
 * Sends one test command off the UI thread, as the remote's keys do; the confirmation shows only
 * when it went out.
 */
public final class RawCommandThread extends Thread {
    public final CommandDialog holder;
    public final String raw;

    public RawCommandThread(CommandDialog holder, String raw) {
        this.holder = holder;
        this.raw = raw;
    }

    @Override
    public void run() {
        if (CommandSender.send(holder.cloud, raw, null)) {
            AppUtils.confirmSent(holder.cloud);
        }
    }
}
