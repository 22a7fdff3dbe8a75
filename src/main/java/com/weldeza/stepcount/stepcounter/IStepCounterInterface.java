/*
 * Defines a Binder IPC contract for reading a step count across processes. The service side
 * extends the stub and implements getStepCount. asInterface gives clients either that local object
 * or a proxy, which sends transaction code 1; onTransact unpacks that call and writes back the
 * count. Both sides use the same decoded descriptor, so the interface-token checks match.
 */
package com.weldeza.stepcount.stepcounter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.StringDecoder;

public interface IStepCounterInterface extends IInterface {
    int getStepCount () throws RemoteException;

    abstract class StepCounterStub extends Binder implements IStepCounterInterface {
        public StepCounterStub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IStepCounterInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // When the binder lives in this process, the local object is returned as is and
            // parceling is skipped; otherwise the binder is wrapped in a proxy.
            IInterface iInterface = iBinder.queryLocalInterface(StringDecoder.decode(""));
            if (iInterface != null && iInterface instanceof IStepCounterInterface) {
                return (IStepCounterInterface) iInterface;
            }
            return new StepCounterStub.StepCounterProxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("");
            switch (code) {
                // Lets a caller ask which interface this binder implements by returning the
                // descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    // Throws SecurityException when the caller's interface token differs from the
                    // descriptor, so a mismatched client fails here before any count is read.
                    data.enforceInterface(descriptor);
                    int mCount = this.getStepCount();
                    // The reply holds an exception header followed by one int, the same order the
                    // proxy reads them.
                    reply.writeNoException();
                    reply.writeInt(mCount);
                    return true;
                default:
                    // Codes other than these go to Binder's default handling, which covers
                    // framework codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class StepCounterProxy implements IStepCounterInterface {
            public IBinder remote;

            public StepCounterProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getStepCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // Flag 0 makes this a blocking call that returns only after the remote side
                    // has written its reply.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded, before the count is read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    // Recycled in finally, so both pooled parcels are returned even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
