/*
 * Binds the views of a search screen layout: a back button, a search field, a progress bar, three
 * result lists with section headers, and a title, subtitle, logo and scroll container. inflate
 * builds the view tree from a resource and passes its root to bind. bind looks up each child by id
 * and constructs a binding only when every lookup succeeds. Otherwise it reports the missing id
 * and throws. All fields are final and set once by the private constructor, so instances come only
 * from inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * Implements ViewBinding so callers can reach the root through getRoot alongside the typed child
 * fields.
 */
public final class SearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root for both this and
   * searchRoot, so the two refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText edtGlobalSearch;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerLiveResults;

  @NonNull
  public final RecyclerView recyclerSeriesResults;

  @NonNull
  public final RecyclerView recyclerVodResults;

  @NonNull
  public final ImageView searchLogo;

  @NonNull
  public final ConstraintLayout searchRoot;

  @NonNull
  public final ScrollView searchScroll;

  @NonNull
  public final TextView txtSearchSubtitle;

  @NonNull
  public final TextView txtSearchTitle;

  @NonNull
  public final TextView txtSectionLive;

  @NonNull
  public final TextView txtSectionSeries;

  @NonNull
  public final TextView txtSectionVod;

  /**
   * Stores arguments without checks; non-null values are guaranteed only because bind rejects
   * every missing child before calling here.
   */
  private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText edtGlobalSearch, @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerLiveResults, @NonNull RecyclerView recyclerSeriesResults,
      @NonNull RecyclerView recyclerVodResults, @NonNull ImageView searchLogo,
      @NonNull ConstraintLayout searchRoot, @NonNull ScrollView searchScroll,
      @NonNull TextView txtSearchSubtitle, @NonNull TextView txtSearchTitle,
      @NonNull TextView txtSectionLive, @NonNull TextView txtSectionSeries,
      @NonNull TextView txtSectionVod) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.edtGlobalSearch = edtGlobalSearch;
    this.progressLoading = progressLoading;
    this.recyclerLiveResults = recyclerLiveResults;
    this.recyclerSeriesResults = recyclerSeriesResults;
    this.recyclerVodResults = recyclerVodResults;
    this.searchLogo = searchLogo;
    this.searchRoot = searchRoot;
    this.searchScroll = searchScroll;
    this.txtSearchSubtitle = txtSearchSubtitle;
    this.txtSearchTitle = txtSearchTitle;
    this.txtSectionLive = txtSectionLive;
    this.txtSectionSeries = txtSectionSeries;
    this.txtSectionVod = txtSectionVod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, so the returned root is
    // the inflated layout rather than the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(ResourceIds.Menu.search, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // the code after the block uses it. For example, if btnBack is found but edtGlobalSearch is
    // not, id equals ResourceIds.Layout.edtGlobalSearch when control reaches the report.
    missingId: {
      id = ResourceIds.Layout.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.Layout.edtGlobalSearch;
      EditText edtGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtGlobalSearch == null) {
        break missingId;
      }

      id = ResourceIds.Layout.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = ResourceIds.Layout.recyclerLiveResults;
      RecyclerView recyclerLiveResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLiveResults == null) {
        break missingId;
      }

      id = ResourceIds.Layout.recyclerSeriesResults;
      RecyclerView recyclerSeriesResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeriesResults == null) {
        break missingId;
      }

      id = ResourceIds.Layout.recyclerVodResults;
      RecyclerView recyclerVodResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVodResults == null) {
        break missingId;
      }

      id = ResourceIds.Layout.searchLogo;
      ImageView searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      // searchRoot is the root itself rather than a child, so there is no lookup or null check;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout searchRoot = (ConstraintLayout) rootView;

      id = ResourceIds.Layout.searchScroll;
      ScrollView searchScroll = ViewBindings.findChildViewById(rootView, id);
      if (searchScroll == null) {
        break missingId;
      }

      id = ResourceIds.Layout.txtSearchSubtitle;
      TextView txtSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.Layout.txtSearchTitle;
      TextView txtSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTitle == null) {
        break missingId;
      }

      id = ResourceIds.Layout.txtSectionLive;
      TextView txtSectionLive = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionLive == null) {
        break missingId;
      }

      id = ResourceIds.Layout.txtSectionSeries;
      TextView txtSectionSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionSeries == null) {
        break missingId;
      }

      id = ResourceIds.Layout.txtSectionVod;
      TextView txtSectionVod = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionVod == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null values.
      return new SearchBinding((ConstraintLayout) rootView, btnBack, edtGlobalSearch,
          progressLoading, recyclerLiveResults, recyclerSeriesResults, recyclerVodResults,
          searchLogo, searchRoot, searchScroll, txtSearchSubtitle, txtSearchTitle,
          txtSectionLive, txtSectionSeries, txtSectionVod);
    }
    // Resolves the failing id to its resource name for the message and passes it to
    // ErrorReporter.report before the throw below.
    ErrorReporter.report("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Fails with the same message, so a layout missing any required child never yields a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
