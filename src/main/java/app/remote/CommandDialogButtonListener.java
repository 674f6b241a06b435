/*
 * One click listener class whose action number picks one of five behaviours, each reading and
 * rewriting the shared state of a CommandDialog: its items, index, counter text and button
 * visibility. Action 0 sends the current entry's raw text on a RawCommandThread and switches to
 * the manual-configuration layout. Action 1 steps to the next entry or reports the end, 2
 * downloads the current command and closes, 3 closes, and any other value shows the Close layout.
 * Several actions rebind the action button, so that one button changes meaning as the user moves
 * through the dialog.
 */
package app.remote;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import cloud.CloudHelper;
import app.remote.DatabaseHelper;
import prompts.PromptDialog;
import workers.RawCommandThread;

public final class CommandDialogButtonListener implements View.OnClickListener {
    public final int action;
    public final CommandDialog holder;
    public CommandDialogButtonListener(CommandDialog holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Context ctx = holder.cloud;
                Button actionButton = holder.actionButton;
                Dialog popup = holder.dialog;
                ArrayList entries = holder.items;
                // With no items, or an index past the end, there is nothing to send, so the dialog
                // just closes. An exception inside, such as an entry that is not a Map, is
                // swallowed and leaves the views as far as they got.
                if (entries != null && holder.index < entries.size()) {
                    try {
                        Map entry = (Map) holder.items.get(holder.index);
                        String raw = (String) entry.get("raw");
                        if (raw != null) {
                            new RawCommandThread(holder, raw).start();
                        }
                        popup.findViewById(R.id.dialogCommandButton1).setVisibility(View.VISIBLE);
                        popup.findViewById(R.id.dialogCommandButton2).setVisibility(View.VISIBLE);
                        actionButton.setVisibility(View.VISIBLE);
                        holder.nextButton.setVisibility(View.GONE);
                        actionButton.setText(ctx.getString(R.string.configure_manually));
                        // The action button now leads to action 4, which swaps in the Close
                        // layout.
                        actionButton.setOnClickListener(holder.rawShowListener);
                        holder.infoView.setText(ctx.getString(R.string.configure_description));
                    } catch (Exception ignored) {
                    }
                } else {
                    popup.dismiss();
                }
                return;
            }
            case 1: {
                Button nextBtn = holder.nextButton;
                Dialog d2 = holder.dialog;
                Button btn = holder.actionButton;
                ControleInterfaceCloud act = holder.cloud;
                ArrayList arrayList = holder.items;
                // The end is reached when no later entry exists: with 3 items and index 2, the
                // test 2 + 1 >= 3 shows the end prompt instead of moving on.
                if (arrayList == null || holder.index + 1 >= arrayList.size()) {
                    PromptDialog dialog = new PromptDialog(act, act.getString(R.string.end_of_commands), act.getString(R.string.commands_explanation), true);
                    ConfirmAction confirmAction = new ConfirmAction(this, 27);
                    dialog.onConfirm = confirmAction;
                } else {
                    holder.index++;
                    // The counter is one-based: moving from index 0 to 1 with 3 items shows "title
                    // (2/3)".
                    holder.counterView.setText(holder.title + " (" + (holder.index + 1) + "/" + holder.items.size() + ")");
                    d2.findViewById(R.id.dialogCommandButton1).setVisibility(View.GONE);
                    d2.findViewById(R.id.dialogCommandButton2).setVisibility(View.GONE);
                    nextBtn.setVisibility(View.VISIBLE);
                    Map curr = (Map) holder.items.get(holder.index);
                    String nextCmfStr = (String) curr.get("cmf");
                    // A missing cmf throws here, and non-numeric text throws in parseInt. Neither
                    // is caught, and index has already advanced.
                    Objects.requireNonNull(nextCmfStr);
                    int nextCmf = Integer.parseInt(nextCmfStr);
                    nextBtn.setText(DatabaseHelper.getCommandLabel(act, nextCmf));
                    btn.setVisibility(View.GONE);
                }
                // Both branches reach these lines, so even the action button hidden just above is
                // still relabelled and rebound to Close.
                btn.setText(act.getString(R.string.close));
                btn.setOnClickListener(holder.closeListener);
                return;
            }
            case 2:
                // The command string is both appended to baseUrl after a slash and passed as the
                // second argument.
                CloudHelper.download(holder.cloud, holder.baseUrl + "/" + (String) holder.commands.get(holder.index), (String) holder.commands.get(holder.index));
                holder.dialog.dismiss();
                return;
            case 3:
                holder.dialog.dismiss();
                return;
            default: {
                Dialog popup = holder.dialog;
                popup.findViewById(R.id.dialogCommandButton1).setVisibility(View.GONE);
                popup.findViewById(R.id.dialogCommandButton2).setVisibility(View.GONE);
                holder.nextButton.setVisibility(View.VISIBLE);
                Button btn = holder.actionButton;
                btn.setText(holder.cloud.getString(R.string.close));
                btn.setOnClickListener(holder.closeListener);
            }
        }

    }
}
