/*
 * Wraps a single DeviceType fixed at construction, with no behaviour.
 */
package app.remote;

public final class CommandHolder {
    public final DeviceType item;

    public CommandHolder(DeviceType item) {
        this.item = item;
    }
}
