/*
 * Receives Binder calls for Room's multi-instance invalidation service and dispatches them by
 * transaction code: register a client, unregister one, or broadcast a table change to the other
 * clients on the same database name. The code casts itself to MultiInstanceInvalidationService$b
 * and works on that inner class's outer service fields: the counter b, the map c from id to name,
 * and d, which holds the registered callbacks. All work on them happens while holding d's lock.
 */
package app.room.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {

    /**
     * Construct the stub at attach it to the interface.
     */
    public InvalidationServiceStub() {
        // Attaching under this descriptor lets a client in the same process get this object back
        // from queryLocalInterface instead of a proxy.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Registers a callback under a database name and writes the new client id, or 0 if
            // nothing was registered.
            case FIRST_CALL_TRANSACTION: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                String name = data.readString();
                // The 0 stays when the name is null or registration fails, and callers read it as
                // "not registered".
                int clientId = 0;
                // The cast works only if the concrete subclass is
                // MultiInstanceInvalidationService$b.
                MultiInstanceInvalidationService$b inner = (MultiInstanceInvalidationService$b) this;

                if (name != null) {
                    synchronized (inner.this$0.d) {
                        MultiInstanceInvalidationService service = inner.this$0;
                        // Ids are allocated under the lock. For example, with b at 4 the new id is
                        // 5. If register then returns false, b goes back to 4, so the next attempt
                        // reuses 5.
                        int id = service.b + 1;
                        service.b = id;
                        if (service.d.register(callback, Integer.valueOf(id))) {
                            inner.this$0.c.put(id, name);
                            clientId = id;
                        } else {
                            --inner.this$0.b;
                        }
                    }
                }

                // The reply holds no exception followed by the id.
                reply.writeNoException();
                reply.writeInt(clientId);
                return true;
            }
            // Removes the callback and its id-to-name entry under the same lock that registration
            // uses.
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                int clientId = data.readInt();
                MultiInstanceInvalidationService$b inner = (MultiInstanceInvalidationService$b) this;
                synchronized (inner.this$0.d) {
                    inner.this$0.d.unregister(callback);
                    inner.this$0.c.remove(Integer.valueOf(clientId));
                }

                reply.writeNoException();
                return true;
            }
            // Forwards a change reported by one client to the other clients with the same name.
            // The tables array is passed on unchanged.
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId = data.readInt();
                String[] tables = data.createStringArray();
                MultiInstanceInvalidationService$b inner = (MultiInstanceInvalidationService$b) this;
                synchronized (inner.this$0.d) {
                    String name = inner.this$0.c.get(clientId);
                    // An id that is not registered, or has already been removed, ends the call
                    // without notifying anyone.
                    if (name == null) {
                        return true;
                    }

                    int count = inner.this$0.d.beginBroadcast();

                    for (int i = 0; i < count; ++i) {
                        try {
                            // The cookie read here is the id passed to register, which links each
                            // callback back to its name in c.
                            int otherId = (Integer) inner.this$0.d.getBroadcastCookie(i);
                            String otherName = inner.this$0.c.get(otherId);
                            // The sender is skipped, and only clients with the same name are
                            // notified. For example, with 1 and 2 on "a" and 3 on "b", a change
                            // from client 1 reaches only client 2.
                            if (clientId != otherId && name.equals(otherName)) {
                                try {
                                    // A RemoteException from one client is dropped, so a dead
                                    // client does not stop the rest of the loop.
                                    inner.this$0.d.getBroadcastItem(i).onInvalidated(tables);
                                } catch (RemoteException ignored) {
                                }
                            }
                        } catch (Throwable t) {
                            // finishBroadcast runs before any other Throwable is rethrown, so the
                            // broadcast is always closed. The normal path closes it after the
                            // loop.
                            inner.this$0.d.finishBroadcast();
                            throw t;
                        }
                    }

                    inner.this$0.d.finishBroadcast();
                }
                return true;
            }
            case 1598968902: {
                // Answers the descriptor query by writing the interface descriptor to the reply.
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            default: {
                // Any other code goes to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
