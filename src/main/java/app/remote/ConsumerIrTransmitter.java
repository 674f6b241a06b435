/*
 * Transmitter that sends IR codes through the platform ConsumerIrManager, which is looked up once
 * in the constructor; transmit passes the code's frequency and pattern straight to the manager.
 */
package app.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import ircode.IrCode;
import transmit.Transmitter;

public final class ConsumerIrTransmitter extends Transmitter {
	public final ConsumerIrManager irManager;

	public ConsumerIrTransmitter(Context context) {
		this.irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	@Override // transmit.Transmitter
	public final void transmit(IrCode code) {
		this.irManager.transmit(code.frequency, (int[]) code.pattern); // transmit
	}
}
