/*
 * Callback that receives the DeviceType of a tapped device row.
 */
package app.remote;

public interface DeviceSelectListener {
    void onCommand(DeviceType command);
}
