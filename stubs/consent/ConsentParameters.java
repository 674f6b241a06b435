// Stand-in for Google's consent SDK (UMP) consent request parameters.
package consent;

/**
 * Default parameters; passed to a consent information update.
 */
public final class ConsentParameters {
}
