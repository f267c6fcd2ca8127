/*
 * Wraps an observer through a weak reference, so holding this wrapper does not keep the observer
 * reachable, and forwards each invalidation while the observer still exists.
 */
package androidx.room;

import java.lang.ref.WeakReference;
import java.util.Set;
import androidx.annotation.NonNull;


public final class g extends InvalidationTracker.Observer {
   @NonNull
   public final InvalidationTracker b;
   @NonNull
   public final WeakReference<InvalidationTracker.Observer> c;

   public g(@NonNull InvalidationTracker tracker, @NonNull InvalidationTracker.Observer observer) {
      // Takes the wrapped observer's table names so the wrapper watches the same tables.
      super(observer.getTables$room_runtime_release());
      this.b = tracker;
      this.c = new WeakReference<>(observer);
   }

   @Override
   public void onInvalidated(@NonNull Set<String> tables) {
      InvalidationTracker.Observer observer = this.c.get();
      if (observer == null) {
         // The wrapped observer was collected, so this wrapper unregisters itself.
         this.b.removeObserver(this);
      } else {
         observer.onInvalidated(tables);
      }

   }
}
