/*
 * Callback that receives whether an operation succeeded; SystemSaveListener calls it with the
 * outcome of its save.
 */
package app.remote;

public interface ResultCallback {
	void onResult(boolean success);
}
