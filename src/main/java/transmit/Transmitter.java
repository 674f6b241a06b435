package transmit;

import ircode.IrCode;

/**
 * Sends one IR code through an emitter.
 */
public abstract class Transmitter {
    public abstract void transmit(IrCode code);
}
