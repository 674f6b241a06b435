/*
 * Acts on one DeviceType row for a DatabaseHelper host, with the action fixed at construction. The
 * prompt cases pass this listener to LoadConfigConfirm, OriginalRemoteConfirm or
 * DeleteRemoteConfirm, which gives those handlers host, activity and item. The rename case builds
 * its own dialog and hands saving to SaveNameClickListener. That listener dismisses both the
 * rename dialog and host.dialog when it finishes.
 */
package app.remote;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import actions.DeleteRemoteConfirm;
import menu.LoadConfigConfirm;
import prompts.OriginalRemoteConfirm;
import prompts.PromptDialog;

/**
 * Menu action for a stored remote. 0 loads its config, 1 restores the original remote, 2 renames
 * it, and any other value deletes it. Cases 0, 1 and the default only build a PromptDialog and
 * attach its confirm handler.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final DatabaseHelper host;
    public final Activity activity;
    /**
     * Its subtitle holds the remote's JSON record; this class reads it, and SaveNameClickListener
     * rewrites it.
     */
    public final DeviceType item;

    public MenuClickListener(DatabaseHelper host, Activity activity, DeviceType item, int i) {
        this.action = i;
        this.host = host;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PromptDialog dialog = new PromptDialog(this.activity, this.activity.getString(R.string.load_config_remote), this.activity.getString(R.string.load_config_remote_text), true);
                dialog.onConfirm = new LoadConfigConfirm(this, 5);
                break;
            }
            case 1: {
                PromptDialog dialog = new PromptDialog(this.activity, this.activity.getString(R.string.attention), this.activity.getString(R.string.original_remote_text), true);
                dialog.onConfirm = new OriginalRemoteConfirm(this, 29);
                break;
            }
            case 2: {
                Dialog dialog = new Dialog(this.activity);
                // 1 is Window.FEATURE_NO_TITLE, requested before setContentView. The -1 and -2
                // below are MATCH_PARENT width and WRAP_CONTENT height.
                dialog.requestWindowFeature(1);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setContentView(R.layout.dialog_edit_remote);
                Window window = dialog.getWindow();
                // If the dialog has no window, this fails at once with a NullPointerException.
                Objects.requireNonNull(window);
                window.setLayout(-1, -2);
                TextView editText = dialog.findViewById(R.id.current_name);
                try {
                    // If subtitle isn't valid JSON or has no "nome" key, the exception is
                    // swallowed and the field keeps its layout text.
                    JSONObject jsonObject = new JSONObject(item.subtitle);
                    editText.setText(jsonObject.getString("nome"));
                } catch (JSONException ignored) {
                }
                // The whole card holder, not a separate button, triggers the save.
                dialog.findViewById(R.id.bottom_dialog_card_holder).setOnClickListener(new SaveNameClickListener(this, dialog));
                // Mode 5 behaves like every other DismissClickListener mode: it only dismisses.
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(dialog, 5));
                dialog.show();
                break;
            }
            default: {
                PromptDialog dialog = new PromptDialog(this.activity, this.activity.getString(R.string.delete_remote_title), this.activity.getString(R.string.delete_remote_description), true);
                dialog.onConfirm = new DeleteRemoteConfirm(this, 29);
                break;
            }
        }
    }
}
