package prompts;

import android.app.Activity;
import android.app.AlertDialog;

import app.remote.CommandDialog;
import app.remote.DatabaseHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dialogs.LoadingDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import requests.FetchTask;

/**
 * Two forms. As the fetch listener of a CommandDialog it closes the progress and fills the popup
 * from the device's file: {"nome": "...", "comandos": [{"raw": "...", "cmf": "22", "arquivo": "1001"}]}
 * (arquivo: the remote's file beside it). As a prompt it shows a title and a message; OK runs
 * onConfirm.
 */
public final class PromptDialog implements OnCompleteListener<byte[]> {
    public CommandDialog holder;
    public Runnable onConfirm;

    public PromptDialog(CommandDialog holder, FetchTask request, LoadingDialog progress) {
        this.holder = holder;
    }

    public PromptDialog(Activity activity, String title, String message, boolean cancelable) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) onConfirm.run();
                }).show();
    }

    @Override
    public void onComplete(Task<byte[]> task) {
        LoadingDialog.dismiss();
        // A failed fetch or a file that does not parse leaves the popup empty.
        try {
            JSONObject data = new JSONObject(new String(task.getResult(), StandardCharsets.UTF_8));
            JSONArray list = data.getJSONArray("comandos");
            ArrayList items = new ArrayList();
            ArrayList commands = new ArrayList();
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                Map map = new HashMap();
                map.put("raw", entry.getString("raw"));
                map.put("cmf", entry.getString("cmf"));
                items.add(map);
                commands.add(entry.getString("arquivo"));
            }
            holder.title = data.getString("nome");
            holder.items = items;
            holder.commands = commands;
            holder.index = 0;
            holder.counterView.setText(holder.title + " (1/" + items.size() + ")");
            holder.nextButton.setText(DatabaseHelper.getCommandLabel(holder.cloud, Integer.parseInt((String) ((Map) items.get(0)).get("cmf"))));
            holder.nextButton.setOnClickListener(holder.rawListener);
            holder.primaryButton.setOnClickListener(holder.copyListener);
            holder.secondaryButton.setOnClickListener(holder.nextListener);
            holder.actionButton.setOnClickListener(holder.closeListener);
        } catch (Exception e) {
        }
    }
}
