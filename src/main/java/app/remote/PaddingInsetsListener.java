package app.remote;

import android.view.View;

import H.c_2;
import P.A0_2;
import P.p_2;

/**
 * Adds the system-bar insets to the padding captured at construction, so repeated inset passes
 * never stack.
 */
public final class PaddingInsetsListener implements p_2 {
    public final int topInset;
    public final int bottomInset;

    public PaddingInsetsListener(int topInset, int bottomInset) {
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public final A0_2 g(View view, A0_2 insets) {
        c_2 systemBars = insets.a.f(7);
        view.setPadding(view.getPaddingLeft(), topInset + systemBars.b,
                view.getPaddingRight(), bottomInset + systemBars.d);
        return insets;
    }
}
