/*
 * Binder interface for a device-ID service. A caller turns the service's IBinder into this
 * interface with Stub.asInterface and then calls getId. Across processes that call goes through
 * Proxy. Proxy writes the descriptor token, sends the single transaction, and reads back any
 * exception and then the id string. On the service side, Stub.onTransact checks the same token,
 * runs the local getId, and writes no-exception and then the id. Both sides must keep the same
 * descriptor, code and parcel order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of Samsung's device-ID service (com.samsung.android.deviceidservice), as an
 * AIDL compiler would give it: getId asks the service for the device's OAID (transaction 1).
 */
public interface SamsungDeviceIdService extends IInterface {

    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    String getId() throws RemoteException;

    abstract class Stub extends Binder implements SamsungDeviceIdService {
        /**
         * The only transaction code, so Proxy and onTransact must agree on it.
         */
        static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service when the binder is in this process, else a proxy that calls it. */
        public static SamsungDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SamsungDeviceIdService) {
                return (SamsungDeviceIdService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_ID) {
                data.enforceInterface(DESCRIPTOR);
                String id = getId();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements SamsungDeviceIdService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_ID, data, reply, 0);
                    // Rethrows an exception the service wrote; it must come before readString to
                    // match the order onTransact writes in.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The pooled parcels are returned even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
