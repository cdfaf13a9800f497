/*
 * Reads a device identifier by binding to a system service, waiting for its binder and querying
 * it. getDeviceId binds with an explicit component and passes a ServiceConnectionImpl. That
 * connection's queue carries the binder from onServiceConnected to the calling thread's
 * takeBinder. The service is unbound afterwards. A failed bind, an exception or a missing binder
 * all yield null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SamsungDeviceIdProvider implements DeviceIdProvider {

    private static final String DEVICE_ID_PACKAGE = "com.samsung.android.deviceidservice";

    private static final String DEVICE_ID_SERVICE_NAME =
            "com.samsung.android.deviceidservice.DeviceIdService";

    @Override
    public String getDeviceId(Context context) {
        ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl();

        Intent id = new Intent();

        id.setClassName(DEVICE_ID_PACKAGE, DEVICE_ID_SERVICE_NAME);
        // bindService returning false means nothing was bound, so there is nothing to unbind and
        // null is returned straight away.
        if (context.bindService(id, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                // Blocks for up to 5 seconds waiting for onServiceConnected. Android delivers
                // connection callbacks on the main thread, so calling this on the main thread can
                // only run out the wait. Any exception from here or from getId makes the method
                // return null.
                SamsungDeviceIdService oder = SamsungDeviceIdService.Stub.asInterface(serviceConnection.takeBinder());
                return oder.getId();
            } catch (Exception ac) {
                //ignore
                return null;
            } finally {
                // Runs on success and on failure, so each successful bind is paired with exactly
                // one unbind.
                context.unbindService(serviceConnection);
            }
        }
        return null;
    }

    public static final class ServiceConnectionImpl implements ServiceConnection {
        /**
         * Hands the binder from the callback thread to the waiting caller.
         */
        public final LinkedBlockingQueue binderQueue;
        /**
         * Set by the first takeBinder call; later calls return null without waiting.
         */
        public boolean binderTaken;

        public ServiceConnectionImpl() {
            this.binderTaken = false;
            this.binderQueue = new LinkedBlockingQueue();
        }

        // The binder can be taken only once per connection.
        public IBinder takeBinder() throws InterruptedException {
            if (this.binderTaken) {
                DeviceIdErrors.onBinderAlreadyTaken();
                return null;
            } else {
                this.binderTaken = true;
                // poll returns null if no binder arrives within 5000 ms.
                return (IBinder) this.binderQueue.poll(5000L, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // The queue is unbounded, so put does not wait in practice; an interrupt here is
                // swallowed and the binder is dropped.
                this.binderQueue.put(binder);
            } catch (InterruptedException interruptedException) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }


}
