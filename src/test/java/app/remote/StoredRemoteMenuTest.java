/*
 * Seeds two rows in the sistema_atual table, starts MainActivity so each row becomes a device tab,
 * and drives the long-press menu of a tab. The tests check that each menu entry carries its action
 * index and device, and what load config, original remote, rename and delete do to the screen, the
 * key preferences and the table. Rename and delete finish the activity and start it again, so the
 * tests replay the started intent in a new activity.
 */
package app.remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import db.DatabaseOpenHelper;
import store.DeviceStore;
import util.AppUtils;

/** The long-press menu of a device tab and what its four actions do to sistema_atual. */
@RunWith(RobolectricTestRunner.class)
public class StoredRemoteMenuTest {
    /**
     * A group 2 device with one command, cmf 43, whose label is the power text.
     */
    static final String SKY = "{\"nome\":\"SKY HD\",\"codGrupo\":2,\"cmds\":[{\"cmf\":\"43\",\"nome\":\"POWER\",\"raw\":\"0000 006D 0000 0001 0010 0020\"}]}";
    /**
     * A group 1 device with no commands.
     */
    static final String TV = "{\"nome\":\"TV Sala\",\"codGrupo\":1,\"cmds\":[]}";
    MainActivity activity;

    /**
     * Writes through DatabaseOpenHelper before any activity exists, so the activity reads these
     * rows at startup; codapp is always 0 here.
     */
    static void insert(int codnew, String json, int group) {
        SQLiteDatabase db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("codnew", codnew);
        v.put("codapp", 0);
        v.put("date", json);
        v.put("cod_grupo", group);
        db.insert("sistema_atual", null, v);
        db.close();
    }

