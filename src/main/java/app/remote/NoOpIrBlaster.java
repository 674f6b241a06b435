/*
 * Transmitter whose sendIr does nothing, so once enabled, transmit sends only the raw code
 * pattern.
 */
package app.remote;

import android.content.Context;

public final class NoOpIrBlaster extends IrBlasterBase {
    public NoOpIrBlaster(Context context) {
        super(context);
    }

    @Override
    public final void sendIr() {
    }
}
