/*
 * Loads a list of native libraries once per instance, and leaves the actual loading to the
 * subclass's loadLibrary. load and setLibraries are synchronized on the instance, so the list can
 * only be changed until load has run.
 */
package unnamed;

import java.util.Arrays;

import androidx.annotation.Keep;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

@Keep
public abstract class NativeLibraryLoader {
   public static final String TAG = "LibraryLoader";
   public boolean loaded;
   public boolean loadSucceeded;
   public String[] libraries;

   public NativeLibraryLoader(String... libraries) {
      this.libraries = libraries;
   }

   public abstract void loadLibrary(String library);

   public synchronized boolean load() {
      if (this.loaded) {
         return this.loadSucceeded;
      } else {
         // This is set before any attempt, so a failed load is not retried and later calls return
         // the stored false.
         this.loaded = true;

         try {
            int index = 0;
            String[] libs = this.libraries;

            for(int count = libs.length; index < count; ++index) {
               String library = libs[index];
               this.loadLibrary(library);
            }

            this.loadSucceeded = true;
         } catch (UnsatisfiedLinkError e) {
            Log.e("LibraryLoader", "Failed to load " + Arrays.toString(this.libraries));
         }

         return this.loadSucceeded;
      }
   }

   public synchronized void setLibraries(String... libraries) {
      Assertions.checkState(!this.loaded, "Cannot set libraries after loading");
      this.libraries = libraries;
   }
}
