/*
 * Binder client code for a remote service with one call that takes an optional Bundle and returns
 * an optional Bundle. Stub.asInterface returns the local implementation when one is attached in
 * this process. Otherwise it wraps the binder in Proxy, which marshals the call into Parcels and
 * sends it with transaction code 1.
 */
package app.referrer.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Same descriptor as the token Proxy writes; queryLocalInterface finds an object only
            // if one was attached under this exact string in this process.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (localInterface == null || !(localInterface instanceof InstallReferrerService)) {
                return new Proxy(binder);
            }
            return (InstallReferrerService) localInterface;
        }

        public static final class Proxy implements InstallReferrerService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading 1 or 0 tells the receiver whether a Bundle follows, so null can
                    // cross the boundary.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result flag is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    // Both Parcels come from a shared pool and are returned here even when
                    // transact or reading throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
