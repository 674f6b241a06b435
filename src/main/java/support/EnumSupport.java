package support;

/**
 * Ordinal of a pattern type numbered from 1 (ToCycles, ToIntervals, ToObsoleteSamsungString,
 * ToCyclesHtcPattern).
 */
public final class EnumSupport {
    public static int ordinal(int type) {
        return type - 1;
    }
}
