/*
 * Base activity that draws behind the system bars, plus a helper that keeps a view's original top
 * and bottom padding and adds the bar insets to it.
 */
package app.remote;

import android.os.Bundle;
import android.view.View;

public abstract class PaddedActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void applyInsetPadding(View view) {
        // The padding is read once here, so later padding changes made before insets arrive are
        // overwritten.
        PaddingInsetsListener listener = new PaddingInsetsListener(view.getPaddingTop(), view.getPaddingBottom());

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the decor stops fitting system windows, views need applyInsetPadding to stay clear
        // of the bars.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }
}
