/*
 * Pairs an observer with the parallel arrays of table ids and names it watches, and forwards
 * invalidations only for those tables. c takes changed ids and d takes changed names. Each builds
 * the matching subset of watched names and calls onInvalidated only when that subset is non-empty.
 * With one watched table, both reuse the prebuilt one-name set in field d rather than building a
 * new set.
 */
package androidx.room;

import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import androidx.annotation.NonNull;


@SourceDebugExtension("SMAP\nInvalidationTracker.android.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InvalidationTracker.android.kt\nandroidx/room/ObserverWrapper\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,592:1\n13497#2,3:593\n1755#3,3:596\n1863#3,2:599\n*S KotlinDebug\n*F\n+ 1 InvalidationTracker.android.kt\nandroidx/room/ObserverWrapper\n*L\n532#1:593,3\n550#1:596,3\n558#1:599,2\n*E\n")
public final class e {
   @NonNull
   public final InvalidationTracker.Observer a;
   @NonNull
   public final int[] b;
   @NonNull
   public final String[] c;
   @NonNull
   public final Set<String> d;

   public e(@NonNull InvalidationTracker.Observer observer, @NonNull int[] tableIds, @NonNull String[] tableNames) {
      this.a = observer;
      this.b = tableIds;
      this.c = tableNames;
      if (tableIds.length != tableNames.length) {
         throw new IllegalStateException("Check failed.");
      }

      // Built once so the one-table case hands the same set to the observer on every match. It is
      // empty when no names are given.
      this.d = tableNames.length != 0 ? SetsKt.setOf(tableNames[0]) : EmptySet.INSTANCE;
   }

   @NonNull
   public final InvalidationTracker.Observer a() {
      return this.a;
   }

   @NonNull
   public final int[] b() {
      return this.b;
   }

   public final void c(@NonNull Set<Integer> tableIds) {
      int length = this.b.length;
      Set matched;
      if (length != 0) {
         if (length != 1) {
            Set<String> builder = SetsKt.createSetBuilder();
            int[] ids = this.b;
            int count = ids.length;
            // nameIndex moves in step with i, so the name at a matching id's position is added.
            // For example, ids {3,7}, names {"a","b"} and changed {7} give {"b"}.
            int nameIndex = 0;

            for (int i = 0; i < count; ++i) {
               int id = ids[i];
               if (tableIds.contains(id)) {
                  builder.add(this.c[nameIndex]);
               }

               ++nameIndex;
            }

            matched = SetsKt.build(builder);
         } else {
            if (tableIds.contains(this.b[0])) {
               matched = this.d;
            } else {
               matched = EmptySet.INSTANCE;
            }
         }
      } else {
         matched = EmptySet.INSTANCE;
      }

      if (!matched.isEmpty()) {
         this.a.onInvalidated(matched);
      }

   }

   public final void d(@NonNull Set<String> tableNames) {
      int length = this.c.length;
      Set matched;
      if (length != 0) {
         if (length != 1) {
            Set<String> builder = SetsKt.createSetBuilder();
            for (String name : tableNames) {
               for (String candidate : this.c) {
                  // The match ignores case, and the observer receives the watched spelling, not
                  // the caller's. break stops at the first hit, so each changed name adds at most
                  // one entry.
                  if (StringsKt.equals(candidate, name, true)) {
                     builder.add(candidate);
                     break;
                  }
               }
            }

            matched = SetsKt.build(builder);
         } else {
            // A single observed table: notify only when any given name matches it.
            matched = EmptySet.INSTANCE;
            Iterator<String> iterator = tableNames.iterator();
            while (iterator.hasNext()) {
               if (StringsKt.equals(iterator.next(), this.c[0], true)) {
                  matched = this.d;
                  break;
               }
            }
         }
      } else {
         matched = EmptySet.INSTANCE;
      }

      if (!matched.isEmpty()) {
         this.a.onInvalidated(matched);
      }

   }
}
