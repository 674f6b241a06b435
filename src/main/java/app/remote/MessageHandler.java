/*
 * Handler bound to the given Looper; ProxyIrTransmitter creates one on the main looper and posts
 * its transmit tasks to it.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler
{
    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
    }
}
