/*
 * Exercises the cloud category screen and the first-setup list against sample data read from a
 * local directory named by the clouddata.dir property. The cloud screen takes a cod extra: 0 loads
 * the category list, 1 opens the first category's devices, and none loads nothing. Tests click
 * rows and dialog buttons, drain the main looper with idle, and poll the static transmit record
 * for IR sends, since sends run off the main thread. The setup list is checked for its save,
 * download and failure paths, and a subclass swaps in its own assets to feed it a malformed file.
 */
package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.DeviceType;

import com.google.firebase.auth.FirebaseAuth;
import com.mivoza.josemauricio.controleremotoskyhdtv.ConfiguracaoInicial;
import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;
import shadows.ShadowConsumerIrManager;
import store.DeviceStore;

/** The cloud screens against the cloud stand-in's sample data (stubs/clouddata). */
@RunWith(RobolectricTestRunner.class)
public class CloudScreensTest {

    private static void idle() {
        // Runs every task queued on the main looper, including results posted back from loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ControleInterfaceCloud cloud(Integer cod) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControleInterfaceCloud.class);
        // Without cod the intent carries no extra, the case withoutExtrasNothingLoads checks.
        if (cod != null) intent.putExtra("cod", cod);
        return Robolectric.buildActivity(ControleInterfaceCloud.class, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerComandos);
        // A RecyclerView creates view holders only after measure and layout; 480 by 2000 px is
        // tall enough for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException if that position has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.device_label)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void awaitTransmits(int count) throws InterruptedException {
        // Polls up to 250 × 20 ms, about 5 s, for sends made on another thread, then asserts the
        // exact count so an extra send fails too.
        for (int i = 0; i < 250 && ShadowConsumerIrManager.transmits.size() < count; i++) Thread.sleep(20);
        assertEquals(count, ShadowConsumerIrManager.transmits.size());
    }

    /** Opens the STB category (cod 1) and the command popup of its first device, SKY. */
    private static Dialog skyPopup(ControleInterfaceCloud activity) {
        // Idle first so the device list for cod 1 is in place; idle again after the click so the
        // popup's content is filled.
        idle();
        row(list(activity), 0).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        idle();
        return popup;
    }

    @Test
    public void prcListLoadsBehindLoadingDialogSignsInAndOpensCategory() {
        // No signed-in user, so the screen must sign in by itself.
        FirebaseAuth.getInstance().currentUser = null;
        // Pausing the looper holds back the load, so the loading dialog can be seen open before it
        // finishes.
        shadowOf(Looper.getMainLooper()).pause();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControleInterfaceCloud.class).putExtra("cod", 0);
        // Only create runs here, not the full setup.
        ControleInterfaceCloud activity = Robolectric.buildActivity(ControleInterfaceCloud.class, intent).create().get();
        // Shown while /users/PRC/ loads and closed when it is in; the looper is held till then.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        idle();
        // The dialog counts as closed once dismissed, after the looper ran the load.
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        RecyclerView list = list(activity);
        // The sample data has two categories.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("STB", label(list, 0));
        assertEquals("TV", label(list, 1));

