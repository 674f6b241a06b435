/*
 * End action for the fade-out in HeartRatingController.showTextRotation. It fills the title,
 * subtitle and detail views from three parallel arrays at the controller's current textIndex, then
 * fades the container back in over 200 ms. The index is read when the runnable runs, not when it
 * is created, so it picks up the increment made just after the fade-out started.
 */
package app.remote;

import android.view.View;
import android.widget.TextView;

public final class TextRotationRunnable implements Runnable {

    public final HeartRatingController controller;
    public final TextView titleView;
    public final String[] messages;
    public final TextView subtitleView;
    public final int[] subtitleIds;
    public final TextView detailView;
    public final int[] detailIds;
    public final View container;

    public TextRotationRunnable(HeartRatingController controller, TextView titleView, String[] messages,
            TextView subtitleView, int[] subtitleIds, TextView detailView, int[] detailIds,
            View container) {
        this.controller = controller;
        this.titleView = titleView;
        this.messages = messages;
        this.subtitleView = subtitleView;
        this.subtitleIds = subtitleIds;
        this.detailView = detailView;
        this.detailIds = detailIds;
        this.container = container;
    }

    @Override
    public final void run() {
        HeartRatingController controller2 = this.controller;
        // textIndex must stay within 0..3 for these four-element arrays; the controller's modulo
        // keeps it there.
        this.titleView.setText(this.messages[this.controller.textIndex]);
        this.subtitleView.setText(controller2.activity.getString(this.subtitleIds[this.controller.textIndex]));
        this.detailView.setText(controller2.activity.getString(this.detailIds[this.controller.textIndex]));
        this.container.animate().alpha(1.0f).setDuration(200).start();
    }
}
