/*
 * Click handler for the channel dialog's CHANNEL UP button. It confirms through AppUtils and saves
 * the selected device's subtitle through ConfigStore with the value 1. It then moves the dialog to
 * its second step by showing the left and right buttons and swapping which of the two passed
 * buttons is visible.
 */
package app.remote;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConfiguracaoInicial;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import config.ConfigStore;
import util.AppUtils;

public final class ChannelButtonClickListener implements View.OnClickListener {

    public final ConfiguracaoInicial configuracao;
    public final DeviceType action;
    public final Dialog dialog;
    public final Button primaryButton;
    public final Button secondaryButton;

    public ChannelButtonClickListener(ConfiguracaoInicial configuracao, DeviceType action, Dialog dialog, Button primaryButton, Button secondaryButton) {
        this.configuracao = configuracao;
        this.action = action;
        this.dialog = dialog;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final void onClick(View view) {
        ConfiguracaoInicial configuracaoInicial = configuracao;
        AppUtils.confirmSent(configuracaoInicial);
        ConfigStore.save(configuracaoInicial, this.action.subtitle, 1);
        Dialog dialog = this.dialog;
        // 0 is View.VISIBLE and 8 is View.GONE. ChannelDialog starts the left and right buttons
        // hidden, so this click is what makes them reachable.
        dialog.findViewById(R.id.left).setVisibility(0);
        dialog.findViewById(R.id.right).setVisibility(0);
        Button button = this.primaryButton;
        button.setVisibility(0);
        this.secondaryButton.setVisibility(8);
        // In ChannelDialog the primary button is the save button, so its label changes from salvar
        // to canal_novo.
        button.setText(configuracaoInicial.getString(R.string.canal_novo));
    }
}
