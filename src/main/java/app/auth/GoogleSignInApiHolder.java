package app.auth;

import builders.AuthClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;

/**
 * Holds the Google sign-in API, built once when the class is first initialised.
 */
public abstract class GoogleSignInApiHolder {
    public static final i GOOGLE_SIGN_IN_API;

    static {
        h_2 h = new h_2();
        AuthClientBuilder m = new AuthClientBuilder(6);
        // Reading the proxy API makes sure its holder is initialised first
        i i = ProxyApiHolder.PROXY_API;
        // Built with builder code 6; the proxy holder uses 7.
        GOOGLE_SIGN_IN_API = new i("Auth.GOOGLE_SIGN_IN_API", m, h);
    }
}
