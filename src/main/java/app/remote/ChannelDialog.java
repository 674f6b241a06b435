/*
 * Shows a channel dialog for a chosen DeviceType and handles the outcome of a later save.
 * onCommand builds the dialog with only the CHANNEL UP button visible and wires every button to
 * its listener. ChannelButtonClickListener then reveals the rest, and RowClickListener handles the
 * left and save buttons. onResult is the completion callback. On success it notifies data
 * listeners and sets result code 1 on the activity; otherwise it shows a short "err" message.
 */
package app.remote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConfiguracaoInicial;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.Objects;

import data.DataChangeNotifier;
import util.AppUtils;

public final class ChannelDialog implements DeviceSelectListener, ResultCallback {

    public final ConfiguracaoInicial configuracao;

    public ChannelDialog(ConfiguracaoInicial configuracao) {
        this.configuracao = configuracao;
    }

    @Override
    public void onCommand(DeviceType item) {
        Dialog dialog = new Dialog(configuracao);
        // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before setContentView,
        // or the framework throws.
        dialog.requestWindowFeature(1);
        // Touches outside don't close the dialog. A back press still cancels it, and the cancel
        // listener turns that into a dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_swap);
        ImageView imgInfo = dialog.findViewById(R.id.img);
        Button btnLeft = dialog.findViewById(R.id.left);
        Button btnRight = dialog.findViewById(R.id.right);
        Button btnCentro = dialog.findViewById(R.id.centro);
        Button btnCenter = dialog.findViewById(R.id.center);
        TextView txtContent = dialog.findViewById(R.id.content);
        TextView txtTitle = dialog.findViewById(R.id.title);
        ((Window) Objects.requireNonNull(dialog.getWindow())).setLayout(-1, -2);
        dialog.setOnCancelListener(new DismissOnCancelListener(dialog));

        txtTitle.setText(item.title);
        btnLeft.setText(configuracao.getString(R.string.volume_canais));
        btnRight.setText(configuracao.getString(R.string.volume_ambos));
        btnCenter.setText(configuracao.getString(R.string.salvar));
        txtContent.setText(configuracao.getString(R.string.canal_descricao));
        imgInfo.setImageResource(R.drawable.img_channel);
        // Left, right and center stay GONE until CHANNEL UP is clicked. ChannelButtonClickListener
        // then shows left and right and swaps center in for CHANNEL UP.
        btnLeft.setVisibility(8);
        btnRight.setVisibility(8);
        btnCenter.setVisibility(8);
        btnCentro.setText("CHANNEL UP");
        // Left and center both use RowClickListener, with modes 1 and 2. Right only dismisses the
        // dialog.
        btnLeft.setOnClickListener(new RowClickListener(configuracao, dialog, item, 1));
        btnRight.setOnClickListener(new DismissClickListener(dialog, 0));
        btnCentro.setOnClickListener(new ChannelButtonClickListener(configuracao, item, dialog, btnCenter, btnCentro));
        btnCenter.setOnClickListener(new RowClickListener(dialog, btnCentro, btnCenter, 2));
        dialog.show();
    }

    @Override
    public void onResult(boolean success) {
        Activity activity = configuracao;
        if (success) {
            DataChangeNotifier.notifyChanged(activity);
            // Result code 1 with an empty Intent is set only on success, after listeners have been
            // told the data changed.
            activity.setResult(1, new Intent());
            return;
        }
        AppUtils.showMessage(activity, "err");
    }
}
