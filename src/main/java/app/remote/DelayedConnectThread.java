/*
 * Thread that sends one command through CommandSender after a 50 ms pause;
 * RemoteController.sendCommand starts one per command. When send returns true,
 * AppUtils.confirmSent is called with the same activity.
 */
package app.remote;

import android.app.Activity;

import sender.CommandSender;
import util.AppUtils;

public final class DelayedConnectThread extends Thread
{
    public final Activity activity;
    public final String url;
    public final RemoteController owner;

    public DelayedConnectThread(RemoteController remoteController, Activity activity, String str) {
        this.owner = remoteController;
        this.activity = activity;
        this.url = str;
    }
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        final Activity activity = this.activity;
        try {
            // If the thread is interrupted during this sleep, the command is dropped: nothing is
            // sent or confirmed.
            Thread.sleep(50L);
            if (CommandSender.send(activity, this.url, this.owner.getConfig().address)) {
                AppUtils.confirmSent(activity);
            }
        } catch (InterruptedException unused) {
        }
    }
}
