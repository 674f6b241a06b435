// Stand-in for Google Mobile Ads' background setup task.
package R1;

/**
 * Completes the settings manager's setup on the executor that runs it.
 */
public final class W0_2 implements Runnable {
    public final Y0_2 settings;

    public W0_2(Y0_2 settings, int kind) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.b();
    }
}
