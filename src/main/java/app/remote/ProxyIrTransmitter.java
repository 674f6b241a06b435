/*
 * Transmitter with two back ends, chosen by mode in the constructor. Mode 1 looks up the "irda"
 * system service and calls its write_irsend(String) method by reflection with the code's
 * arguments. Mode 0 builds a ServiceClient and a MessageHandler on the main looper, and transmit
 * posts a TransmitTask with the carrier frequency and pattern only while the client is bound.
 * start and stop connect and disconnect the client in mode 0 and do nothing in other modes.
 * Exceptions from connect, disconnect and the mode 0 send are caught and ignored, as are
 * reflection failures in mode 1.
 */
package app.remote;

import android.content.Context;
import android.os.Looper;
import android.os.Messenger;

import bridge.ServiceClient;
import common.TransmitTask;
import connection.ClientConnection;
import ircode.IrCode;
import messaging.IncomingHandler;
import transmit.Transmitter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyIrTransmitter extends Transmitter {
    public final int mode;
    /**
     * receiver is the irda service object in mode 1 and the ServiceClient in mode 0; target is the
     * write_irsend Method or the MessageHandler. Both are typed Object, so every use casts them
     * according to mode.
     */
    public final Object receiver;
    public final Object target;

    public ProxyIrTransmitter(Context context, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                Object systemService = context.getSystemService("irda");
                this.receiver = systemService;
                Method method = null;
                try {
                    method = systemService.getClass().getMethod("write_irsend", String.class);
                } catch (NoSuchMethodException e) {
                }
                // If the service has no write_irsend method, target stays null and transmit sends nothing.
                this.target = method;
                return;
            default:
                MessageHandler messageHandler = new MessageHandler(Looper.getMainLooper());
                this.target = messageHandler;
                ServiceClient client = new ServiceClient();
                client.context = null;
                client.serviceMessenger = null;
                client.bound = false;
                client.handler = null;
                // The client's messenger wraps an IncomingHandler tied to this client, and its
                // connection is a ClientConnection for the same client.
                client.messenger = new Messenger(new IncomingHandler(client));
                client.connection = new ClientConnection(client, 0);
                // With a null context, the client keeps a null context and a null handler.
                if (context != null) {
                    client.context = context;
                    client.handler = messageHandler;
                }
                this.receiver = client;
                return;
        }
    }

    @Override // transmit.Transmitter
    public void start() {
        switch (this.mode) {
            case 0:
                try {
                    ((ServiceClient) this.receiver).connect();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }

    @Override // transmit.Transmitter
    public void stop() {
        switch (this.mode) {
            case 0:
                try {
                    ((ServiceClient) this.receiver).disconnect();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }

    @Override // transmit.Transmitter
    public final void transmit(IrCode code) {
        switch (this.mode) {
            case 0:
                try {
                    // Until the client reports bound, codes are dropped rather than queued.
                    if (((ServiceClient) this.receiver).bound) {
                        ((MessageHandler) this.target).post(new TransmitTask(this, code.carrierFrequency, 3, (int[]) code.pattern));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    if (this.target == null) {
                        return;
                    }
                    ((Method) this.target).invoke(this.receiver, (Object[]) code.arguments);
                    return;
                } catch (IllegalAccessException | InvocationTargetException e2) {
                    return;
                }
        }
    }
}
