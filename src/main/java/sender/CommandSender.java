package sender;

import android.app.Activity;

import app.remote.ConsumerIrTransmitter;
import app.remote.IrPatternConverter;
import ircode.IrCode;

/**
 * Sends one command over IR. The command is a Pronto hex code: "0000", the frequency word, the
 * two burst-pair counts, then the on/off durations in carrier cycles.
 */
public final class CommandSender {
    /**
     * True when the code went out; false without an emitter or for text that is not a Pronto
     * code. The address is not needed by the built-in emitter.
     */
    public static boolean send(Activity activity, String command, String address) {
        try {
            String[] words = command.trim().split("\\s+");
            int frequency = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
            int[] cycles = new int[words.length - 4];
            for (int i = 0; i < cycles.length; i++) {
                cycles[i] = Integer.parseInt(words[i + 4], 16);
            }
            ConsumerIrTransmitter transmitter = new ConsumerIrTransmitter(activity);
            if (!transmitter.irManager.hasIrEmitter()) {
                return false;
            }
            transmitter.transmit(new IrPatternConverter().buildPattern(new IrCode(frequency, cycles)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
