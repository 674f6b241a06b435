/*
 * Process-wide holder of every remote-control listener, which routes button presses to command
 * sends. On first call, getInstance builds one listener per key and wraps the repeatable keys in
 * TouchPressListener with fixed timing values; each listener later calls sendCommand with a
 * command from getConfig(). sendCommand checks for an attached activity and the rewarded-time
 * state, then either starts a DelayedConnectThread for the command or posts the notice.
 * activityRef, service and config are public fields; this class only reads them, apart from the
 * lazy RemoteConfig in getConfig and the reset in setRemoteData.
 */
package app.remote;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ListAction;
import util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class RemoteController {
	/**
	 * Assigned once by getInstance and never cleared in this class.
	 */
	public static RemoteController instance;
	public TouchPressListener audioAction;
	public ActionClickListener aspectAction;
	/**
	 * Raw WeakReference to the Activity, so the controller does not keep it reachable; getActivity
	 * returns null when the reference is unset or has been cleared.
	 */
	public WeakReference activityRef;
	public LongClickListener channelAction;
	public TouchPressListener teletextAction;
	public ButtonClickListener backAction;
	public ButtonClickListener guideAction;
	public TouchPressListener upAction;
	public TouchPressListener leftAction;
	public TouchPressListener rightAction;
	public TouchPressListener downAction;
	public TouchPressListener okAction;
	public TouchPressListener menuAction;
	public TouchPressListener exitAction;
	public TouchPressListener infoAction;
	public TouchPressListener pageUpAction;
	public ButtonClickListener oneAction;
	public TouchPressListener pageDownAction;
	public ActionClickListener subtitleAction;
	public ActionClickListener sourceAction;
	public ActionClickListener inputAction;
	public ActionClickListener homeAction;
	public TouchPressListener recordAction;
	public ButtonClickListener fallbackAction;
	public TouchPressListener zeroAction;
	public TouchPressListener twoAction;
	public TouchPressListener threeAction;
	public ButtonClickListener fourAction;
	public ButtonClickListener fiveAction;
	public ButtonClickListener sixAction;
	public ButtonClickListener sevenAction;
	public ButtonClickListener eightAction;
	public ButtonClickListener nineAction;
	public ButtonClickListener settingsButton;
	public ButtonClickListener starAction;
	public ButtonClickListener hashAction;
	public ButtonClickListener favoriteButton;
	public ActionClickListener numberAction;
	public ButtonClickListener volumeAction;
	public TouchPressListener powerOnAction;
	public TouchPressListener muteAction;
	public LongClickListener lastAction;
	/**
	 * Only null-checked in sendCommand; DeferredRunnable reaches service.activity.notice through
	 * it.
	 */
	public TermsRedirect service;
	public RemoteConfig config;

	public static RemoteController getInstance() {
	    // Later calls skip this block and return the same instance; all listeners are wired to the
	    // controller before it is stored in instance.
	    if (instance==null){
			RemoteController controller = new RemoteController();
			// ButtonClickListener indices do not match field names one to one. For example,
			// threeAction uses index 4 and fourAction uses index 5, because index 3 belongs to
			// settingsButton.
			controller.favoriteButton = new ButtonClickListener(controller, 20);
			controller.settingsButton = new ButtonClickListener(controller, 3);
			// Wrapped keys get timing values (500, 300); the navigation keys below get (700, 700).
			controller.powerOnAction = new TouchPressListener(500, 300, new ButtonClickListener(controller, 14));
			controller.muteAction = new TouchPressListener(500, 300, new ButtonClickListener(controller, 26));
			controller.volumeAction = new ButtonClickListener(controller, 28);
			// channelAction uses LongClickListener index 1, which sends defaultCommand forced;
			// lastAction below uses index 0, which sends lastCommand subject to the time limit.
			controller.channelAction = new LongClickListener(controller, 1);
			controller.numberAction = new ActionClickListener(controller, 0);
			controller.homeAction = new ActionClickListener(controller, 1);
			controller.sourceAction = new ActionClickListener(controller, 2);
			controller.fallbackAction = new ButtonClickListener(controller, 29);
			controller.inputAction = new ActionClickListener(controller, 3);
			controller.aspectAction = new ActionClickListener(controller, 4);
			controller.subtitleAction = new ActionClickListener(controller, 5);
			controller.audioAction = new TouchPressListener(500, 300, new ActionClickListener(controller, 6));
			controller.teletextAction = new TouchPressListener(500, 300, new ActionClickListener(controller, 7));
			controller.recordAction = new TouchPressListener(500, 300, new ActionClickListener(controller, 8));
			controller.zeroAction = new TouchPressListener(500, 300, new ButtonClickListener(controller, 0));
			controller.oneAction = new ButtonClickListener(controller, 1);
			controller.twoAction = new TouchPressListener(500, 300, new ButtonClickListener(controller, 2));
			controller.threeAction = new TouchPressListener(500, 300, new ButtonClickListener(controller, 4));
			controller.fourAction = new ButtonClickListener(controller, 5);
			controller.fiveAction = new ButtonClickListener(controller, 6);
			controller.sixAction = new ButtonClickListener(controller, 7);
			controller.sevenAction = new ButtonClickListener(controller, 8);
			controller.eightAction = new ButtonClickListener(controller, 9);
			controller.nineAction = new ButtonClickListener(controller, 10);
			controller.starAction = new ButtonClickListener(controller, 11);
			controller.hashAction = new ButtonClickListener(controller, 12);
			controller.guideAction = new ButtonClickListener(controller, 13);
			controller.backAction = new ButtonClickListener(controller, 15);
			controller.upAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 16));
			controller.downAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 17));
			controller.leftAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 18));
			controller.rightAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 19));
			controller.okAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 21));
			controller.menuAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 22));
			controller.exitAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 23));
			controller.infoAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 24));
			controller.pageUpAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 25));
			controller.pageDownAction = new TouchPressListener(700, 700, new ButtonClickListener(controller, 27));
			controller.lastAction = new LongClickListener(controller, 0);
			instance = controller;
		}
	    return instance;
	}

	/**
	 * Nothing happens without an attached activity. force true sends regardless of isTimeUsedUp();
	 * force false sends only while isTimeUsedUp() is false.
	 */
	public final void sendCommand(String command, boolean force) {
		final Activity activity = getActivity();
		if (activity != null) {
			if (force || !isTimeUsedUp()) {
				// A null command comes from a config field that was never set; the user gets the
				// key_without_command message instead of a send.
				if (command == null) {
					AppUtils.showMessage(activity, activity.getString(R.string.key_without_command));
				} else {
					// Each send gets its own thread, so CommandSender.send runs off the calling
					// thread after a 50 ms sleep.
					new DelayedConnectThread(this, activity, command).start();
				}
			} else if (this.service != null) {
				activity.runOnUiThread(new DeferredRunnable(this, 1));
			}
		}
	}

	/**
	 * Drops the config of the remote shown before; the caller then sets the new one.
	 */
	public final void setRemoteData() {
		this.config = null;
	}

	public final Activity getActivity() {
		WeakReference weakReference = this.activityRef;
		if (weakReference != null) {
			return (Activity) weakReference.get();
		}
		return null;
	}

	/**
	 * Never returns null: a missing config is replaced by a new RemoteConfig that is kept, so a
	 * read after setRemoteData gets a fresh default instance.
	 */
	public final RemoteConfig getConfig() {
		if (this.config == null) {
			this.config = new RemoteConfig();
		}
		return this.config;
	}

	/**
	 * True only when a reward was granted, the timer is not paused and remainingMs is 0 or less.
	 * For example, rewardGranted true, paused false and remainingMs 0 gives true, while
	 * remainingMs 1 or paused true gives false. With no activity it returns false.
	 */
	public final boolean isTimeUsedUp() {
		Activity activity = getActivity();
		if (activity == null) {
			return false;
		}
		RewardedTimer rewardedTimer = RewardedTimer.getInstance(activity);
		// Holds the timer's monitor while the three fields are read, so they are read together
		// against any writer that synchronizes on the same object.
		synchronized (rewardedTimer) {
			return rewardedTimer.rewardGranted && !rewardedTimer.paused && rewardedTimer.remainingMs <= 0;
		}
	}

	/**
	 * Shows the config's commands. With inputsOnly true, only entries whose name contains "INPUT"
	 * (case-sensitive) remain. config.commands itself is never modified.
	 */
	public final void populateList(RecyclerView recyclerView, NestedScrollView nestedScrollView, boolean inputsOnly) {
        if (getConfig()!=null){
            try {
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(getConfig().commands);
                if (inputsOnly){
                    ArrayList arrayList2 = new ArrayList();
                    for (int iIntValue = 0; iIntValue < arrayList.size(); iIntValue++) {
                        // A null label throws here. Any exception before setAdapter leaves the
                        // previous adapter in place, and the catch below reports nothing.
                        if (((CommandEntry) arrayList.get(iIntValue)).label.contains("INPUT")){
                            arrayList2.add((CommandEntry) arrayList.get(iIntValue));
                        }
                    }
                    arrayList.clear();
                    arrayList.addAll(arrayList2);
                }
                ChannelAdapter channelAdapter = new ChannelAdapter(arrayList);
                recyclerView.setAdapter(channelAdapter);
                // ListAction receives the same filtered list that the adapter shows.
                channelAdapter.clickListener = new ListAction(this, arrayList, 25, false);
                if (nestedScrollView != null) {
                    // Scrolls the enclosing NestedScrollView to the bottom once the list is set;
                    // passing null skips this step.
                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                }
            } catch (Exception unused) {
            }
        }
	}
}
