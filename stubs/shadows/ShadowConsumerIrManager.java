// Stands in for the device's IR emitter (android.hardware.ConsumerIrManager) under Robolectric,
// which has no shadow of it: reports an emitter and its carrier frequencies, records each transmit.
package shadows;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /** One transmit as the emitter got it. */
    public static final class Transmit {
        public final int frequency;
        public final int[] pattern;

        Transmit(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    public static final ArrayList<Transmit> transmits = new ArrayList<>();

    @RealObject
    private ConsumerIrManager realManager;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[]{realManager.new CarrierFrequencyRange(30000, 60000)};
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        synchronized (transmits) {
            transmits.add(new Transmit(carrierFrequency, pattern.clone()));
        }
    }

    @Resetter
    public static void reset() {
        synchronized (transmits) {
            transmits.clear();
        }
    }
}
