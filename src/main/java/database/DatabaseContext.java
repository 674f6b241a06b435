package database;

import android.content.Context;

import db.DatabaseOpenHelper;

/**
 * The local database under the name SystemSaveListener uses; see DatabaseOpenHelper.
 */
public class DatabaseContext extends DatabaseOpenHelper {

    public DatabaseContext(Context context) {
        super(context);
    }
}
