/*
 * Robolectric tests that drive MainActivity. Each test seeds the app database and preferences,
 * starts the activity, and lets the main looper run. It then inspects tabs, the device name,
 * dialogs, toasts, started intents and the IR transmissions recorded by ShadowConsumerIrManager.
 * addDevice and prefs must run before start, because the activity reads that data while it is
 * being set up. Some work finishes only after idle or settle moves the looper clock forward. sent
 * waits in real time instead, so it can catch transmissions that arrive without any looper
 * progress.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import database.DatabaseContext;
import shadows.ShadowConsumerIrManager;
import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Raw code for the POWER command. keysSendOverIrAndRepeatWhileHeld checks the frequency and
     * pattern that the app derives from it.
     */
    static final String POWER = "0000 006D 0000 0002 0156 00AB 0016 0E6C";
    /**
     * A device named "Sala" in group 2 with three commands. POWER and MENU carry a cmf value and
     * INPUT HDMI1 has none. There is no guide command, which keyWithoutCommandShowsMessage relies
     * on.
     */
    static final String JSON = "{\"nome\":\"Sala\",\"codGrupo\":2,\"cmds\":[{\"cmf\":\"43\",\"nome\":\"POWER\",\"raw\":\"" + POWER
            + "\"},{\"nome\":\"INPUT HDMI1\",\"raw\":\"0000 006D 0000 0001 0010 0020\"},{\"cmf\":\"19\",\"nome\":\"MENU\",\"raw\":\"0000 006D 0000 0001 0030 0040\"}]}";

    @Before
    public void clearIrRecord() {
        // The transmit record is static, so it is cleared before each test and every count starts
        // at zero.
        ShadowConsumerIrManager.reset();
    }

    /**
     * Inserts one row into sistema_atual, with the device JSON stored in the column named date.
     * The helper closes its own writable handle, so the activity opens the database afresh. For
     * example, addDevice(1, 0, JSON, 2) stores device 1 with codapp 0 in group 2.
     */
    static void addDevice(int codnew, int codapp, String json, int group) {
        SQLiteDatabase db = new DatabaseContext(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("codnew", codnew);
        v.put("codapp", codapp);
        v.put("date", json);
        v.put("cod_grupo", group);
        db.insert("sistema_atual", null, v);
        db.close();
    }

    /**
     * Only Boolean and String values are handled; any other type fails the String cast with a
     * ClassCastException. commit writes synchronously, so the value is visible when the activity
     * starts.
     */
    static void prefs(String key, Object value) {
        if (value instanceof Boolean) AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, (Boolean) value).commit();
        else AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, (String) value).commit();
    }

    /**
     * A null intent starts the activity the default way. setup runs create, start and resume, and
     * the following idle runs work posted during startup.
     */
    static MainActivity start(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        // Advances the main looper clock by 100 ms and runs every task that falls due in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    // the drawer's slide advances as its parent draws
    static void settle(Activity a) {
        // The bitmap only serves as a drawing target. Twenty rounds of 100 ms idle plus a draw
        // give the drawer about 2 s of looper time to finish sliding.
        android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            idle();
            a.getWindow().getDecorView().draw(c);
        }
    }

    static String title(Activity a) {
        // device_name shows the name of the device on the selected tab.
        return ((TextView) a.findViewById(R.id.device_name)).getText().toString();
    }

    static int sent(int count) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart (about 2 s), and stops early once count records
        // exist. It returns the real size, so extra or missing sends show up in the assert.
        // sent(1) returning 0 means nothing was sent during the whole wait.
        for (int i = 0; i < 100 && ShadowConsumerIrManager.transmits.size() < count; i++) Thread.sleep(20);
        return ShadowConsumerIrManager.transmits.size();
    }

    @Test
    public void tabsFromStoredDevicesAndSavedTab() {
        // A valid device in group 2 and an unparsable one in group 14. They give the STB and
        // Switcher tabs, followed by ADD.
        addDevice(1, 0, JSON, 2);
        addDevice(2, 0, "not json", 14);
        // The saved tab index is stored under the key courentTable as the app spells it. Index 1
        // makes the Switcher tab selected at start.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("courentTable", 1).commit();
        MainActivity a = start(null);
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("STB", tabs.getTabAt(0).getText().toString());
        assertEquals("Switcher", tabs.getTabAt(1).getText().toString());
        assertEquals("ADD", tabs.getTabAt(2).getText().toString());
        assertNotNull(tabs.getTabAt(0).getIcon());
        assertEquals(1, tabs.getSelectedTabPosition());
        // Tab 1 holds text that is not JSON, so its title shows "err".
        assertEquals("err", title(a));
        // Selecting a tab updates the title at once, with no idle needed, to the name parsed from
        // that tab's JSON.
        tabs.getTabAt(0).select();
        assertEquals("Sala", title(a));
    }

    @Test
    public void noDevicesGivesNewTab() {
        // With an empty device table, the only tab is NEW.
        TabLayout tabs = start(null).findViewById(R.id.tabs);
        assertEquals(1, tabs.getTabCount());
        assertEquals("NEW", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void cloudDeviceIsLookedUp() {
        // Rows with codapp 1 carry an empty JSON object, so the name comes from a lookup by
        // codnew. Code 1001 resolves to "SKY HD". Code 9999 shows the t_alvo_179 text while the
        // lookup is pending, and "err" once the looper runs.
        addDevice(1001, 1, "{}", 2);
        addDevice(9999, 1, "{}", 2);
        MainActivity a = start(null);
        assertEquals("SKY HD", title(a));
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(a.getString(R.string.t_alvo_179), title(a));
        idle();
        assertEquals("err", title(a));
    }

    @Test
    public void keysSendOverIrAndRepeatWhileHeld() throws Exception {
        addDevice(1, 0, JSON, 2);
        // Turning vibration on lets the test check that a key press also starts the vibrator.
        prefs("vibrate", true);
        MainActivity a = start(null);
        View power = a.findViewById(R.id.key_power);
        // A down followed by an up counts as one click and sends exactly one transmission.
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, sent(1));
        ShadowConsumerIrManager.Transmit t = ShadowConsumerIrManager.transmits.get(0);
        // 38028 and the four-value pattern are what the app must produce from the POWER string.
        assertEquals(38028, t.frequency);
        assertArrayEquals(new int[]{8993, 4496, 578, 97086}, t.pattern);
        Vibrator vibrator = (Vibrator) a.getSystemService(Activity.VIBRATOR_SERVICE);
        // The vibrator is polled like sent, because it may start only after the transmission.
        for (int i = 0; i < 100 && !shadowOf(vibrator).isVibrating(); i++) Thread.sleep(20);
        assertTrue(shadowOf(vibrator).isVibrating());
        // held: repeats at 500 ms and then every 300 ms; a cancel ends it without a click
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Looper time reaches the repeats due at 500 ms and 800 ms. That gives 1 click plus 2
        // repeats = 3 transmissions, and the cancel adds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        power.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(3, sent(3));
    }

    @Test
    public void keyWithoutCommandShowsMessage() throws Exception {
        addDevice(1, 0, JSON, 2);
        MainActivity a = start(null);
        // The guide key has no matching command in the JSON, so a toast appears and sent(1)
        // returns 0 after the full wait.
        a.findViewById(R.id.key_guide).performClick();
        assertEquals(a.getString(R.string.key_without_command), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent(1));
    }

    @Test
    public void commandListSendsTappedAndInputFilterKeepsInputs() throws Exception {
        addDevice(1, 0, JSON, 2);
        MainActivity a = start(null);
        RecyclerView list = a.findViewById(R.id.command_list);
        // key_list fills the list with all three commands. Child 2 is the third entry, MENU, and
        // tapping it sends one transmission.
        a.findViewById(R.id.key_list).performClick();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertEquals(1, sent(1));
        assertEquals(38028, ShadowConsumerIrManager.transmits.get(0).frequency);
        // key_inputs narrows the same list to the single entry INPUT HDMI1.
        a.findViewById(R.id.key_inputs).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("INPUT HDMI1", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void lastPageOpensCloudAndHelp() {
        // With no devices, the only page holds the cloud and help buttons. The cloud screen is
        // started with cod 1.
        MainActivity a = start(null);
        a.findViewById(R.id.control_cloud_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ControleInterfaceCloud.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("cod", -1));
        a.findViewById(R.id.control_help_btn).performClick();
        // Help hides layout 3 and loads the help URL into the WebView that is layout 4.
        assertEquals(View.GONE, a.findViewById(R.id.controleFragmentLayout3).getVisibility());
        WebView web = a.findViewById(R.id.controleFragmentLayout4);
        assertEquals(a.getString(R.string.help_helper_url), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void lastTabOpensCloudWithSavedCodeElseMessageAndResultRestarts() throws Exception {
        addDevice(1, 0, JSON, 2);
        MainActivity a = start(null);
        TabLayout tabs = a.findViewById(R.id.tabs);
        ((View) tabs.getTabAt(1).view).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity message = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(a.getString(R.string.no_code_title), ((TextView) message.findViewById(R.id.message_title)).getText().toString());
        assertEquals(a.getString(R.string.no_code_text), ((TextView) message.findViewById(R.id.message_text)).getText().toString());
        // After a config is saved, the same tap opens ControleInterfaceCloud with cod 0.
        config.ConfigStore.save(a, "SKY", 1);
        ((View) tabs.getTabAt(1).view).performClick();
        Intent cloud = shadowOf(a).getNextStartedActivity();
        assertEquals(ControleInterfaceCloud.class.getName(), cloud.getComponent().getClassName());
        assertEquals(0, cloud.getIntExtra("cod", -1));
        idle();
        // Once the looper runs, a Firebase user is signed in.
        assertNotNull(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser());
        // Returning result code 1 from the cloud screen makes MainActivity finish and start a
        // fresh copy of itself.
        shadowOf(a).receiveResult(cloud, 1, new Intent());
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerOpensAndSwitchesStoreSettings() {
        MainActivity a = start(null);
        a.findViewById(R.id.nav_menu).performClick();
        // The drawer only reports open after its slide has run through settle.
        settle(a);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        a.findViewById(R.id.vibrate_switch).performClick();
        assertTrue(AppUtils.getPreferences(a).getBoolean("vibrate", false));
        // Back closes the open drawer instead of finishing the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        settle(a);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        assertFalse(a.isFinishing());
    }

    @Test
    public void viewLinkShowsItsPartsElseInvalid() {
        // The query value is split on "/" and underscores become spaces: "Canal_1/Canal_2" becomes
        // the items "Canal 1" and "Canal 2". These appear only after the positive button of the
        // t_alvo_874 dialog is clicked.
        MainActivity a = start(new Intent(Intent.ACTION_VIEW, Uri.parse("controleremoto://x?query=Canal_1/Canal_2")));
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.t_alvo_874), shadowOf(d).getMessage().toString());
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        android.app.AlertDialog parts = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Canal 1", shadowOf(parts).getItems()[0].toString());
        assertEquals("Canal 2", shadowOf(parts).getItems()[1].toString());
        // A link without a query starts a second activity, which shows the t_alvo_996 toast.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("controleremoto://x")));
        assertEquals(a.getString(R.string.t_alvo_996), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockscreenKeepsScreenOnWhileShownAndAfterReturning() {
        // With the lockscreen preference on, FLAG_KEEP_SCREEN_ON is set on resume and cleared on
        // pause. It is set again when the activity resumes after a stop and restart.
        prefs("lockscreen", true);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertNotEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        c.pause();
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        c.stop().restart().start().resume();
        assertNotEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
