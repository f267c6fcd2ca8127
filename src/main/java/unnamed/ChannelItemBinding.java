/*
 * Holds typed references to the views of one channel list row, inflated from the channel_item
 * layout. Both inflate overloads create the row view and pass it to bind, which finds the channel
 * icon, favorite icon and name children by ID and wraps them together with the root. If any child
 * is missing, bind reports the missing resource name and throws instead of returning a partial
 * binding. getRoot returns the LinearLayout that bind cast from the given view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView favoriteIcon;

  private ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChannelIcon,
      @NonNull ImageView imgFavoriteIcon, @NonNull TextView txtChannelName) {
    this.rootView = rootView;
    this.channelIcon = imgChannelIcon;
    this.favoriteIcon = imgFavoriteIcon;
    this.channelName = txtChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NullAllowed ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view explicitly below, so parent may be null
    // only when attachToParent is false; otherwise parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the labelled block leaves id
    // holding the first missing view's ID, which is then turned into a resource name for the
    // message.
    missingId: {
      id = R.id.img_channel_icon;
      ImageView imgChannelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChannelIcon == null) {
        break missingId;
      }

      id = R.id.img_favorite_icon;
      ImageView imgFavoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.txt_channel_name;
      TextView txtChannelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtChannelName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type throws
      // ClassCastException here even when all children were found.
      return new ChannelItemBinding((LinearLayout) rootView, imgChannelIcon, imgFavoriteIcon,
          txtChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
