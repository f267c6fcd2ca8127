/*
 * Handles the result of one series cover load in Glide. On success it makes the holder's cover
 * fully opaque and lets Glide show the image. On failure it shows the placeholder instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.fenriren.zyon.R;
import com.fenriren.zyon.models.SeriesStream;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CoverLoadListener implements RequestListener<Drawable> {
   final SeriesStream stream;
   final SeriesAdapter.SeriesViewHolder holder;

   public CoverLoadListener(SeriesStream stream, SeriesAdapter.SeriesViewHolder holder) {
      this.stream = stream;
      this.holder = holder;
   }

   /**
    * Returning false leaves Glide to place the loaded image into the target as usual.
    */
   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      this.stream.getTitle();
      SeriesAdapter.SeriesViewHolder.getCoverImage(this.holder).setAlpha(1.0F);
      return false;
   }

   /**
    * Returning true stops Glide's own failure handling. The null tag lets the next bind of this
    * series request the cover again.
    */
   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      this.stream.getTitle();
      if (e != null) {
         e.getMessage();
      }

      SeriesAdapter.SeriesViewHolder.getCoverImage(this.holder).setImageResource(R.drawable.placeholder_cover);
      SeriesAdapter.SeriesViewHolder.getCoverImage(this.holder).setAlpha(1.0F);
      SeriesAdapter.SeriesViewHolder.getCoverImage(this.holder).setTag(null);
      return true;
   }
}
