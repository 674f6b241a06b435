/*
 * Saves the name typed in MenuClickListener's rename dialog. It writes the new name into the
 * item's JSON record and updates the sistema_atual row whose codnew equals the item's type. On
 * success it notifies data listeners and restarts the activity; otherwise it shows "err". Both the
 * rename dialog and the host's dialog are dismissed afterwards, including when the stored JSON
 * can't be parsed.
 */
package app.remote;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import org.json.JSONException;
import org.json.JSONObject;

import data.DataChangeNotifier;
import db.DatabaseOpenHelper;
import util.AppUtils;

public final class SaveNameClickListener implements View.OnClickListener {

    public final MenuClickListener parent;
    public final Dialog dialog;

    public SaveNameClickListener(MenuClickListener menuClickListener, Dialog dialog) {
        this.parent = menuClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DeviceType deviceType = this.parent.item;
        Activity activity = this.parent.activity;
        Dialog dialog = this.dialog;
        EditText editText = dialog.findViewById(R.id.editText);
        try {
            // The remote's name is stored inside its JSON record
            JSONObject jsonObject = new JSONObject(deviceType.subtitle);
            jsonObject.put("nome", editText.getText().toString());
            ContentValues contentValues = new ContentValues();
            contentValues.put("date", jsonObject.toString());
            // The row key is the item's type, not its subtitle; concatenating with "" makes it the
            // single selection argument.
            String[] strArr = {"" + deviceType.type};
            // initialize runs before getInstance, and it does so again with a new open helper on
            // every click.
            DatabaseHelper.initialize(new DatabaseOpenHelper(activity));
            DatabaseHelper dbHelper = DatabaseHelper.getInstance();
            SQLiteDatabase database = dbHelper.openDatabase();
            int rowsUpdated;
            try {
                // Any database error counts as zero rows updated and leads to "err". The finally
                // closes the database in every case.
                rowsUpdated = database.update("sistema_atual", contentValues, "codnew=?", strArr);
            } catch (Exception e) {
                rowsUpdated = 0;
            } finally {
                dbHelper.closeDatabase();
            }

            if (rowsUpdated > 0) {
                DataChangeNotifier.notifyChanged(activity);
                // Restart the activity without animation
                Intent intent = activity.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.finish();
                activity.startActivity(intent);
            } else {
                AppUtils.showMessage(activity, "err");
            }
        } catch (JSONException ignored) {
        }

        // Reached on success, on "err" and after a JSONException.
        dialog.dismiss();
        ((Dialog) this.parent.host.dialog).dismiss();
    }
}
