// Stand-in for Google Mobile Ads' remote ad service manager (none is ever connected here).
package R1;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtp;

public interface n0_2 {
    void zzp(X0_2 listener) throws RemoteException;

    void zzo(zzbtp adapterCreator) throws RemoteException;
}
