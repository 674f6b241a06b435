package util;

import android.content.Context;

/**
 * Says whether and in which pattern form an emitter takes IR codes.
 */
public interface IrAdapter {
    int checkSupport(Context context, String name, boolean flag);

    int getAdapterType(Context context, String name);
}
