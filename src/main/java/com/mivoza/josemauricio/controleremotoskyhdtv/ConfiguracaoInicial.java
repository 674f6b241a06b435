/*
 * Shows a list screen. On creation it sets the layout, inset padding and titles, and attaches a
 * DeviceAdapter over the devices list to the RecyclerView. It then fills that list from the "clts"
 * array in the init.json asset, with one CommandHolder per entry. Any failure while reading or
 * parsing the asset is swallowed, which leaves the list with whatever entries were added before
 * the failure. The back button and the back-press dispatcher both get navigation handlers.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import helper.ActivityHelper;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ChannelDialog;
import app.remote.CommandHolder;
import app.remote.DeviceAdapter;
import app.remote.DeviceType;
import app.remote.PaddedActivity;

import listeners.NavigationClickListener;

import java.io.InputStream;
import java.util.ArrayList;

import navigation.StateObserver;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfiguracaoInicial extends PaddedActivity {
    public static final int DEFAULT_VALUE;
    public ActivityHelper helper;
    /**
     * The same list object is passed to the adapter before any entries are added to it.
     */
    public final ArrayList devices = new ArrayList();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.configuracao_inicial);
        PaddedActivity.applyInsetPadding(findViewById(R.id.rootLayout));
        ((TextView) findViewById(R.id.titulo)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.subtitulo)).setText(getString(R.string.selecione));
        this.helper = new ActivityHelper(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerComandos);
        DeviceAdapter adapter = new DeviceAdapter(this, this.devices, new ChannelDialog(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        try {
            InputStream open = getAssets().open("init.json");
            // The buffer is sized from available() and filled by a single read call.
            byte[] bArr = new byte[open.available()];
            open.read(bArr);
            open.close();
            // new String decodes with the platform default charset. The top-level object must
            // contain a "clts" array, or getJSONArray throws into the catch below.
            JSONArray jSONArray = new JSONObject(new String(bArr)).getJSONArray("clts");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                DeviceType deviceType = new DeviceType();
                // Each entry needs "cod" as an int and "nome" and "raw" as strings. A missing or
                // mistyped key throws and ends the loop, and the entries added earlier are kept.
                deviceType.type = jSONObject.getInt("cod");
                deviceType.title = jSONObject.getString("nome");
                deviceType.subtitle = jSONObject.getString("raw");
                this.devices.add(new CommandHolder(deviceType));
            }
        } catch (Exception unused) {
        }
        findViewById(R.id.btnVoltar).setOnClickListener(new NavigationClickListener(this, 4));
        getOnBackPressedDispatcher().addCallback(this, new StateObserver(this, 1));
    }
}
