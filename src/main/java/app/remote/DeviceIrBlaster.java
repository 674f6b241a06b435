/*
 * Finds one target device and sends one command to it through the controller built by
 * IrBlasterBase. enableControl reads device ids and names from a content provider, skipping rows
 * whose type name is 'Flexible'. It then takes the controller's own device list through remote
 * calls, keeps only entries whose id is in that table, and stores the first one with a non-empty b
 * list in selectedDevice. sendIr later builds a request from that device's id and the field a of
 * the first element of b. Until a device has been selected, sendIr does nothing.
 */
package app.remote;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

import transmit.Transmitter;

public final class DeviceIrBlaster extends IrBlasterBase {
    /**
     * Set only by enableControl and never cleared there, so a later run that finds nothing keeps
     * the earlier device; null makes sendIr a no-op.
     */
    public l4.a_2 selectedDevice;

    public DeviceIrBlaster(Context context) {
        super(context);
    }

    @Override
    public final void enableControl() {
        // Stays 1 and is still written to ir.m when the second d() check is false or the
        // result-code call throws.
        int resultCode = 1;
        // enabled is set before discovery, so transmit goes ahead even when no device is found.
        this.enabled = true;

        l4.e_2 ir = controller;
        Context context = ir.b;
        // When d() is false nothing is queried, devices stays null and selectedDevice is left as
        // it was.
        boolean ready = ir.d();
        l4.a_2[] devices = null;

        if (ready) {
            Cursor cursor = context.getContentResolver().query(m4.a_2.a,
                    new String[]{"device_id", "device_name", "room_key"},
                    "device_type_name <> 'Flexible'", null, null);

            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // Maps device_id to device_name; a repeated id keeps the name from the last
                    // row read.
                    SparseArray<String> names = new SparseArray<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        names.put(cursor.getInt(cursor.getColumnIndex("device_id")),
                                cursor.getString(cursor.getColumnIndex("device_name")));
                    }

                    Log.d("IRBlaster", "getDevices of control.");

                    n4.a_2[] controlDevices = null;
                    // A RemoteException from the list call skips the result-code step and all
                    // filtering, so ir.m keeps its earlier value.
                    boolean fetched = true;

                    try {
                        controlDevices = ir.a_3.d();
                    } catch (RemoteException ex) {
                        ex.printStackTrace();
                        fetched = false;
                    }

                    if (fetched) {
                        try {
                            if (ir.d()) {
                                resultCode = ir.a_3.e();
                                // The raw code goes through o3.b_2.L before it is stored, as
                                // sendIr also does.
                                resultCode = o3.b_2.L(resultCode);
                            }
                        } catch (RemoteException ex) {
                            ex.printStackTrace();

                            Log.e("IRBlaster", "getLastResultcode() failed: " + ex.getMessage());
                        }

                        ir.m = resultCode;

                        if (controlDevices != null && controlDevices.length > 0) {
                            l4.a_2[] converted = Transmitter.toDevices(controlDevices);
                            ArrayList<l4.a_2> list = new ArrayList<>();

                            // Keeps only devices that also appear in the device table.
                            for (l4.a_2 device : converted) {
                                // Null entries are skipped. Example: with table ids {3, 7} and
                                // converted ids {3, 5, 7}, the entry with id 5 is dropped and two
                                // devices remain.
                                if (device != null && names.indexOfKey(device.a) >= 0) {
                                    l4.a_2.a(ir.b, names.get(device.a));
                                    list.add(device);
                                }
                            }

                            Log.d("IRBlaster", "Obtained devices count [" + list.size() + "].");

                            // An empty list gives a zero-length array, not null, so the loop below
                            // simply selects nothing.
                            devices = list.toArray(new l4.a_2[list.size()]);
                        }
                    }
                } else {
                    Log.d("IRBlaster", "There are no items in the tblDevices.");
                }
            } finally {
                // The cursor is closed on every exit from the try, including after a caught
                // RemoteException.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            Log.w("IRBlaster", "getDevices failed, invalid control environment settings.");
        }

        if (devices != null) {
            for (l4.a_2 device : devices) {
                // The first device in the controller's order with at least one element in b is
                // chosen; sendIr relies on b.get(0) existing.
                if (device.b != null && device.b.size() > 0) {
                    selectedDevice = device;

                    break;
                }
            }
        }
    }

    @Override
    public final void sendIr() {
        l4.a_2 device = selectedDevice;

        if (device != null) {
            int deviceId = device.a;
            int functionId = ((l4.f_2) device.b.get(0)).a;

            final l4.e_2 ir = controller;

            // Resetting to 1 means a skipped send, when d() is false, logs 1 rather than a stale
            // code.
            ir.m = 1;

            try {
                if (ir.d()) {
                    n4.b_2 control = ir.a_3;
                    n4.c_2 request = new n4.c_2();
                    request.a = deviceId;
                    request.b = functionId;
                    // Field c is always 0 for these requests.
                    request.c = 0;

                    ir.m = control.g(request);
                    ir.m = o3.b_2.L(ir.m);

                    // Only a mapped result of 18 makes the controller run i(); any other code is
                    // just logged.
                    if (ir.m == 18)
                        ir.i();
                }

                // Runs on every path that does not throw, including when d() was false and no
                // request was sent.
                Log.d("IRBlaster", "IR sent, result: ".concat(a1.H_2.p(ir.m)));
            }
            catch (RemoteException ex) {
                ex.printStackTrace();

                Log.e("IRBlaster", "Send IR failed: " + ex.getMessage());
            }
        }
    }
}
