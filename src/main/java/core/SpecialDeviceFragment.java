package core;

import base.PageFragment;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * The short remote of switchers, climate control and LEDs (groups 14, 18 and 21).
 */
public final class SpecialDeviceFragment extends PageFragment {
    public SpecialDeviceFragment() {
        super(R.layout.special_device_fragment);
    }
}
