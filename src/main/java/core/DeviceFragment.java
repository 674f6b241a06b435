package core;

import base.PageFragment;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * The full remote, for most device groups.
 */
public final class DeviceFragment extends PageFragment {
    public DeviceFragment() {
        super(R.layout.device_fragment);
    }
}
