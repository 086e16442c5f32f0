/*
 * Receives post-message transactions on a Binder and forwards each one to a custom tabs callback
 * whose binder arrives inside the same request, not to methods of this class. Code 2 carries a
 * callback and an optional Bundle for onChannelReady. Code 3 adds a String before the optional
 * Bundle for onPostMessage.
 */
package support.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PostMessageServiceStub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "android.support.customtabs.IPostMessageService";

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                data.enforceInterface(DESCRIPTOR);
                // No result is returned here; the reply holds only the no-exception marker once
                // the callback returns.
                ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()).onChannelReady(
                        data.readInt() != 0
                                ? (Bundle) Bundle.CREATOR.createFromParcel(data)
                                : null
                );
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the String is read before the Bundle
                // flag, which matches the order of the fields in the parcel.
                ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()).onPostMessage(
                        data.readString(),
                        data.readInt() != 0
                                ? (Bundle) Bundle.CREATOR.createFromParcel(data)
                                : null
                );
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    public PostMessageServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
