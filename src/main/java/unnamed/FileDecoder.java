/*
 * Glide can register this for File-to-File decoding: handles returns true for every source, so it
 * never declines. decode ignores width, height and options.
 */
package unnamed;

import java.io.File;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

/** Passes a {@code File} source through unchanged as a resource. */
public class FileDecoder implements ResourceDecoder<File, File> {

  public FileDecoder() {
  }

  @Override
  public boolean handles(@NonNull File source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<File> decode(
      @NonNull File source, int width, int height, @NonNull Options options) {
    return new FileResource(source);
  }

  /**
   * The int argument is ignored; this builds the same decoder as the no-argument constructor.
   */
  public FileDecoder(int unused) {
  }
}
