/*
 * Base transmitter that builds an l4.e_2 controller only when l4.e_2.f reports support for the
 * context. It resets the controller's fields, sets its context and back-reference to this object,
 * and registers a receiver for a device-added broadcast. transmit sends nothing until
 * enableControl sets enabled. After that it calls the subclass's sendIr first, then passes the
 * code's frequency and pattern to controller.h. stop and transmit catch and drop every exception.
 */
package app.remote;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import codes.IrCode;
import transmit.Transmitter;

public abstract class IrBlasterBase extends Transmitter {
    public boolean enabled = false;

    /**
     * Null when support is missing; subclasses read it directly.
     */
    public final l4.e_2 controller;

    public IrBlasterBase(Context context) {
        boolean supported = l4.e_2.f(context);
        l4.e_2 blaster = null;

        // The IR blaster is only built on devices that support it.
        if (supported) {
            blaster = new l4.e_2();
            blaster.c = false;
            blaster.d = false;
            blaster.g = null;
            blaster.h = false;
            blaster.i = false;
            blaster.j = 0L;
            blaster.l = 0;
            blaster.m = 1;
            N1.H_2 receiver = blaster.n = new N1.H_2(blaster, 4);
            blaster.o = new l4.c_2(blaster, 0);
            blaster.p = new l4.c_2(blaster, 1);
            blaster.q = new l4.d_2(blaster, 0);
            blaster.r = new l4.d_2(blaster, 1);

            Log.d("IRBlaster", "IRBlaster(context, callback)");

            // The context must be set before blaster.b(...) is called with it on the next lines.
            blaster.b = context;

            blaster.g = new O1.g_2();
            blaster.e = this;

            blaster.b(blaster.b);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lge.qremote.action.DeviceAdded");

            // The registered receiver is the same instance stored in blaster.n.
            blaster.b.registerReceiver(receiver, filter);
        }

        controller = blaster;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
        try {
            controller.c();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void transmit(IrCode event) {
        try {
            if (enabled) {
                sendIr();

                // event.pattern must be an int array; a failed cast, like any other exception
                // here, is silently dropped.
                controller.h(event.frequency, ((int[]) event.pattern));
            }
        } catch (Exception ex) {
        }
    }

    public abstract void sendIr();

    /**
     * Subclasses override this to run discovery; the base version only turns transmission on.
     */
    public void enableControl() {
        enabled = true;
    }
}
