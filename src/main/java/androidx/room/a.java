/*
 * Defines a Binder callback interface with one one-way method that carries an array of table
 * names, plus a stub for the receiving side and a proxy for the calling side. q0 turns an IBinder
 * into this interface: it returns the in-process object when the descriptor matches, and otherwise
 * wraps the binder in the proxy. The proxy writes the token and the array and sends code 1. The
 * stub checks the token, reads the array and calls B.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface a extends IInterface {
   String h = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void B(String[] tables) throws RemoteException;

   public abstract static class b extends Binder implements a {
      public static final int j = 1;

      public b() {
         this.attachInterface(this, h);
      }

      public static a q0(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface(h);
            return (a)(local != null && local instanceof a ? (a)local : new a_2(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = h;
         // Codes 1 through 0x00FFFFFF are user calls, so only those must carry the interface
         // token. The descriptor query code below arrives without one.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
         }

         // 1598968902 is the standard Binder interface query, answered with the descriptor string.
         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         } else {
            this.B(data.createStringArray());
            return true;
         }
      }

      public static class a_2 implements a {
         public IBinder j;

         public a_2(IBinder remote) {
            this.j = remote;
         }

         public IBinder asBinder() {
            return this.j;
         }

         public String q0() {
            return a.h;
         }

         public void B(String[] tables) throws RemoteException {
            Parcel data = Parcel.obtain();

            try {
               data.writeInterfaceToken(a.h);
               data.writeStringArray(tables);
               // FLAG_ONEWAY means no reply parcel is used, so the call returns without waiting
               // for B to run.
               this.j.transact(1, data, (Parcel)null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }

         }
      }
   }

   public static class a_2 implements a {
      public IBinder asBinder() {
         return null;
      }

      public void B(String[] tables) throws RemoteException {
      }
   }
}
