/*
 * Binder interface for the callback that Room's multi-instance invalidation uses to tell a client
 * which tables changed. Stub.asInterface turns an IBinder into a callable object, and Proxy sends
 * each call across processes.
 */
package app.room.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        /**
         * A null binder gives null. A binder that lives in this process and has the matching
         * descriptor is returned as is, and any other binder is wrapped in a Proxy.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface localInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (localInterface != null && localInterface instanceof IMultiInstanceInvalidationCallback)
                return (IMultiInstanceInvalidationCallback) localInterface;
            else
                return new Proxy(obj);
        }

        public static class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                // The parcel is recycled in finally, so it goes back to the pool even if writing
                // or transact throws.
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);

                    // Sent as a one-way call with no reply parcel, so the caller does not wait for
                    // the client. A remote failure does not come back as a result.
                    remote.transact(1, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
