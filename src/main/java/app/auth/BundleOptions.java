/*
 * Wraps an Android Bundle and compares wrappers by content. Two wrappers match when both bundles
 * are null, or when the bundles have the same size and the same keys, and each key's pair of
 * values passes G_2.l. EMPTY is one shared wrapper around a new empty Bundle.
 */
package app.auth;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.G_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class BundleOptions implements e_2 {
    public static final BundleOptions EMPTY;
    public final Bundle bundle;

    static {
        EMPTY = new BundleOptions(new Bundle());
    }

    public BundleOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BundleOptions)) {
            return false;
        }
        Bundle bundle = this.bundle;
        BundleOptions bundleOptions = (BundleOptions) obj;
        Bundle bundle2 = bundleOptions.bundle;
        // A null bundle equals only another null bundle. This check also keeps the size and key
        // calls below from running on null.
        if (bundle == null || bundle2 == null) {
            return bundle == null && bundle2 == null;
        }
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        Set<String> keySet = bundle.keySet();
        // Equal sizes plus this one-way containment mean the key sets are identical. For example,
        // {a,b} against {a,c} fails here even though both have size two.
        if (!keySet.containsAll(bundle2.keySet())) {
            return false;
        }
        Iterator<String> it = keySet.iterator();
        // Stops at the first key whose pair of values fails G_2.l.
        while (it.hasNext()) {
            String next = it.next();
            if (!G_2.l(bundle.get(next), bundle2.get(next))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the key set, which equals matches, not the bundle's identity.
        return Arrays.hashCode(new Object[]{this.bundle == null ? null : this.bundle.keySet()});
    }
}
