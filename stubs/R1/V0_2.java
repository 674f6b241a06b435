// Stand-in for Google Mobile Ads' preloader of one ad format (it preloads nothing here).
package R1;

import android.content.Context;

import J1.b_2;

public final class V0_2 {
    public final Context context;
    public final b_2 format;

    public V0_2(Context context, b_2 format) {
        this.context = context;
        this.format = format;
    }
}
