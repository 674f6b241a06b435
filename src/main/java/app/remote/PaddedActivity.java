package app.remote;

import android.os.Bundle;
import android.view.View;

public abstract class PaddedActivity extends h.i {
    /**
     * Records the current top and bottom padding once, as the baseline the insets are added to.
     */
    public static void applyInsetPadding(View view) {
        PaddingInsetsListener listener = new PaddingInsetsListener(view.getPaddingTop(), view.getPaddingBottom());

        P.G_2.u(view, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        X4.b_2.U(getWindow(), false);
    }
}
