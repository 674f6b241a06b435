/*
 * Hosts the remote-control screen: a tab strip and pager with one page per device saved in
 * DeviceStore, plus a final page for adding a device. onCreate wires the drawer switches, handles
 * a VIEW deep link, builds the tabs through setupTabs, and sets up the heart progress controller
 * with its shared RewardedTimer. Selecting a tab leads to showTable, which loads that device's
 * RemoteConfig into the RemoteController singleton, either from local storage or through an
 * asynchronous lookup. onPause and onResume save the current tab, pause and resume the session and
 * timer, and may start loading a rewarded ad. The RewardedTimer is locked with synchronized in
 * onCreate, onPause and onResume.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import callback.ConfigCallback;

import lookup.RemoteLookup;

import store.DeviceStore;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ump.ConsentInformation;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import base.BackPressedCallback;
import base.PageFragment;

import app.remote.ConsentManager;
import app.remote.ConsentMenuListener;
import app.remote.ControlFragment;
import core.ControlPagerAdapter;
import core.DeviceFragment;
import app.remote.DeviceType;
import app.remote.HeartRatingController;
import app.remote.MainActivityClickListener;
import app.remote.RemoteConfig;
import app.remote.RemoteController;
import app.remote.RewardedAdManager;
import app.remote.RewardedTimer;
import app.remote.SettingsCheckListener;
import core.SpecialDeviceFragment;
import app.remote.StateLoader;
import core.TabLongClickListener;
import core.TabSelectedListener;
import app.remote.TermsRedirect;

import helper.ServiceHelper;

import dialog.MessageDialog;

import session.Session;

import listeners.NavigationClickListener;

import util.AppUtils;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public ViewPager viewPager;
    /**
     * Index of the page last passed to showTable; onPause and setupTabs persist it under
     * "courentTable" so the same page is restored on the next start.
     */
    public int currentTab;
    public TabLayout tabLayout;
    private static final int defaultTabIndex = 0;
    public ConsentManager consentManager;
    /**
     * One shared instance is attached to every device tab's view in setupTabs, but not to the add
     * tab.
     */
    public final TabLongClickListener tabLongClickListener = new TabLongClickListener(this, 2);
    /**
     * Attached only to the trailing add-device tab in setupTabs.
     */
    public final MainActivityClickListener tabClickListener = new MainActivityClickListener(this, 0);
    public HeartRatingController progressController;
    public Snackbar notice;

    /**
     * Indices below the device count are device pages, and the index equal to the count is the add
     * page. For example, with two devices, tableID 2 shows the t_alvo_08b text and loads no
     * config.
     */
    public final void showTable(int tableID) {
        RemoteController p = RemoteController.getInstance();
        TextView device_name = findViewById(R.id.device_name);
        currentTab = tableID;
        if (tableID < DeviceStore.getDevices(this).size()) {
            // A code of 0 means the config is read from local storage by subtitle and type. Any
            // other code sends a lookup by group name and type, and ConfigCallback fills the title
            // later.
            if (DeviceStore.getDevices(this).get(currentTab).code == 0) {
                RemoteConfig local = DeviceStore.loadConfig(this, DeviceStore.getDevices(this).get(currentTab).subtitle, DeviceStore.getDevices(this).get(currentTab).type);
                if (local != null) {
                    // setRemoteData runs before config is replaced, so the controller is reset
                    // before it takes the new config.
                    p.setRemoteData();
                    p.config = local;
                    device_name.setText(local.title);
                } else {
                    device_name.setText("err");
                }
            } else {
                // The t_alvo_179 text stays in place until the lookup callback replaces it.
                device_name.setText(getString(R.string.t_alvo_179));
                RemoteLookup lookup = new RemoteLookup(MainActivity.this);
                RemoteLookup.callback = new ConfigCallback(this, p, device_name);
                lookup.lookup(DeviceType.getTypeName(DeviceStore.getDevices(this).get(currentTab).group), "" + DeviceStore.getDevices(this).get(currentTab).type);
            }
        } else {
            device_name.setText(getString(R.string.t_alvo_08b));
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 restarts this activity without animation, so the tabs are rebuilt
        // from the updated device list.
        if (resultCode == 1) {
            Intent refresh = getIntent();
            refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(refresh);
        }
        if (!DeviceStore.getDevices(this).isEmpty()) {
            DeviceType current = DeviceStore.getDevices(this).get(DeviceStore.getDevices(this).size() - 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        DeviceStore.initialize(this);
        final Context context = getApplicationContext();
        // Only one ConsentManager is built, from the application context, and it is reused by
        // every later instance of this activity.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        consentManager = ConsentManager.instance;
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView nav = findViewById(R.id.nav_view);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // sincroniza o icone e a descricao do toggle com o estado atual do drawer
        drawerToggle.syncState();
        nav.setNavigationItemSelectedListener(this);
        findViewById(R.id.nav_menu).setOnClickListener(new NavigationClickListener(drawerLayout, 9));
        SharedPreferences settings = AppUtils.getPreferences(this);

        // Keep-screen-on is added here and in onResume, and cleared in onPause.
        boolean lock = settings.getBoolean("lockscreen", false);
        if (lock) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The drawer's switches store the two settings read above and in AppUtils.confirmSent.
        SwitchCompat vibrate = nav.getHeaderView(0).findViewById(R.id.vibrate_switch);
        vibrate.setChecked(settings.getBoolean("vibrate", false));
        vibrate.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        SwitchCompat lockscreen = nav.getHeaderView(0).findViewById(R.id.lockscreen_switch);
        lockscreen.setChecked(lock);
        lockscreen.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));

        {
            String action = getIntent().getAction();
            Uri uri = null;
            if ("android.intent.action.VIEW".equals(action)) {
                String buttons = "";
                try {
                    uri = getIntent().getData();
                    // The action is cleared because the restarts in onActivityResult and setupTabs
                    // reuse getIntent(); without this, the same link would be handled again.
                    getIntent().setAction("");
                    // With no data URI, replace runs on null and throws, so the catch shows
                    // t_alvo_996. For example, query "tv_one/tv_two" becomes ["tv one", "tv two"].
                    buttons = (uri == null ? null : uri.getQueryParameter("query")).replace('_', ' ');
                    String parts[] = buttons.split("[/]");
                    ArrayList<String> allList = new ArrayList<>(Arrays.asList(parts));
                    // Only a query with at least two slash-separated parts builds the dialogs; a
                    // single part does nothing.
                    if (allList.size() > 1) {
                        MessageDialog dialog = new MessageDialog(this, getString(R.string.t_alvo_08b), getString(R.string.t_alvo_874), true);
                        dialog.target = new MessageDialog(this, allList, 26, false);
                    }
                } catch (Exception ignore) {
                    AppUtils.showMessage(this, getString(R.string.t_alvo_996));
                }
            }
        }

        setupTabs();

        // The controller's progress indicator is looked up through its own activity and iconId
        // before the timer and the pulse use it.
        HeartRatingController c = new HeartRatingController(this, findViewById(android.R.id.content));
        progressController = c;

        c.progressIndicator = (LinearProgressIndicator) c.activity.findViewById(c.iconId);

        // inicializa o contador do anuncio recompensado na primeira resolucao do estado
        boolean atual = StateLoader.get(c.activity).isPremium();
        RewardedTimer timer = RewardedTimer.getInstance(c.activity);
        synchronized (timer) {
            // If another activity instance already initialized the timer, only the premium flag is
            // synced, and only when it changed.
            if (timer.initialized) {
                if (atual != timer.premium) timer.setPremium(atual);
            } else {
                timer.premium = atual;
                // On the first launch ever, the timer gets 2 minutes (120000 ms) and that value is
                // saved right away, so later launches take the else branch.
                if (!timer.prefs.getBoolean("rewarded_gate_first_seen", false)) {
                    timer.remainingMs = 120000L;
                    timer.totalMs = 120000L;
                    timer.prefs.edit()
                        .putBoolean("rewarded_gate_first_seen", true)
                        .putLong("rewarded_gate_remaining_ms", timer.remainingMs)
                        .apply();
                } else {
                    // The saved value is clamped to the range 0 to 3600000 ms. totalMs is at least
                    // 600000. For example, a saved 200000 gives a total of 600000, a saved 900000
                    // gives 900000, and a saved 5000000 becomes 3600000.
                    long r = timer.prefs.getLong("rewarded_gate_remaining_ms", 0L);
                    if (r < 0) r = 0;
                    if (r > 3600000L) r = 3600000L;
                    timer.remainingMs = r;
                    timer.totalMs = (r > 600000L) ? r : 600000L;
                }
                timer.initialized = true;
                timer.updateTimer();
            }
        }
        // The listener added here is removed again in onDestroy.
        RewardedTimer.getInstance(c.activity).addListener(c);

        // Only non-premium users get the ad manager. It is initialized once, and it holds the
        // application context weakly so it never keeps an activity alive.
        if (!atual) {
            RewardedAdManager rdAd = RewardedAdManager.getInstance();
            Context rdCtx = c.activity.getApplicationContext();
            if (!rdAd.initialized) {
                rdAd.initialized = true;
                rdAd.contextRef = new java.lang.ref.WeakReference<>(rdCtx.getApplicationContext());
            }
        }

        SharedPreferences ppNs = c.activity.getSharedPreferences("heart_sheet_shown_uuids", Context.MODE_PRIVATE);
        Set<String> ppFired = ppNs.getStringSet("uuids", null);
        c.startPulse();
        progressController.refresh();

        findViewById(R.id.consent_btn).setOnClickListener(new MainActivityClickListener(this, 1));

        notice = Snackbar.make(findViewById(android.R.id.content), R.string.heart_time_up, Snackbar.LENGTH_LONG);
        RemoteController.getInstance().service = new TermsRedirect(this);

        // Registers a back handler that is tied to this activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));
    }

    // Controi a TabLayout e o viewpager com uma pagina por dispositivo salvo, mais a aba de adicionar.
    public final void setupTabs() {
        // An adapter that already has pages means the tabs were built before. The current tab is
        // saved, the store is reloaded and the activity restarts itself.
        if (viewPager.getAdapter() != null && ((ControlPagerAdapter) viewPager.getAdapter()).fragments.size() > 0) {
            if (AppUtils.getPreferences(this).getInt("courentTable", defaultTabIndex) != currentTab) {
                SharedPreferences.Editor ed = AppUtils.getPreferences(this).edit();
                ed.putInt("courentTable", currentTab);
                ed.apply();
            }
            DeviceStore.initialize(this);
            Intent refresh = getIntent();
            refresh.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(refresh);
        }
        ControlPagerAdapter adapter = new ControlPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < DeviceStore.getDevices(this).size(); i++) {
            int group = DeviceStore.getDevices(this).get(i).group;
            PageFragment dF;
            // Groups 14, 18 and 21 get SpecialDeviceFragment, and every other group gets
            // DeviceFragment. The page titles come from the group's type name.
            if (group == 14 || group == 18 || group == 21)
                dF = new SpecialDeviceFragment();
            else
                dF = new DeviceFragment();
            String title = DeviceType.getTypeName(DeviceStore.getDevices(this).get(i).group);
            adapter.fragments.add(dF);
            adapter.titles.add(title);
        }
        ControlFragment newDeviceFragment = new ControlFragment();
        // The trailing page is titled "NEW" and shows the android icon when no device exists, and
        // "ADD" with the plus icon otherwise.
        String title = DeviceStore.getDevices(this).isEmpty() ? "NEW" : "ADD";
        adapter.fragments.add(newDeviceFragment);
        adapter.titles.add(title);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);

        // The tab strip already follows the pager through setupWithViewPager in onCreate; this
        // adds one more page-change listener that updates the tab layout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        for (int i = 0; i < DeviceStore.getDevices(this).size(); i++) {
            int drawable = DeviceType.getIconRes(DeviceStore.getDevices(this).get(i).group);
            this.tabLayout.getTabAt(i).setIcon(drawable);
        }
        int addIcon = DeviceStore.getDevices(this).isEmpty() ? R.drawable.ic_android_black_24dp : R.drawable.ic_add_black_24dp;
        this.tabLayout.getTabAt(DeviceStore.getDevices(this).size()).setIcon(addIcon);
        // The first child of the TabLayout holds the tab views. Each view's id is set to its
        // position, and device tabs get the long-click listener while the trailing tab gets the
        // click listener.
        ViewGroup mainView = (LinearLayout) this.tabLayout.getChildAt(0);
        for (int l = 0; l < mainView.getChildCount(); l++) {
            mainView.getChildAt(l).setId(l);
            if (l < DeviceStore.getDevices(this).size()) {
                mainView.getChildAt(l).setOnLongClickListener(this.tabLongClickListener);
            } else {
                mainView.getChildAt(l).setOnClickListener(this.tabClickListener);
            }
        }

        this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));

        // A saved index above 0 is selected through the tab, which goes through the selected
        // listener. Index 0 is already selected, so showTable is called directly. An index at or
        // past the device count does nothing.
        int saved_index = AppUtils.getPreferences(this).getInt("courentTable", defaultTabIndex);
        if (saved_index < DeviceStore.getDevices(this).size()) {
            if (saved_index > defaultTabIndex) {
                this.tabLayout.getTabAt(saved_index).select();
            } else {
                showTable(saved_index);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.consent_menu, menu);
        MenuItem privacySettingsItem = menu.findItem(R.id.privacy_settings);
        // The privacy-settings entry is shown only when the consent SDK reports that privacy
        // options are REQUIRED.
        privacySettingsItem.setVisible(
            consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        );
        progressController.refresh();
        return true;
    }

    @Override
    public final void onDestroy() {
        // Clearing the StateLoader listener and removing the controller from the shared timer's
        // listeners keeps the long-lived singletons from calling into this destroyed activity.
        StateLoader.get(this).listener = null;
        HeartRatingController c = progressController;
        RewardedTimer timer1 = RewardedTimer.getInstance(c.activity);
        // The listener list is locked on itself, a different lock from the timer object used
        // elsewhere.
        synchronized (timer1.listeners) {
            timer1.listeners.remove(c);
        }
        if (c.pulseAnimator != null) c.pulseAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The popup is anchored to the view whose id matches the chosen menu item.
        View itemView = findViewById(menuItem.getItemId());
        PopupMenu popup = new PopupMenu(this, itemView);
        popup.getMenuInflater().inflate(R.menu.consent_popup_menu, popup.getMenu());

        popup.show();

        // Add a click listener for your menu items.
        popup.setOnMenuItemClickListener(
            new ConsentMenuListener(this)
        );

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer holds only the settings switches; it has no menu items to act on.
        return false;
    }


    @Override
    public final void onPause() {
        // Errors from pausing the session, including a failed cast of target to Session, are
        // swallowed so onPause always reaches the code below.
        if (ServiceHelper.getSession(getApplicationContext()) != null) {
            MessageDialog session = ServiceHelper.getSession(getApplicationContext());
            try {
                ((Session) session.target).pause();
            } catch (Exception e) {
                // falhas ao pausar a sessao sao ignoradas
            }
        }
        // The tab is written only when it differs from the stored value, which avoids a
        // preferences write on every pause.
        if (AppUtils.getPreferences(this).getInt("courentTable", defaultTabIndex) != currentTab) {
            SharedPreferences.Editor ed = AppUtils.getPreferences(this).edit();
            ed.putInt("courentTable", currentTab);
            ed.apply();
        }

        // The flag is cleared here and added back in onResume if "lockscreen" is still on, so the
        // screen stays on only while this activity is in front.
        if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        RewardedTimer timer2 = RewardedTimer.getInstance(progressController.activity);
        // The timer is marked paused, stopped, and its remaining time saved under one lock, so the
        // next onCreate reads the latest value.
        synchronized (timer2) {
            timer2.paused = true;
            timer2.stopTimer();
            timer2.persistRemaining();
            timer2.updateTimer();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (ServiceHelper.getSession(getApplicationContext()) != null) {
            MessageDialog session = ServiceHelper.getSession(getApplicationContext());
            try {
                ((Session) session.target).resume();
            } catch (Exception e) {
                // falhas ao retomar a sessao sao ignoradas
            }
        }

        if (AppUtils.getPreferences(this).getBoolean("lockscreen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        MainActivity c = progressController.activity;
        RewardedTimer.getInstance(c).start();
        // Premium users skip ad preloading entirely.
        boolean dormant = StateLoader.get(c).isPremium();
        if (!dormant) {
            RewardedTimer timerObj = RewardedTimer.getInstance(c);
            long snapshotRemaining;
            synchronized (timerObj) {
                snapshotRemaining = timerObj.remainingMs;
            }
            RewardedAdManager adMgr = RewardedAdManager.getInstance();
            if (adMgr.initialized) {
                java.lang.ref.WeakReference<Context> r = adMgr.contextRef;
                Context rc = (r != null) ? r.get() : null;
                // An ad is loaded only when 30 seconds or less remain, the weak context is still
                // alive and no load is in progress. For example, 25000 ms triggers a load and
                // 45000 ms does not.
                if (rc != null && snapshotRemaining <= 30000L && !adMgr.loading) {
                    // Any previously loaded ad is dropped before the new load.
                    if (adMgr.rewardedAd != null) adMgr.rewardedAd = null;
                    adMgr.load();
                }
            }
        }
        super.onResume();
    }
}
