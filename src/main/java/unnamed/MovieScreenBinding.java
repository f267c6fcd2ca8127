/*
 * Holds typed references to the views of the movie_screen layout, so callers avoid repeated
 * lookups. inflate creates the layout, optionally adds it to a parent, and hands the layout root
 * to bind. bind looks up each required child by id and builds the binding. If any child is
 * missing, it reports the id and throws. The included fullscreen overlay is stored as its own
 * binding rather than as a view. Once built, every field is final and points into that one
 * inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public final class MovieScreenBinding implements ViewBinding {
/**
 * The inflated root, returned by getRoot; it is the same object as fullContainer.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final View dividerHome;

@NonNull
public final View dividerMovie;

@NonNull
public final EditText edtSearchVod;

@NonNull
public final FrameLayout fragmentContainer;

/**
 * Not looked up by id: bind assigns the root view itself here.
 */
@NonNull
public final ConstraintLayout fullContainer;

/**
 * Holds a nested binding, not a View; bind finds the include's root by
 * R.id.fullscreen_overlay_include and binds it.
 */
@NonNull
public final FullscreenOverlayBinding fullscreenOverlayInclude;

/**
 * Found by R.id.fundo_grid.
 */
@NonNull
public final View fundoGrid;

@NonNull
public final View gradientBottomOverlay;

@NonNull
public final View gradientOverlay;

@NonNull
public final View horizontalDivider;

/**
 * The two horizontal guidelines are found by R.id.horizontal_line1 and R.id.horizontal_line2. Like
 * every other child, bind fails if either is absent.
 */
@NonNull
public final Guideline horizontalLine1;

@NonNull
public final Guideline horizontalLine2;

@NonNull
public final ImageView imageBg;

@NonNull
public final ImageView imgMovieBackdrop;

@NonNull
public final LinearLayout layoutGenreYearRating;

@NonNull
public final ImageView logo;

@NonNull
public final ConstraintLayout lyDetalhes;

@NonNull
public final ProgressBar progressLoading;

@NonNull
public final RecyclerView recyclerCategory;

@NonNull
public final RecyclerView recyclerVod;

@NonNull
public final TextView txtHome;

@NonNull
public final TextView txtLoading;

@NonNull
public final TextView txtMovie;

@NonNull
public final TextView txtMovieDescription;

@NonNull
public final TextView txtMovieGenre;

@NonNull
public final TextView txtMovieName;

@NonNull
public final TextView txtMovieRating;

@NonNull
public final TextView txtMovieYear;

@NonNull
public final View verticalDivider1;

/**
 * Found by R.id.vertical_line1; it is the last lookup in bind.
 */
@NonNull
public final Guideline verticalLine1;

/**
 * Private, so only bind calls this, and only after every lookup succeeded; no field can therefore
 * be null.
 */
private MovieScreenBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull View dividerHome,
    @NonNull View dividerMovie,
    @NonNull EditText edtSearchVod,
    @NonNull FrameLayout fragmentContainer,
    @NonNull ConstraintLayout fullContainer,
    @NonNull FullscreenOverlayBinding fullscreenOverlayInclude,
    @NonNull View fundoGrid,
    @NonNull View gradientBottomOverlay,
    @NonNull View gradientOverlay,
    @NonNull View horizontalDivider,
    @NonNull Guideline horizontalLine1,
    @NonNull Guideline horizontalLine2,
    @NonNull ImageView imageBg,
    @NonNull ImageView imgMovieBackdrop,
    @NonNull LinearLayout layoutGenreYearRating,
    @NonNull ImageView logo,
    @NonNull ConstraintLayout lyDetalhes,
    @NonNull ProgressBar progressLoading,
    @NonNull RecyclerView recyclerCategory,
    @NonNull RecyclerView recyclerVod,
    @NonNull TextView txtHome,
    @NonNull TextView txtLoading,
    @NonNull TextView txtMovie,
    @NonNull TextView txtMovieDescription,
    @NonNull TextView txtMovieGenre,
    @NonNull TextView txtMovieName,
    @NonNull TextView txtMovieRating,
    @NonNull TextView txtMovieYear,
    @NonNull View verticalDivider1,
    @NonNull Guideline verticalLine1) {
  this.rootView = rootView;
  this.dividerHome = dividerHome;
  this.dividerMovie = dividerMovie;
  this.edtSearchVod = edtSearchVod;
  this.fragmentContainer = fragmentContainer;
  this.fullContainer = fullContainer;
  this.fullscreenOverlayInclude = fullscreenOverlayInclude;
  this.fundoGrid = fundoGrid;
  this.gradientBottomOverlay = gradientBottomOverlay;
  this.gradientOverlay = gradientOverlay;
  this.horizontalDivider = horizontalDivider;
  this.horizontalLine1 = horizontalLine1;
  this.horizontalLine2 = horizontalLine2;
  this.imageBg = imageBg;
  this.imgMovieBackdrop = imgMovieBackdrop;
  this.layoutGenreYearRating = layoutGenreYearRating;
  this.logo = logo;
  this.lyDetalhes = lyDetalhes;
  this.progressLoading = progressLoading;
  this.recyclerCategory = recyclerCategory;
  this.recyclerVod = recyclerVod;
  this.txtHome = txtHome;
  this.txtLoading = txtLoading;
  this.txtMovie = txtMovie;
  this.txtMovieDescription = txtMovieDescription;
  this.txtMovieGenre = txtMovieGenre;
  this.txtMovieName = txtMovieName;
  this.txtMovieRating = txtMovieRating;
  this.txtMovieYear = txtMovieYear;
  this.verticalDivider1 = verticalDivider1;
  this.verticalLine1 = verticalLine1;
}

/**
 * Returns the same object that fullContainer holds.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent and without attaching, so the root gets no layout params from a
 * parent.
 */
@NonNull
public static MovieScreenBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * With attachToParent true and a null parent, parent.addView throws NullPointerException.
 */
