/*
 * Runnable that sendCommand posts to the UI thread to show the notice held by service.activity;
 * both index values do the same thing.
 */
package app.remote;

public final class DeferredRunnable implements Runnable
{
    public final int index;
	public final RemoteController owner;

	public DeferredRunnable(RemoteController remoteController, int i) {
		this.index = i;
		this.owner = remoteController;
	}

    @Override
	public final void run() {
        switch (this.index) {
			case 0:
				this.owner.service.activity.notice.show();
				return;
			default: // 1
				this.owner.service.activity.notice.show();
				return;
        }
    }
}
