/*
 * Sets a view's top and bottom padding to a saved base plus the system bar insets, each time
 * insets are applied.
 */
package app.remote;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int topInset;
    public final int bottomInset;

    public PaddingInsetsListener(int topInset, int bottomInset) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Adding to the saved base rather than the current padding keeps repeated passes from
        // piling up: base 16 plus a 24 px status bar gives 40 every time.
        view.setPadding(view.getPaddingLeft(), topInset + systemBars.top,
                view.getPaddingRight(), bottomInset + systemBars.bottom);
        // Insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