@NonNull
public static MovieScreenBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the layout root itself; with attach true LayoutInflater
  // would return the parent, and bind would search the wrong view.
  View root = inflater.inflate(R.layout.movie_screen, parent, false);
  // The root is added by hand only when asked, after inflation has used parent for layout params.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static MovieScreenBinding bind(@NonNull View rootView) {
  // Any missing view breaks out of the block and is reported below with its id.
  int id;
  // Each failed lookup breaks out of this block past the constructor call. At that point id still
  // holds the id just tried, so the error names exactly the missing view.
  missingId: {
    // Lookups run in this fixed order and stop at the first missing view. When several are
    // missing, only the first in this order is named.
    id = R.id.divider_home;
    View dividerHome = ViewBindings.findChildViewById(rootView, id);
    if (dividerHome == null) {
      break missingId;
    }

    id = R.id.divider_movie;
    View dividerMovie = ViewBindings.findChildViewById(rootView, id);
    if (dividerMovie == null) {
      break missingId;
    }

    id = R.id.edtSearchVod;
    EditText edtSearchVod = ViewBindings.findChildViewById(rootView, id);
    if (edtSearchVod == null) {
      break missingId;
    }

    id = R.id.fragmentContainer;
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      break missingId;
    }

    // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than reaching the missing-view report.
    ConstraintLayout fullContainer = (ConstraintLayout) rootView;

    id = R.id.fullscreen_overlay_include;
    View fullscreenOverlayInclude = ViewBindings.findChildViewById(rootView, id);
    if (fullscreenOverlayInclude == null) {
      break missingId;
    }
    // Only the included view's presence is checked here; its result, a FullscreenOverlayBinding,
    // is what the field stores.
    FullscreenOverlayBinding binding_fullscreenOverlayInclude = FullscreenOverlayBinding.bind(fullscreenOverlayInclude);

    id = R.id.fundo_grid;
    View fundoGrid = ViewBindings.findChildViewById(rootView, id);
    if (fundoGrid == null) {
      break missingId;
    }

    id = R.id.gradientBottomOverlay;
    View gradientBottomOverlay = ViewBindings.findChildViewById(rootView, id);
    if (gradientBottomOverlay == null) {
      break missingId;
    }

    id = R.id.gradientOverlay;
    View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
    if (gradientOverlay == null) {
      break missingId;
    }

    id = R.id.horizontalDivider;
    View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
    if (horizontalDivider == null) {
      break missingId;
    }

    id = R.id.horizontal_line1;
    Guideline horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
    if (horizontalLine1 == null) {
      break missingId;
    }

    id = R.id.horizontal_line2;
    Guideline horizontalLine2 = ViewBindings.findChildViewById(rootView, id);
    if (horizontalLine2 == null) {
      break missingId;
    }

    id = R.id.image_bg;
    ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
    if (imageBg == null) {
      break missingId;
    }

    id = R.id.imgMovieBackdrop;
    ImageView imgMovieBackdrop = ViewBindings.findChildViewById(rootView, id);
    if (imgMovieBackdrop == null) {
      break missingId;
    }

    id = R.id.layoutGenreYearRating;
    LinearLayout layoutGenreYearRating = ViewBindings.findChildViewById(rootView, id);
    if (layoutGenreYearRating == null) {
      break missingId;
    }

    id = R.id.logo;
    ImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      break missingId;
    }

    id = R.id.lyDetalhes;
    ConstraintLayout lyDetalhes = ViewBindings.findChildViewById(rootView, id);
    if (lyDetalhes == null) {
      break missingId;
    }

    id = R.id.progressLoading;
    ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
    if (progressLoading == null) {
      break missingId;
    }

    id = R.id.recyclerCategory;
    RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
    if (recyclerCategory == null) {
      break missingId;
    }

    id = R.id.recyclerVod;
    RecyclerView recyclerVod = ViewBindings.findChildViewById(rootView, id);
    if (recyclerVod == null) {
      break missingId;
    }

    id = R.id.txtHome;
    TextView txtHome = ViewBindings.findChildViewById(rootView, id);
    if (txtHome == null) {
      break missingId;
    }

    id = R.id.txtLoading;
    TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
    if (txtLoading == null) {
      break missingId;
    }

    id = R.id.txtMovie;
    TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
    if (txtMovie == null) {
      break missingId;
    }

    id = R.id.txtMovieDescription;
    TextView txtMovieDescription = ViewBindings.findChildViewById(rootView, id);
    if (txtMovieDescription == null) {
      break missingId;
    }

    id = R.id.txtMovieGenre;
    TextView txtMovieGenre = ViewBindings.findChildViewById(rootView, id);
    if (txtMovieGenre == null) {
      break missingId;
    }

    id = R.id.txtMovieName;
    TextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
    if (txtMovieName == null) {
      break missingId;
    }

    id = R.id.txtMovieRating;
    TextView txtMovieRating = ViewBindings.findChildViewById(rootView, id);
    if (txtMovieRating == null) {
      break missingId;
    }

    id = R.id.txtMovieYear;
    TextView txtMovieYear = ViewBindings.findChildViewById(rootView, id);
    if (txtMovieYear == null) {
      break missingId;
    }

    id = R.id.verticalDivider1;
    View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
    if (verticalDivider1 == null) {
      break missingId;
    }

    id = R.id.vertical_line1;
    Guideline verticalLine1 = ViewBindings.findChildViewById(rootView, id);
    if (verticalLine1 == null) {
      break missingId;
    }

    // Reached only when all lookups succeeded; the root is passed twice, as rootView and as
    // fullContainer.
    return new MovieScreenBinding((ConstraintLayout) rootView, dividerHome, dividerMovie,
        edtSearchVod, fragmentContainer, fullContainer, binding_fullscreenOverlayInclude, fundoGrid,
        gradientBottomOverlay, gradientOverlay, horizontalDivider, horizontalLine1, horizontalLine2,
        imageBg, imgMovieBackdrop, layoutGenreYearRating, logo, lyDetalhes, progressLoading,
        recyclerCategory, recyclerVod, txtHome, txtLoading, txtMovie, txtMovieDescription,
        txtMovieGenre, txtMovieName, txtMovieRating, txtMovieYear, verticalDivider1,
        verticalLine1);
  }
  // Resources.getResourceName turns the numeric id into its readable package:type/entry name for
  // the message.
  String missingId = rootView.getResources().getResourceName(id);
  // The message goes to ErrorReporter.report before the throw, so it is passed on even if a caller
  // catches the exception.
  ErrorReporter.report("Missing required view with ID: ".concat(missingId));
  // Throwing instead of returning null means callers never receive a partly bound screen.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
