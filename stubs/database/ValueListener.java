// Stand-in for Firebase Realtime Database's value listener.
package database;

import org.json.JSONObject;

/**
 * Hears the value at a path once: the object there, or an empty one.
 */
public interface ValueListener {
    void onDataChange(JSONObject data);
}