        // Opening a category shows another loading dialog until its devices arrive; then the title
        // asks to pick a device and the no-internet layout is hidden.
        row(list, 0).performClick();
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        assertEquals(activity.getString(R.string.selecione_dispositivo), ((TextView) activity.findViewById(R.id.titulo)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutInternet).getVisibility());
        list = list(activity);
        assertEquals("SKY", label(list, 0));
        assertEquals("CLARO", label(list, 1));
    }

    @Test
    public void commandPopupSendsEachTestCommandThenEndsTheList() throws InterruptedException {
        // Resets the static record so awaitTransmits counts from zero.
        ShadowConsumerIrManager.reset();
        ControleInterfaceCloud activity = cloud(1);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutInternet).getVisibility());
        Dialog popup = skyPopup(activity);
        assertTrue(popup.isShowing());
        // The popup title shows the device and its place among the test commands, 1 of 2.
        assertEquals("SKY (1/2)", text(popup, R.id.dialogCommandText4));
        assertEquals(activity.getString(R.string.command_power), text(popup, R.id.dialogCommandButton3));

        // Sending the first test command shows button 1 and relabels button 4 as configure
        // manually.
        popup.findViewById(R.id.dialogCommandButton3).performClick();
        awaitTransmits(1);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.dialogCommandButton1).getVisibility());
        assertEquals(activity.getString(R.string.configure_manually), text(popup, R.id.dialogCommandButton4));

        // Button 2 steps to the next command; at 2 of 2 button 1 is hidden again.
        popup.findViewById(R.id.dialogCommandButton2).performClick();
        assertEquals("SKY (2/2)", text(popup, R.id.dialogCommandText4));
        assertEquals(View.GONE, popup.findViewById(R.id.dialogCommandButton1).getVisibility());
        popup.findViewById(R.id.dialogCommandButton3).performClick();
        awaitTransmits(2);

        // Stepping past the last command opens an alert titled end of commands; its positive
        // button also closes the popup.
        popup.findViewById(R.id.dialogCommandButton2).performClick();
        AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.end_of_commands), shadowOf(end).getTitle().toString());
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void downloadStoresTheRemoteReportsAndFinishes() {
        boolean[] reported = new boolean[2];
        // Records that the callback ran and what it reported; both must end true.
        CloudHelper.resultCallback = success -> {
            reported[0] = true;
            reported[1] = success;
        };
        ControleInterfaceCloud activity = cloud(1);
        Dialog popup = skyPopup(activity);
        popup.findViewById(R.id.dialogCommandButton3).performClick();
        // Button 1, shown after a test send, downloads the device, reports success and finishes
        // the screen.
        popup.findViewById(R.id.dialogCommandButton1).performClick();
        idle();
        assertTrue(reported[0] && reported[1]);
        assertTrue(activity.isFinishing());
        // Reloads from storage to prove the device was saved: one device, type 1001, group 2, with
        // its config title.
        DeviceStore.initialize(activity);
        ArrayList<DeviceType> devices = DeviceStore.getDevices(activity);
        assertEquals(1, devices.size());
        assertEquals(1001, devices.get(0).type);
        assertEquals(2, devices.get(0).group);
        assertEquals("SKY HD", DeviceStore.loadConfig(activity, devices.get(0).subtitle, 1001).title);
    }

    @Test
    public void withoutExtrasNothingLoadsAndBackClosesBothScreens() {
        FirebaseAuth.getInstance().currentUser = null;
        ControleInterfaceCloud cloud = cloud(null);
        idle();
        // With no extra there is no adapter and no sign-in.
        assertNull(((RecyclerView) cloud.findViewById(R.id.recyclerComandos)).getAdapter());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The back button and system back both finish the cloud screen; the same two paths are
        // checked on ConfiguracaoInicial.
        cloud.findViewById(R.id.btnVoltar).performClick();
        assertTrue(cloud.isFinishing());
        ControleInterfaceCloud pressed = cloud(null);
        pressed.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(pressed.isFinishing());

        ConfiguracaoInicial initial = Robolectric.buildActivity(ConfiguracaoInicial.class).setup().get();
        initial.findViewById(R.id.btnVoltar).performClick();
        assertTrue(initial.isFinishing());
        initial = Robolectric.buildActivity(ConfiguracaoInicial.class).setup().get();
        initial.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(initial.isFinishing());
    }

    @Test
    public void initialListChannelUpSavesAndLeftDownloadsTheDevice() {
        ConfiguracaoInicial activity = Robolectric.buildActivity(ConfiguracaoInicial.class).setup().get();
        RecyclerView list = list(activity);
        // The app's init.json gives three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("SKY HD", label(list, 0));

        row(list, 1).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        // Another row's dialog closes with its right button.
        other.findViewById(R.id.right).performClick();
        assertFalse(other.isShowing());

        row(list, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("SKY HD", text(dialog, R.id.title));
        assertEquals("CHANNEL UP", text(dialog, R.id.centro));
        // The first row's dialog names its command on centro and keeps left hidden until a code is
        // saved.
        assertEquals(View.GONE, dialog.findViewById(R.id.left).getVisibility());
        // Clicking centro saves a code through AppSettings, shows left, hides centro and labels
        // center with the new-channel text.
        dialog.findViewById(R.id.centro).performClick();
        assertTrue(AppSettings.getSavedCode(activity).startsWith("0000 006D"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.left).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.centro).getVisibility());
        assertEquals(activity.getString(R.string.canal_novo), text(dialog, R.id.center));

        // Clicking center returns to the command step: history and favorites hidden, centro back,
        // center hidden.
        dialog.findViewById(R.id.center).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_opcao_Historico).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_opcao_favoritos).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.centro).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.center).getVisibility());

        // Left downloads the device: the dialog closes, the result code is 1, the screen finishes
        // and device 1001 is stored first.
        dialog.findViewById(R.id.left).performClick();
        assertFalse(dialog.isShowing());
        idle();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(1001, DeviceStore.getDevices(activity).get(0).type);
    }

    @Test
    public void failedDownloadStoresNothingAndShowsErr() {
        ConfiguracaoInicial activity = Robolectric.buildActivity(ConfiguracaoInicial.class).setup().get();
        row(list(activity), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.centro).performClick();
        // A directory with no sample data makes the download fail; finally clears the property so
        // later tests read the sample data again.
        System.setProperty("clouddata.dir", "target/no-cloud-data");
        try {
            dialog.findViewById(R.id.left).performClick();
            idle();
        } finally {
            System.clearProperty("clouddata.dir");
        }
        // On failure an err toast shows, the screen stays open and nothing is stored.
        assertEquals("err", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        DeviceStore.initialize(activity);
        assertTrue(DeviceStore.getDevices(activity).isEmpty());
    }

    /** ConfiguracaoInicial reading another init.json: an asset-only apk built by the test. */
    public static class OtherInit extends ConfiguracaoInicial {
        /**
         * Static because it must be set before the activity is built, as getAssets is called
         * during setup.
         */
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }

    @Test
    public void malformedInitEntryEndsTheList() throws Exception {
        // Builds a temporary zip holding only assets/init.json and loads it as apk assets.
        File apk = File.createTempFile("init", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/init.json"));
            // The first and third entries have raw; the second, between them, lacks it.
            out.write(("{\"clts\": [{\"cod\": 1001, \"nome\": \"SKY HD\", \"raw\": \"0000\"},"
                    + " {\"cod\": 2001, \"nome\": \"CLARO TV\"}, {\"cod\": 1002, \"nome\": \"SKY\", \"raw\": \"0000\"}]}").getBytes());
        }
        OtherInit.assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        OtherInit activity = Robolectric.buildActivity(OtherInit.class).setup().get();
        // Reading stops at the entry without raw, so only the first entry is kept although the
        // third is well formed.
        assertEquals(1, activity.devices.size());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }
}
