/*
 * Plain mutable holder of a label, a URL and an integer type.
 */
package app.remote;

public final class CommandEntry {
    public String label;
    public String url;
    public int type;
}
