package app.remote;

/**
 * a() has no effect for any value of mode.
 */
public final class CallbackAdapter implements m3.b_2 {

    public final int mode;

    public CallbackAdapter(int i) {
        this.mode = i;
    }

    private void doNothing() {
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }
}
