/*
 * Defines a binder interface for the custom tabs service together with its Stub, which both sides
 * of the IPC use. On the calling side, Proxy writes the interface token and each argument into a
 * Parcel, sends it under a fixed transaction code, then reads back the exception status and an int
 * result. On the serving side, Stub.onTransact checks the token, reads the arguments in the same
 * order, forwards them to the enclosing CustomTabsService$a instance and writes the result. Both
 * sides must agree on the descriptor, each code and the order of every field, since a Parcel
 * carries no field names.
 */
package support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsService$a;

import browser.customtabs.session.SessionWrapper;

import java.util.ArrayList;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback iCustomTabsCallback) throws RemoteException;

    boolean warmup(long j) throws RemoteException;
    public abstract static class Stub extends Binder implements ICustomTabsService {
        public static final int DEFAULT_VALUE = 0;
        /**
         * Written first into every request and checked by enforceInterface on receipt; a mismatch
         * makes enforceInterface throw SecurityException instead of dispatching.
         */
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        static final int TRANSACTION_newSession = 3;
        static final int TRANSACTION_warmup = 2;

        /**
         * Client-side wrapper around a remote IBinder; each call blocks until the other side
         * replies, because transact is called with flags 0 rather than as one-way.
         */
        public static class Proxy implements ICustomTabsService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean warmup(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    // Token first, then the long, which is the order case 2 of onTransact reads
                    // them back.
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    this.remote.transact(Stub.TRANSACTION_warmup, obtain, obtain2, 0);
                    // Rethrows any exception the service recorded before the result is read; the
                    // result then comes from an int, where any nonzero value means true.
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both parcels go back to the pool on every path, including when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean newSession(ICustomTabsCallback iCustomTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The callback is cast to ICustomTabsCallback.Stub, so it must be a local Stub
                    // instance; any other implementation throws ClassCastException here.
                    obtain.writeStrongBinder((ICustomTabsCallback.Stub) iCustomTabsCallback);
                    this.remote.transact(Stub.TRANSACTION_newSession, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }


        }

        /**
         * Registering under the descriptor lets a caller in the same process get this object back
         * directly from queryLocalInterface instead of a proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the transaction code; every handled case returns true, and unknown codes
         * fall through to Binder's own handling.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            long readLong;
            boolean h;
            switch (i) {
                case TRANSACTION_warmup /*2*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    readLong = parcel.readLong();
                    // onTransact assumes this Stub is a CustomTabsService$a; the handled cases
                    // cast this, so any other subclass throws ClassCastException on the first
                    // request.
                    CustomTabsService$a customTabsService$a = (CustomTabsService$a) this;
                    h = customTabsService$a.this$0.h(readLong);
                    parcel2.writeNoException();
                    parcel2.writeInt(h ? 1 : 0);
                    return true;
                case TRANSACTION_newSession /*3*/:
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback asInterface = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    boolean d = ((CustomTabsService$a) this).newSession(asInterface);
                    parcel2.writeNoException();
                    parcel2.writeInt(d ? 1 : 0);
                    return true;
                case 4: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // Optional values use an int flag: zero means null and nothing follows,
                    // nonzero means the parcelable's contents come next, so a present Uri appears
                    // as 1 followed by the Uri.
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    ArrayList<Bundle> list = parcel.createTypedArrayList(Bundle.CREATOR);
                    boolean result = ((CustomTabsService$a) this).this$0.b(new SessionWrapper(callback), uri, bundle, list);
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                case 5: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String str = parcel.readString();
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    Bundle resultBundle = ((CustomTabsService$a) this).this$0.a(str, bundle);
                    parcel2.writeNoException();
                    // The reply mirrors the request convention: 1 followed by the bundle written
                    // with the return-value flag, or a lone 0 for null.
                    if (resultBundle != null) {
                        parcel2.writeInt(1);
                        resultBundle.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
                case 6: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = ((CustomTabsService$a) this).this$0.f(new SessionWrapper(callback), bundle);
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                case 7: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    boolean result = ((CustomTabsService$a) this).this$0.e(new SessionWrapper(callback), uri);
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }
                case 8: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    String str = parcel.readString();
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    int resultCode = ((CustomTabsService$a) this).this$0.d(new SessionWrapper(callback), str, bundle);
                    parcel2.writeNoException();
                    // Unlike the other cases, the int result is written through unchanged rather
                    // than reduced to 1 or 0.
                    parcel2.writeInt(resultCode);
                    return true;
                }
                case 9: {
                    parcel.enforceInterface(DESCRIPTOR);
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(parcel.readStrongBinder());
                    // This plain int comes before the optional Uri and Bundle and carries no
                    // presence flag.
                    int value = parcel.readInt();
                    Uri uri = parcel.readInt() != 0 ? Uri.CREATOR.createFromParcel(parcel) : null;
                    Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
                    boolean result = ((CustomTabsService$a) this).this$0.g(new SessionWrapper(callback), value, uri, bundle);
                    parcel2.writeNoException();
                    parcel2.writeInt(result ? 1 : 0);
                    return true;
                }

                // This is the value of IBinder.INTERFACE_TRANSACTION; it is answered with the
                // descriptor alone, without checking an interface token.
                case 1598968902:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }
}
