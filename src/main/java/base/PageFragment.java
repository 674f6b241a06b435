/*
 * Each page subclass passes its layout to the constructor. When the view is created, the shared
 * RemoteController is pointed at the current activity and the page's keys get its listeners, so
 * one controller serves every page. Some keys are bound with touch listeners and others with click
 * listeners. The list and inputs keys route back to this fragment's onClick, which asks the
 * controller to fill the page's command list.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.remote.RemoteController;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.lang.ref.WeakReference;

/**
 * One remote page: binds the keys its layout holds to RemoteController's listeners, which send
 * from the config shown. The list and inputs keys show the config's commands below the keys.
 */
public abstract class PageFragment extends Fragment implements View.OnClickListener {
    public PageFragment(int layout) {
        super(layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RemoteController p = RemoteController.getInstance();
        // Refreshed on every view creation so the controller acts on the activity now hosting the
        // page. The weak reference does not keep that activity alive.
        p.activityRef = new WeakReference(requireActivity());
        // touchIds and touches are parallel arrays: the listener at index i goes to the key at
        // index i, so both must change together; clickIds and clicks follow the same rule.
        int[] touchIds = {R.id.key_power, R.id.key_mute, R.id.key_audio, R.id.key_teletext, R.id.key_record,
                R.id.key_0, R.id.key_2, R.id.key_3, R.id.key_up, R.id.key_down, R.id.key_left, R.id.key_right,
                R.id.key_ok, R.id.key_menu, R.id.key_exit, R.id.key_info, R.id.key_channel_up, R.id.key_channel_down};
        View.OnTouchListener[] touches = {p.powerOnAction, p.muteAction, p.audioAction, p.teletextAction, p.recordAction,
                p.zeroAction, p.twoAction, p.threeAction, p.upAction, p.downAction, p.leftAction, p.rightAction,
                p.okAction, p.menuAction, p.exitAction, p.infoAction, p.pageUpAction, p.pageDownAction};
        for (int i = 0; i < touchIds.length; i++) {
            View key = view.findViewById(touchIds[i]);
            // A layout need not hold every key; one it lacks is skipped.
            if (key != null) key.setOnTouchListener(touches[i]);
        }
        int[] clickIds = {R.id.key_1, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9,
                R.id.key_star, R.id.key_hash, R.id.key_guide, R.id.key_back, R.id.key_settings, R.id.key_favorite,
                R.id.key_volume, R.id.key_fallback, R.id.key_number, R.id.key_home, R.id.key_source, R.id.key_input,
                R.id.key_aspect, R.id.key_subtitle, R.id.key_list, R.id.key_inputs};
        // The last two entries are this fragment, matching key_list and key_inputs, so both land
        // in onClick.
        View.OnClickListener[] clicks = {p.oneAction, p.fourAction, p.fiveAction, p.sixAction, p.sevenAction,
                p.eightAction, p.nineAction, p.starAction, p.hashAction, p.guideAction, p.backAction, p.settingsButton,
                p.favoriteButton, p.volumeAction, p.fallbackAction, p.numberAction, p.homeAction, p.sourceAction,
                p.inputAction, p.aspectAction, p.subtitleAction, this, this};
        for (int i = 0; i < clickIds.length; i++) {
            View key = view.findViewById(clickIds[i]);
            if (key != null) key.setOnClickListener(clicks[i]);
        }
        // Long presses: back sends the last channel, the number key the default command.
        view.findViewById(R.id.key_back).setOnLongClickListener(p.lastAction);
        View number = view.findViewById(R.id.key_number);
        if (number != null) number.setOnLongClickListener(p.channelAction);
    }

    @Override
    public void onClick(View key) {
        View view = requireView();
        // The pressed key's id picks the mode: true for key_inputs, false for key_list.
        RemoteController.getInstance().populateList(view.findViewById(R.id.command_list), view.findViewById(R.id.page_scroll), key.getId() == R.id.key_inputs);
    }
}
