/*
 * Holds a boolean flag and an account name, read from a ValueHolder's first and second slots, and
 * compares instances by value. The shared DEFAULT instance is built in the static block with the
 * first slot set to false. Its account name is whatever the holder's second slot holds after
 * construction.
 */
package app.auth;

import holders.ValueHolder;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.G_2;

import java.util.Arrays;

public final class AuthOptions implements e_2 {
    public static final AuthOptions DEFAULT;
    public final boolean flag;
    public final String accountName;

    static {
        ValueHolder holder = new ValueHolder(7, false);
        holder.first = Boolean.FALSE;
        DEFAULT = new AuthOptions(holder);
    }

    public AuthOptions(ValueHolder holder) {
        // The first slot must hold a Boolean. A null makes booleanValue throw, and any other type
        // fails the cast.
        this.flag = ((Boolean) holder.first).booleanValue();
        this.accountName = (String) holder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        return G_2.l(null, null) && this.flag == authOptions.flag && G_2.l(this.accountName, authOptions.accountName);
    }

    @Override
    public final int hashCode() {
        // Equal flags and account names give equal arrays, and so equal hashes, as equals
        // requires.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.flag), this.accountName});
    }
}
