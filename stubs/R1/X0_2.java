// Stand-in for Google Mobile Ads' setup listener handed to the ad service manager.
package R1;

public final class X0_2 {
    public final Y0_2 settings;

    public X0_2(Y0_2 settings) {
        this.settings = settings;
    }
}
