package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A message (title and text) or a list of lines (kind 26: the parts of a link), shown at once
 * when show is true. The message's OK shows its target when that is another MessageDialog.
 */
public final class MessageDialog implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String title;
    public final String text;
    public final ArrayList items;
    public final int kind;
    public Object target;
    public AlertDialog dialog;

    public MessageDialog(Activity activity, String title, String text, boolean show) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.items = null;
        this.kind = 0;
        if (show) show();
    }

    public MessageDialog(Activity activity, ArrayList items, int kind, boolean show) {
        this.activity = activity;
        this.title = null;
        this.text = null;
        this.items = items;
        this.kind = kind;
        if (show) show();
    }

    public final void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (items != null) {
            builder.setItems((CharSequence[]) items.toArray(new CharSequence[0]), null);
        } else {
            builder.setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, this);
        }
        dialog = builder.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (target instanceof MessageDialog) {
            ((MessageDialog) target).show();
        }
    }
}
