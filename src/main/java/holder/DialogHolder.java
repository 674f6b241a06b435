package holder;

/**
 * Holds the first-use terms dialog of Principal for its buttons; callback is the consent
 * callback of the screen that showed it.
 */
public final class DialogHolder {
    public static Object callback;
    public final int kind;
    public Object dialog;

    public DialogHolder(int kind) {
        this.kind = kind;
    }
}
