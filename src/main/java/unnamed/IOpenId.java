/*
 * Client side of a Binder interface that asks a remote service for an ID string. asInterface
 * returns the object directly when the binder lives in this process. Otherwise it wraps the binder
 * in Proxy2, which marshals each call into Parcels.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {
	
	
	
	abstract class Stub extends Binder implements IOpenId{
		
		public static IOpenId asInterface(IBinder binder){
			// A null binder gives a null interface instead of a proxy.
			if(binder == null) return null;
			IInterface iinterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
			if ((iinterface != null) && ((iinterface instanceof IOpenId)))
				return (IOpenId)iinterface;
			return new Proxy2(binder);
		}
		
		public static class Proxy2 implements IOpenId{
			public IBinder remote;
			public Proxy2(IBinder binder){
				this.remote = binder;
			}
			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			public String getOpenId(String packageName, String appid,String authKey) throws RemoteException {
				Parcel requestParcel = Parcel.obtain();
				Parcel replyParcel = Parcel.obtain();
				try {
					// The descriptor token and the three strings must be written in exactly this
					// order, and the call must use transaction code 1, because the receiving side
					// reads the request in the same layout.
					requestParcel.writeInterfaceToken("com.heytap.openid.IOpenID");
					
					requestParcel.writeString(packageName);
					requestParcel.writeString(appid);
					requestParcel.writeString(authKey);
					remote.transact(1, requestParcel, replyParcel, 0);
					// readException rethrows any exception the remote side wrote into the reply
					// before the result string is read. The finally block recycles both Parcels
					// whether the call succeeds or fails.
					replyParcel.readException();
					return replyParcel.readString();
				} finally {
					replyParcel.recycle();
					requestParcel.recycle();
				}
			}
			
		}
		
	}


}