    /**
     * Lists codnew=date pairs in codnew order, so a test compares the whole table as one string.
     */
    static String rows() {
        SQLiteDatabase db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        StringBuilder s = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT codnew, date FROM sistema_atual ORDER BY codnew", null)) {
            while (c.moveToNext()) s.append(c.getInt(0)).append('=').append(c.getString(1)).append(';');
        }
        db.close();
        return s.toString();
    }

    static MainActivity start(Intent intent) {
        // Built with the given intent so a restart intent can be replayed; idle runs the work
        // posted during setup.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Robolectric gives each test fresh storage, so these are the only rows: tab 0 is codnew 101
     * and tab 1 is 202.
     */
    @Before
    public void setUp() {
        insert(101, SKY, 2);
        insert(202, TV, 1);
        activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Long press on tab i, then the menu entry with that id. */
    Dialog menu(int tab, int entry) {
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(tab).performLongClick();
        // The long press opens the menu as the latest dialog; idle then lets the entry's posted
        // work run.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    static String confirm() {
        // The confirmation is a platform AlertDialog; its title tells which action asked, and the
        // positive button carries it out.
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        String title = shadowOf(alert).getTitle().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    static String title(MainActivity a) {
        return ((TextView) a.findViewById(R.id.device_name)).getText().toString();
    }

    @Test
    public void longPressOpensTheTabsMenu() {
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(1).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The open menu dialog is the one held by the DatabaseHelper singleton.
        assertSame(menu, DatabaseHelper.getInstance().dialog);
        assertTrue(menu.isShowing());
        int[] ids = {R.id.menu_load_config, R.id.menu_original_remote, R.id.menu_rename, R.id.menu_delete};
        // Each of the four entries has a MenuClickListener whose action is its position 0 to 3 and
        // whose item is the very DeviceType object at index 1 of DeviceStore.
        for (int i = 0; i < 4; i++) {
            MenuClickListener l = (MenuClickListener) shadowOf((View) menu.findViewById(ids[i])).getOnClickListener();
            assertEquals(i, l.action);
            assertSame(DeviceStore.getDevices(activity).get(1), l.item);
        }
    }

    @Test
    public void loadConfigShowsTheRemote() {
        assertEquals("SKY HD", title(activity));
        Dialog menu = menu(1, R.id.menu_load_config);
        // After confirming, the title, the RemoteController config and the selected tab all move
        // to the second device, and the menu closes.
        assertEquals(activity.getString(R.string.load_config_remote), confirm());
        assertEquals("TV Sala", title(activity));
        assertEquals("TV Sala", RemoteController.getInstance().config.title);
        assertEquals(1, activity.tabLayout.getSelectedTabPosition());
        assertFalse(menu.isShowing());
    }

    @Test
    public void originalRemoteDropsTheKeysSetForIt() {
        // Key preferences are named by device codnew, a dash and a command number; only the two
        // for 202 must go, and 101's key stays.
        AppUtils.getPreferences(activity).edit().putString("202-43", "x").putString("202-30", "y").putString("101-43", "z").commit();
        menu(1, R.id.menu_original_remote);
        assertEquals(activity.getString(R.string.attention), confirm());
        assertFalse(AppUtils.getPreferences(activity).contains("202-43"));
        assertFalse(AppUtils.getPreferences(activity).contains("202-30"));
        assertEquals("z", AppUtils.getPreferences(activity).getString("101-43", null));
    }

    @Test
    public void renameStoresTheNameAndRestarts() throws Exception {
        // Rename of tab 0 opens an edit dialog that shows the current name.
        Dialog menu = menu(0, R.id.menu_rename);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("SKY HD", ((TextView) edit.findViewById(R.id.current_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.editText)).setText("Quarto");
        // The card holder acts as the save button and closes both dialogs.
        edit.findViewById(R.id.bottom_dialog_card_holder).performClick();
        assertFalse(edit.isShowing());
        assertFalse(menu.isShowing());
        // The row now holds the JSON as JSONObject writes it, with only nome replaced.
        assertTrue(rows().startsWith("101=" + new JSONObject(SKY).put("nome", "Quarto") + ";202="));
        // The restart is a started intent plus finishing; replaying it shows the new name.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals("Quarto", title(start(restart)));
    }

    @Test
    public void deleteRemovesTheRowAndRestarts() {
        // Delete of tab 0 asks for confirmation, then removes row 101 only.
        menu(0, R.id.menu_delete);
        assertEquals(activity.getString(R.string.delete_remote_title), confirm());
        assertEquals("202=" + TV + ";", rows());
        assertTrue(activity.isFinishing());
        MainActivity restarted = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, restarted.tabLayout.getTabCount());
        assertEquals("TV Sala", title(restarted));
    }

    @Test
    public void renameOfInvalidJsonKeepsTheRowAndCancelCloses() {
        // A third row whose text is not JSON becomes tab 2.
        insert(303, "not json", 5);
        activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog menu = menu(2, R.id.menu_rename);
        Dialog edit = ShadowDialog.getLatestDialog();
        // No name can be read, so the current name shows empty.
        assertEquals("", ((TextView) edit.findViewById(R.id.current_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.editText)).setText("Quarto");
        edit.findViewById(R.id.bottom_dialog_card_holder).performClick();
        assertFalse(edit.isShowing());
        assertFalse(menu.isShowing());
        // Saving leaves the row as it was and starts no new activity.
        assertTrue(rows().endsWith("303=not json;"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        menu(2, R.id.menu_rename);
        edit = ShadowDialog.getLatestDialog();
        // Cancel closes the edit dialog.
        edit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(edit.isShowing());
    }

    @Test
    public void commandLabelsAndSharedOpens() {
        // Command 43 maps to the power label; the unknown 99 falls back to its digits.
        assertEquals(activity.getString(R.string.command_power), DatabaseHelper.getCommandLabel(activity, 43));
        assertEquals("99", DatabaseHelper.getCommandLabel(activity, 99));
        DatabaseHelper helper = DatabaseHelper.getInstance();
        SQLiteDatabase db = helper.openDatabase();
        // openDatabase and getWritableDatabase give the same instance; close() leaves it open and
        // only closeDatabase closes it.
        assertSame(db, helper.getWritableDatabase());
        helper.close();
        assertTrue(db.isOpen());
        helper.closeDatabase();
        assertFalse(db.isOpen());
    }
}
