// Stand-in for Google's consent SDK (UMP) consent request parameters.
package com.google.android.ump;

/**
 * Default parameters; passed to a consent information update.
 */
public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
