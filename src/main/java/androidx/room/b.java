/*
 * Defines a Binder service contract with a stub that dispatches incoming transactions and a proxy
 * that marshals outgoing ones. Code 1 carries f0: a callback binder and a name go in, and an int
 * comes back. Code 2 carries o0: a callback and an int go in, and the caller waits for completion.
 * Code 3 carries W: an int and a table-name array go out one-way. Both sides must agree on these
 * codes and on the order in which each argument is written and read.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface b extends IInterface {
   String i = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

   void W(int id, String[] tables) throws RemoteException;

   int f0(androidx.room.a callback, String name) throws RemoteException;

   void o0(androidx.room.a callback, int id) throws RemoteException;

   public abstract static class b_2 extends Binder implements b {
      public static final int l = 3;
      public static final int j = 1;
      public static final int k = 2;

      public b_2() {
         this.attachInterface(this, i);
      }

      public static b q0(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(i);
            return (b)(local != null && local instanceof b ? (b)local : new a(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = i;
         // Only user transaction codes need the token check. The interface query at 1598968902
         // arrives without one.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
         }

         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         } else if (code != 1) {
            if (code != 2) {
               if (code != 3) {
                  return super.onTransact(code, data, reply, flags);
               }
               // Code 3 is sent one-way, so nothing is written to the reply.
               this.W(data.readInt(), data.createStringArray());
               return true;
            } else {
               // The raw binder is turned back into a callback by q0, which may yield the local
               // object or a proxy. writeNoException lets the caller's readException pass.
               this.o0(androidx.room.a.b.q0(data.readStrongBinder()), data.readInt());
               reply.writeNoException();
               return true;
            }
         } else {
            // The reply holds the no-exception marker and then the int, the same order in which
            // the f0 proxy reads them.
            int result = this.f0(androidx.room.a.b.q0(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
         }
      }

      public static class a implements b {
         public IBinder j;

         public a(IBinder remote) {
            this.j = remote;
         }

         public IBinder asBinder() {
            return this.j;
         }

         public void W(int id, String[] tables) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(b.i);
               data.writeInt(id);
               data.writeStringArray(tables);
               this.j.transact(3, data, (Parcel)null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }

         }

         public String q0() {
            return b.i;
         }

         public int f0(androidx.room.a callback, String name) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken(b.i);
               data.writeStrongInterface(callback);
               data.writeString(name);
               this.j.transact(1, data, reply, 0);
               // readException rethrows any exception the service wrote, before the result is
               // read.
               reply.readException();
               result = reply.readInt();
            } finally {
               // Both parcels are recycled even when transact or readException throws.
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public void o0(androidx.room.a callback, int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(b.i);
               data.writeStrongInterface(callback);
               data.writeInt(id);
               this.j.transact(2, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * Default implementation whose methods do nothing, whose f0 returns 0 and whose asBinder
    * returns null.
    */
   public static class a implements b {
      public IBinder asBinder() {
         return null;
      }

      public void W(int id, String[] tables) throws RemoteException {
      }

      public int f0(androidx.room.a callback, String name) throws RemoteException {
         return 0;
      }

      public void o0(androidx.room.a callback, int id) throws RemoteException {
      }
   }
}
