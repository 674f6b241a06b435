/*
 * One click listener shared by several screens, where kind picks how the three untyped references
 * are cast and used. Kind 0 maps a device row to its list entry and passes the entry's DeviceType
 * to a DeviceSelectListener. Kind 1 closes a dialog and sends a cloud request for the chosen type.
 * Any other kind hides the history and favourites buttons of a dialog, shows one button and hides
 * another. Callers must pass objects of the types their kind casts to, or the click throws
 * ClassCastException.
 */
package app.remote;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.mivoza.josemauricio.controleremotoskyhdtv.ConfiguracaoInicial;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.List;

import cloud.CloudHelper;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object lhs;
    public final Object rhs;
    public final Object rhs2;

    public RowClickListener(Object lhs, Object rhs, Object rhs2, int kind) {
        this.kind = kind;
        this.lhs = lhs;
        this.rhs = rhs;
        this.rhs2 = rhs2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeviceViewHolder holder = (DeviceViewHolder) lhs;
                List devices = (List) rhs;
                DeviceSelectListener callback = (DeviceSelectListener) rhs2;

                // Position of the clicked row in this adapter, or -1 when it is no longer bound.
                int index = holder.getBindingAdapterPosition();

                if (index != -1) {
                    // The position indexes the same list the adapter binds from; a null entry
                    // there is skipped rather than passed on.
                    CommandHolder command2 = (CommandHolder) devices.get(index);

                    if (command2 != null) {
                        callback.onCommand(command2.item);
                    }
                }

                break;
            case 1:
                ConfiguracaoInicial configuracaoInicial = (ConfiguracaoInicial) lhs;
                Dialog dialog = (Dialog) rhs;
                DeviceType type = (DeviceType) rhs2;

                // The dialog is closed first. The request's result arrives through the static
                // CloudHelper callback set next.
                dialog.dismiss();

                // This static callback is shared with MainActivityClickListener, and whichever was
                // set last receives the result.
                CloudHelper.resultCallback = new ChannelDialog(configuracaoInicial);
                // The value is the type number as a string: type 5 is sent as "5", alongside the
                // type name for 2.
                configuracaoInicial.helper.request(DeviceType.getTypeName(2), "" + type.type);

                break;
            default:
                Dialog dialog2 = (Dialog) lhs;
                // Both lookups expect the dialog's layout to contain these ids; a missing one
                // returns null and throws here.
                dialog2.findViewById(R.id.btn_opcao_Historico).setVisibility(View.GONE);
                dialog2.findViewById(R.id.btn_opcao_favoritos).setVisibility(View.GONE);
                ((Button) rhs).setVisibility(View.VISIBLE);
                ((Button) rhs2).setVisibility(View.GONE);
                break;
        }
    }
}
