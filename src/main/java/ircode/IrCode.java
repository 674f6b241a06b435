package ircode;

/**
 * One IR code: the carrier frequency in hertz and its pattern (in carrier cycles as read, or as
 * the emitter takes it after IrPatternConverter), or the arguments of a string-based emitter.
 */
public final class IrCode {
    public final int frequency;
    public final Object pattern;
    public final Object[] arguments;

    public IrCode(int frequency, Object pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
        this.arguments = null;
    }

    public IrCode(int frequency, Object[] arguments) {
        this.frequency = frequency;
        this.pattern = null;
        this.arguments = arguments;
    }

    /**
     * The cycles pattern as cycles (kind 1) or as microseconds (kind 2).
     */
    public int[] toPattern(int kind) {
        int[] cycles = (int[]) pattern;
        int[] result = cycles.clone();
        if (kind == 2) {
            for (int i = 0; i < cycles.length; i++) {
                result[i] = (int) (cycles[i] * 1000000L / frequency);
            }
        }
        return result;
    }
}
