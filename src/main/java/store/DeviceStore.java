/*
 * Caches the saved remotes as DeviceType objects read from sistema_atual and turns a remote's
 * stored JSON into a RemoteConfig. getDevices fills the cache on first use; initialize rebuilds it
 * and is what DataChangeNotifier calls after rows change. Callers look devices up by list index,
 * so the order the query returns decides which tab shows which device.
 */
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.remote.CommandEntry;
import app.remote.DatabaseHelper;
import app.remote.DeviceType;
import app.remote.RemoteConfig;
import database.DatabaseContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The saved devices, one per row of sistema_atual, and their configs from the stored JSON.
 */
public final class DeviceStore {
    /**
     * Null until the first initialize; initialize assigns a new list rather than editing this one.
     */
    public static ArrayList<DeviceType> devices;

    /**
     * Reads every row of sistema_atual again: codnew is the type, codapp the code, date the JSON
     * (subtitle) and cod_grupo the group.
     */
    public static void initialize(Context context) {
        // Rows go into a local list first, so an exception during the read leaves the previous
        // cache in place.
        ArrayList<DeviceType> list = new ArrayList<>();
        DatabaseHelper.init(new DatabaseContext(context));
        DatabaseHelper helper = DatabaseHelper.getInstance();
        SQLiteDatabase db = helper.openDatabase();
        // Try-with-resources closes the cursor, and the finally block closes the database even
        // when a read throws; with no ORDER BY, row order is whatever SQLite returns.
        try (Cursor cursor = db.rawQuery("SELECT codnew, codapp, date, cod_grupo FROM sistema_atual", null)) {
            while (cursor.moveToNext()) {
                DeviceType device = new DeviceType();
                device.type = cursor.getInt(0);
                device.code = cursor.getInt(1);
                device.subtitle = cursor.getString(2);
                device.group = cursor.getInt(3);
                list.add(device);
            }
        } finally {
            helper.closeDatabase();
        }
        devices = list;
    }

    public static ArrayList<DeviceType> getDevices(Context context) {
        if (devices == null) {
            initialize(context);
        }
        return devices;
    }

    /**
     * The config in the JSON format RemoteConfig describes; its per-key preferences use the type
     * as keyPrefix. Null when the JSON does not parse.
     */
    public static RemoteConfig loadConfig(Context context, String json, int type) {
        try {
            JSONObject object = new JSONObject(json);
            RemoteConfig c = new RemoteConfig();
            c.title = object.getString("nome");
            c.keyPrefix = "" + type;
            // Slots cover cmf 0 to 43; an entry with a missing cmf (-1) or one outside that range
            // is still added to commands but gets no named key, and a later entry with the same
            // cmf overwrites an earlier one. Example: an entry with cmf 43 fills k[43], which
            // becomes powerCommand.
            String[] k = new String[44];
            JSONArray cmds = object.getJSONArray("cmds");
            for (int i = 0; i < cmds.length(); i++) {
                JSONObject cmd = cmds.getJSONObject(i);
                CommandEntry entry = new CommandEntry();
                entry.label = cmd.optString("nome");
                entry.url = cmd.getString("raw");
                entry.type = cmd.optInt("cmf", -1);
                c.commands.add(entry);
                if (entry.type >= 0 && entry.type < k.length) k[entry.type] = entry.url;
            }
            c.zeroCommand = k[0]; c.oneCommand = k[1]; c.twoCommand = k[2]; c.threeCommand = k[3];
            c.fourCommand = k[4]; c.fiveCommand = k[5]; c.sixCommand = k[6]; c.sevenCommand = k[7];
            c.eightCommand = k[8]; c.nineCommand = k[9]; c.starCommand = k[10]; c.hashCommand = k[11];
            c.guideCommand = k[12]; c.backCommand = k[13]; c.upCommand = k[14]; c.downCommand = k[15];
            c.leftCommand = k[16]; c.rightCommand = k[17]; c.okCommand = k[18]; c.menuCommand = k[19];
            c.exitCommand = k[20]; c.infoCommand = k[21]; c.pageUpCommand = k[22]; c.pageDownCommand = k[23];
            c.lastCommand = k[24]; c.numberCommand = k[25]; c.homeCommand = k[26]; c.sourceCommand = k[27];
            c.inputCommand = k[28]; c.aspectCommand = k[29]; c.volumeCommand = k[30]; c.subtitleCommand = k[31];
            c.audioCommand = k[32]; c.teletextCommand = k[33]; c.recordCommand = k[34]; c.defaultCommand = k[35];
            // Slots 39 to 41 map to no named field, so those commands are reachable only through
            // the commands list.
            c.settingsCommand = k[36]; c.favoriteCommand = k[37]; c.fallbackCommand = k[38];
            c.muteCommand = k[42]; c.powerCommand = k[43];
            return c;
        } catch (Exception e) {
            return null;
        }
    }
}
