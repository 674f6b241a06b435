/*
 * Builds PROXY_API once, at class load, named "Auth.PROXY_API", from a new h_2 and an
 * AuthClientBuilder given 7. A zzbt is also created and then dropped.
 */
package app.auth;

import builders.AuthClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyApiHolder {
    public static final i PROXY_API;

    static {
        h_2 key = new h_2();
        AuthClientBuilder builder = new AuthClientBuilder(7);
        i proxyApi = new i("Auth.PROXY_API", builder, key);
        PROXY_API = proxyApi;
        new zzbt();
    }
}
