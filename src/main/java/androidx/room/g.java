package androidx.room;

import java.lang.ref.WeakReference;
import java.util.Set;

import unnamed.NeverNull;

/**
 * Holds the observer weakly, so registration alone does not keep it alive.
 */
public final class g extends c.c_2 {
   @NeverNull
   public final c b;
   @NeverNull
   public final WeakReference<c.c_2> c;

   public g(@NeverNull c tracker, @NeverNull c.c_2 observer) {
      super(observer.a);
      this.b = tracker;
      this.c = new WeakReference<>(observer);
   }

   @Override
   public void c(@NeverNull Set<String> tables) {
      c.c_2 observer = this.c.get();
      if (observer == null) {
         // The wrapped observer was collected, so this wrapper unregisters itself.
         this.b.E(this);
      } else {
         observer.c(tables);
      }

   }
}
