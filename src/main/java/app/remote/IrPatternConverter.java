/*
 * Implements IrAdapter by reporting a fixed adapter type and converting codes to match it.
 * buildPattern maps type through EnumSupport.ordinal and picks one of four output forms, each
 * built from the code's toPattern result. An unknown ordinal throws IllegalArgumentException whose
 * message names the type. The no-argument constructor picks the type from Build.MANUFACTURER,
 * while the int constructor takes it as given. checkSupport returns 0 for every input.
 */
package app.remote;

import android.content.Context;
import android.os.Build;

import ircode.IrCode;
import support.EnumSupport;
import util.IrAdapter;

/**
 * Converts an IrCode into the IrCode an emitter takes, in the shape chosen by type.
 */
public final class IrPatternConverter implements IrAdapter {

    public final int type;

    public IrPatternConverter(int type) {
        this.type = type;
    }

    @Override
    public int checkSupport(Context context, String name, boolean flag) {
        return 0;
    }

    public IrCode buildPattern(IrCode code) {
        int frequency = code.frequency;
        int[] pattern;
        int type = this.type;
        // The branches test the ordinal, not type itself; only the error message reads type
        // directly.
        int ordinal = EnumSupport.ordinal(type);
        if (ordinal == 0) {
            // Ordinals 0, 2 and 3 start from toPattern(1); only ordinal 1 uses toPattern(2).
            pattern = code.toPattern(1);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                // Comma separated "frequency,value,value,..." string
                pattern = code.toPattern(1);
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(frequency));
                int length = pattern.length;

                // For example, frequency 38000 with pattern {100,200} gives "38000,100,200"; an
                // empty pattern gives just "38000".
                for (int index = 0; index < length; ++index) {
                    int j = pattern[index];
                    sb.append(',');
                    sb.append(j);
                }

                Object[] args = new Object[]{sb.toString()};
                // This branch returns the string inside a one-element Object array instead of an
                // int pattern.
                return new IrCode(frequency, args);
            } else if (ordinal != 3) {
                StringBuilder message = (new StringBuilder()).append("PatternAdapterType ");
                String typeName;
                if (type == 1) {
                    typeName = "ToCycles";
                } else if (type == 2) {
                    typeName = "ToIntervals";
                } else if (type == 3) {
                    typeName = "ToObsoleteSamsungString";
                } else if (type == 4) {
                    typeName = "ToCyclesHtcPattern";
                } else {
                    // Types outside 1..4 appear as "null" in the message.
                    typeName = "null";
                }

                String string = message.append(typeName).append(" not supported").toString();
                throw new IllegalArgumentException(string);
            } else {
                // Pad odd-length patterns to an even length
                pattern = code.toPattern(1);
                int length = pattern.length;
                if (length % 2 != 0) {
                    int[] padded = new int[length + 1];
                    System.arraycopy(pattern, 0, padded, 0, pattern.length);
                    // For example, {100,200,300} becomes {100,200,300,10}; even-length patterns
                    // pass through unchanged.
                    padded[length] = 10;
                    pattern = padded;
                }
            }
        } else {
            pattern = code.toPattern(2);
        }

        return new IrCode(frequency, pattern);
    }

    @Override
    public int getAdapterType(Context context, String name) {
        return this.type;
    }

    public IrPatternConverter() {
        // Manufacturer names are compared ignoring case, so "htc" and "HTC" both select type 4.
        String manufacturer = Build.MANUFACTURER;
        // HTC devices get type 4 (ToCyclesHtcPattern), all others type 2 (ToIntervals)
        type = !manufacturer.equalsIgnoreCase("SAMSUNG") && !manufacturer.equalsIgnoreCase("LG")
                && !manufacturer.equalsIgnoreCase("LGE") && manufacturer.equalsIgnoreCase("HTC") ? 4 : 2;
    }
}
