/*
 * Turns a downloaded byte array into a row of the sistema_atual table keyed by codnew. The bytes
 * are decoded as UTF-8 and stored in the date column with codapp 0. An existing row is updated in
 * place; otherwise a new row is inserted with codnew and the codGrupo value parsed as JSON from
 * the same text. The loading dialog is dismissed in both outcomes before the callback runs.
 */
package app.remote;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnSuccessListener;

import database.DatabaseContext;
import cloud.CloudHelper;
import dialogs.LoadingDialog;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * On success, saves the received payload for newCode in sistema_atual, reports the outcome through
 * CloudHelper.resultCallback and finishes the activity.
 */
public final class SystemSaveListener implements OnSuccessListener<byte[]> {
	public final Activity activity;
	public final String newCode;

	public SystemSaveListener(Activity activity, String str, LoadingDialog progressOverlay) {
		this.activity = activity;
		this.newCode = str;
	}

	@Override // com.google.android.gms.tasks.OnSuccessListener
	public final void onSuccess(byte[] bArr) {
		Activity activity = this.activity;
		final String newCode = this.newCode;
		String str = new String(bArr, StandardCharsets.UTF_8);
		DatabaseHelper.init(new DatabaseContext(activity));
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("codapp", 0);
		contentValues.put("date", str);
		// i stays -1 unless the update or insert succeeds. update returns the number of rows
		// changed and insertOrThrow returns the new row id, so any value of 0 or more counts as
		// success.
		int i = -1;
		Cursor cursor = null;
		try {
			cursor = writableDatabase.rawQuery("SELECT * FROM sistema_atual WHERE codnew=?", new String[]{newCode});
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					i = writableDatabase.update("sistema_atual", contentValues, "codnew=?", new String[]{newCode});
				} else {
					contentValues.put("codnew", newCode);
					// JSON is parsed only for new rows; an update stores the text without checking
					// it. A payload that is not JSON, or has no codGrupo, throws here and is
					// reported as a failure.
					JSONObject jSONObject = new JSONObject(str);
					contentValues.put("cod_grupo", Integer.valueOf(jSONObject.getInt("codGrupo")));
					i = (int) writableDatabase.insertOrThrow("sistema_atual", "", contentValues);
				}
			}
		} catch (Exception e) {
			// Any database or JSON error lands here, so the outcome is reported as false.
			i = -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			databaseHelper.close(); // Always close database
		}

        if (i>-1){
            if (LoadingDialog.showing){
                LoadingDialog.dismiss();
            }
            ResultCallback resultCallback = CloudHelper.resultCallback;
            if (resultCallback!=null){
                resultCallback.onResult(true);
            }
        } else {
            if (LoadingDialog.showing){
                LoadingDialog.dismiss();
            }
            ResultCallback resultCallback = CloudHelper.resultCallback;
            if (resultCallback!=null){
                resultCallback.onResult(false);
            }
        }
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
