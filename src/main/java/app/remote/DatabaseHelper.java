package app.remote;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * One shared database for its callers: the first openDatabase opens it, the last closeDatabase
 * closes it. It also hosts the menu dialog of a stored remote (TabLongClickListener).
 */
public final class DatabaseHelper {
    private static DatabaseHelper instance;
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;
    public int openCount;
    public Dialog dialog;

    // Each call hands in the helper the next open uses.
    public static synchronized void initialize(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        instance.openHelper = helper;
    }

    public static void init(SQLiteOpenHelper helper) {
        initialize(helper);
    }

    public static synchronized DatabaseHelper getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (openCount++ == 0) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        if (--openCount == 0) {
            database.close();
        }
    }

    public SQLiteDatabase getWritableDatabase() {
        return openDatabase();
    }

    public void close() {
        closeDatabase();
    }

    /**
     * Label of a numbered command function (cmf, see RemoteConfig); others show their number.
     */
    public static String getCommandLabel(Context context, int cmf) {
        switch (cmf) {
            case 30:
                return context.getString(R.string.command_volume);
            case 36:
                return context.getString(R.string.command_settings);
            case 37:
                return context.getString(R.string.command_favourite);
            case 42:
                return context.getString(R.string.command_mute);
            case 43:
                return context.getString(R.string.command_power);
            default:
                return "" + cmf;
        }
    }
}
