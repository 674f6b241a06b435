/*
 * Shows a database-backed selection list. When the launching intent carries extras, onCreate
 * starts an anonymous Firebase sign-in if no user is signed in. It then loads either the "STB"
 * category, when cod is 1, or the PRC list. Without extras, no list is loaded. Each loader shows a
 * LoadingDialog, sets the title, and gives the RecyclerView a fresh list and DeviceAdapter. It
 * then registers a value listener on a path under /users/PRC/, passing the listener that list, the
 * dialog and the adapter. The back press and the back button get navigation handlers in every
 * case.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import database.DataReference;

import prc.PrcLoadListener;
import prc.PrcSelectListener;

import helper.ActivityHelper;

import category.CategoryLoadListener;

import common.CategoryClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.DeviceAdapter;
import app.remote.PaddedActivity;
import app.remote.TaskCompleteListener;

import listeners.NavigationClickListener;
import com.google.firebase.auth.FirebaseAuth;

import dialogs.LoadingDialog;

import java.util.ArrayList;

import navigation.StateObserver;

import account.AuthUser;

public class ControleInterfaceCloud extends PaddedActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.configuracao_inicial);
        PaddedActivity.applyInsetPadding(findViewById(R.id.rootLayout));
        if (getIntent().getExtras() != null) {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            AuthUser currentUser = auth.getCurrentUser();
            // A sign-in is started only when no current user is held, and its completion is handled
            // against this activity.
            if (currentUser == null) {
                auth.signInAnonymously().addOnCompleteListener(this, new TaskCompleteListener());
            }
            // getInt returns 0 when "cod" is absent, so a missing key takes the PRC list branch.
            if (getIntent().getExtras().getInt("cod") == 1) {
                // The 2 is passed through to CategoryLoadListener, and "STB" builds the path
                // /users/PRC/STB/.
                loadCategory(2, "STB");
            } else {
                loadPrcList();
            }
        }
        getOnBackPressedDispatcher().addCallback(this, new StateObserver(this, 2));
        findViewById(R.id.btnVoltar).setOnClickListener(new NavigationClickListener(this, 6));
    }

    public final void loadPrcList() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // show and dismiss are called on the class, not on loadingDialog. The instance itself goes
        // to the listener.
        LoadingDialog.show(getString(R.string.aguarde));
        try {
            DataReference reference = ActivityHelper.getDatabase().child("/users/PRC/");
            ((TextView) findViewById(R.id.titulo)).setText(getString(R.string.selecione_prc));
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerComandos);
            // Each call makes a new list and hands the same list to both the adapter and the value
            // listener.
            ArrayList arrayList = new ArrayList();
            DeviceAdapter adapter = new DeviceAdapter(this, arrayList, new PrcSelectListener(this, 8));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            reference.addValueListener(new PrcLoadListener(this, arrayList, loadingDialog, adapter));
        } catch (Exception unused) {
            // The listener closes the dialog once the entries are in; a failed setup closes it here.
            LoadingDialog.dismiss();
        }
    }

    public final void loadCategory(int i, String str) {
        // For example, str "STB" gives /users/PRC/STB/. That path is used both for the database
        // reference and for the CategoryClickListener.
        String path = "/users/PRC/" + str + "/";
        LoadingDialog loadingDialog = new LoadingDialog(this);
        LoadingDialog.show(getString(R.string.aguarde));
        try {
            DataReference reference = ActivityHelper.getDatabase().child(path);
            ((TextView) findViewById(R.id.titulo)).setText(getString(R.string.selecione_dispositivo));
            // Unlike loadPrcList, this also hides layoutInternet.
            findViewById(R.id.layoutInternet).setVisibility(View.GONE);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerComandos);
            ArrayList arrayList = new ArrayList();
            DeviceAdapter adapter = new DeviceAdapter(this, arrayList, new CategoryClickListener(this, path, str, 2));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            reference.addValueListener(new CategoryLoadListener(this, arrayList, loadingDialog, i, adapter));
        } catch (Exception unused) {
            LoadingDialog.dismiss();
        }
    }
}
