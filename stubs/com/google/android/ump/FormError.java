// Stand-in for Google's consent SDK (UMP) form error.
package com.google.android.ump;

public final class FormError {
}
