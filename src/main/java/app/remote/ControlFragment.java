/*
 * Inflates the last page's layout and wires its two buttons to HelpClickListener, which tells them
 * apart by the number passed alongside this fragment.
 */
package app.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * The last page: find a remote in the cloud (HelpClickListener 0) or read the help (1).
 */
public final class ControlFragment extends Fragment {
    /**
     * Reassigned on each onCreateView, so it is null until the first one runs.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.control_fragment, container, false);
        rootView.findViewById(R.id.control_cloud_btn).setOnClickListener(new HelpClickListener(this, 0));
        rootView.findViewById(R.id.control_help_btn).setOnClickListener(new HelpClickListener(this, 1));
        return rootView;
    }
}
