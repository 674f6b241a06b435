/*
 * Builds an untitled popup from the command_popup layout for one code, creates five click
 * listeners bound to it by action number, and shows it. The constructor puts up a loading
 * indicator and asks CloudHelper to fetch that code. It registers a PromptDialog that receives
 * this dialog, the request and the progress instance. The constructor leaves items, commands,
 * title and index at their defaults; CommandDialogButtonListener reads and advances them and
 * treats a null items list as empty.
 */
package app.remote;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.ArrayList;

import cloud.CloudHelper;
import dialogs.LoadingDialog;
import prompts.PromptDialog;
import requests.FetchTask;

public final class CommandDialog {
    public final Dialog dialog;
    public final ControleInterfaceCloud cloud;
    public final TextView infoView, counterView;
    public boolean rawMode;
    /**
     * Entries are read as maps: "raw" holds the text sent by action 0, and "cmf" holds an integer
     * string used to label the next button.
     */
    public ArrayList items;
    /**
     * Strings that the copy action appends to baseUrl after a slash, selected by the same index as
     * items.
     */
    public ArrayList commands;
    /**
     * Zero-based position in items; the counter shows it plus one, so index 0 of 3 entries reads
     * 1/3.
     */
    public int index;
    public String title;
    /**
     * The code given to the constructor, used both as the fetch address and as the prefix of
     * download URLs.
     */
    public final String baseUrl;

    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button nextButton;
    public final Button actionButton;
    public final ImageView icon;

    public final CommandDialogButtonListener rawListener;
    public final CommandDialogButtonListener nextListener;
    public final CommandDialogButtonListener copyListener;
    public final CommandDialogButtonListener closeListener;
    public final CommandDialogButtonListener rawShowListener;

    public CommandDialog(ControleInterfaceCloud cloud, String code) {
        this.cloud = cloud;
        // Actions 0–4 select the cases of CommandDialogButtonListener.onClick; 4 lands in its default.
        this.rawListener = new CommandDialogButtonListener(this, 0);
        this.nextListener = new CommandDialogButtonListener(this, 1);
        this.copyListener = new CommandDialogButtonListener(this, 2);
        this.closeListener = new CommandDialogButtonListener(this, 3);
        this.rawShowListener = new CommandDialogButtonListener(this, 4);
        this.baseUrl = code;
        this.dialog = new Dialog(cloud);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close the dialog, but a back-key cancel still does, through
        // DismissCancelledDialogListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.command_popup);
        this.icon = dialog.findViewById(R.id.dialogCommandImage);
        this.primaryButton = dialog.findViewById(R.id.dialogCommandButton1);
        this.secondaryButton = dialog.findViewById(R.id.dialogCommandButton2);
        this.nextButton = dialog.findViewById(R.id.dialogCommandButton3);
        this.actionButton = dialog.findViewById(R.id.dialogCommandButton4);
        this.infoView = dialog.findViewById(R.id.dialogCommandText3);
        this.counterView = dialog.findViewById(R.id.dialogCommandText4);
        // Stretches the dialog to full screen width while its height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnCancelListener(new DismissCancelledDialogListener());
        LoadingDialog progress = new LoadingDialog(cloud);
        // show is static; the instance goes to the fetch listener.
        LoadingDialog.show(cloud.getString(R.string.loading));
        try {
            // A fetch that cannot start closes the progress; the dialog still shows, empty.
            FetchTask request = CloudHelper.getInstance().fetch(baseUrl);
            PromptDialog listener = new PromptDialog(this, request, progress);
            request.addListener(listener);
        } catch (Exception e) {
            LoadingDialog.dismiss();
        }
        dialog.show();
    }
}
