/*
 * Holds typed references to the views of the series detail layout so callers can reach them
 * without repeated id lookups. The inflate methods build the view tree from a layout resource and
 * hand its root to bind. bind resolves each child by id in a fixed order and casts it to its
 * expected widget type. Once every lookup succeeds, it passes the views to the private
 * constructor. One missing view stops binding with a reported error and a NullPointerException, so
 * no partly filled object is ever returned. The included overlay gets its own binding object,
 * built from its view during the same pass.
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

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding by returning the layout's top ConstraintLayout from getRoot. Instances
 * come only from bind, since the constructor is private.
 */
public final class FragmentSeriesDetailBinding implements ViewBinding {
   /**
    * Top view of the bound tree, returned by getRoot. bind fills it by casting the view it was
    * given, so that view must be a ConstraintLayout or a ClassCastException is thrown.
    */
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Each public field is final and set once in the constructor, so a binding always refers to the
    * same view objects. To cover a new view tree, call bind again for a fresh instance.
    */
   @NonNull
   public final View dividerHome;
   @NonNull
   public final View dividerSeries;
   /**
    * The only EditText here. The lookup result is cast to EditText, so a plain TextView carrying
    * that id would throw ClassCastException.
    */
   @NonNull
   public final EditText edtSearchSeries;
   @NonNull
   public final FrameLayout fragmentContainer;
   /**
    * The same object as rootView: bind passes its cast root for both constructor arguments instead
    * of looking this id up.
    */
   @NonNull
   public final ConstraintLayout fullContainer;
   /**
    * A binding for the included overlay layout, not a plain view. It is built from the included
    * view by FullscreenOverlayBinding.bind during this class's bind.
    */
   @NonNull
   public final FullscreenOverlayBinding fullscreenOverlayInclude;
   @NonNull
   public final View fundoGrid;
   @NonNull
   public final View gradientBottomOverlaySeries;
   @NonNull
   public final View gradientOverlay;
   @NonNull
   public final View horizontalDivider;
   /**
    * Guideline lookups take the same cast-and-check path as any other view. A non-Guideline view
    * with that id fails at the cast with ClassCastException, not at the null check.
    */
   @NonNull
   public final Guideline horizontalLine1;
   @NonNull
   public final Guideline horizontalLine2;
   @NonNull
   public final ImageView imageBg;
   @NonNull
   public final ImageView imgSeriesBackdrop;
   @NonNull
   public final LinearLayout layoutGenreYearRating;
   @NonNull
   public final ImageView logo;
   /**
    * Unlike fullContainer, this ConstraintLayout comes from its own id lookup, so it is a separate
    * view inside the root.
    */
   @NonNull
   public final ConstraintLayout lyDetalhes;
   /**
    * progressLoading and txtLoading are bound like the rest. This class never changes their
    * visibility or text, so any loading state is handled by the code holding the binding.
    */
   @NonNull
   public final ProgressBar progressLoading;
   /**
    * Both RecyclerView fields are bound as views only. This class sets no adapter or layout
    * manager on them.
    */
   @NonNull
   public final RecyclerView recyclerCategory;
   @NonNull
   public final RecyclerView recyclerSeries;
   @NonNull
   public final TextView txtHome;
   @NonNull
   public final TextView txtLoading;
   @NonNull
   public final TextView txtSeries;
   @NonNull
   public final TextView txtSeriesDescription;
   @NonNull
   public final TextView txtSeriesGenre;
   @NonNull
   public final TextView txtSeriesName;
   @NonNull
   public final TextView txtSeriesRating;
   @NonNull
   public final TextView txtSeriesYear;
   @NonNull
   public final View verticalDivider1;
   @NonNull
   public final Guideline verticalLine1;

   /**
    * Private, so a binding only comes from bind, which has already checked every argument for
    * null. The parameter order must match the call in bind exactly: several parameters share a
    * type, and swapping them would still compile.
    */
   private FragmentSeriesDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View dividerHome,
      @NonNull View dividerSeries,
      @NonNull EditText edtSearchSeries,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout fullContainer,
      @NonNull FullscreenOverlayBinding fullscreenOverlayInclude,
      @NonNull View fundoGrid,
      @NonNull View gradientBottomOverlaySeries,
      @NonNull View gradientOverlay,
      @NonNull View horizontalDivider,
      @NonNull Guideline horizontalLine1,
      @NonNull Guideline horizontalLine2,
      @NonNull ImageView imageBg,
      @NonNull ImageView imgSeriesBackdrop,
      @NonNull LinearLayout layoutGenreYearRating,
      @NonNull ImageView logo,
      @NonNull ConstraintLayout lyDetalhes,
      @NonNull ProgressBar progressLoading,
      @NonNull RecyclerView recyclerCategory,
      @NonNull RecyclerView recyclerSeries,
      @NonNull TextView txtHome,
      @NonNull TextView txtLoading,
      @NonNull TextView txtSeries,
      @NonNull TextView txtSeriesDescription,
      @NonNull TextView txtSeriesGenre,
      @NonNull TextView txtSeriesName,
      @NonNull TextView txtSeriesRating,
      @NonNull TextView txtSeriesYear,
      @NonNull View verticalDivider1,
      @NonNull Guideline verticalLine1
   ) {
      // Plain field stores with no checks. The non-null guarantee comes from bind's chain of null
      // tests, not from here.
      this.rootView = rootView;
      this.dividerHome = dividerHome;
      this.dividerSeries = dividerSeries;
      this.edtSearchSeries = edtSearchSeries;
      this.fragmentContainer = fragmentContainer;
      this.fullContainer = fullContainer;
      this.fullscreenOverlayInclude = fullscreenOverlayInclude;
      this.fundoGrid = fundoGrid;
      this.gradientBottomOverlaySeries = gradientBottomOverlaySeries;
      this.gradientOverlay = gradientOverlay;
      this.horizontalDivider = horizontalDivider;
      this.horizontalLine1 = horizontalLine1;
      this.horizontalLine2 = horizontalLine2;
      this.imageBg = imageBg;
      this.imgSeriesBackdrop = imgSeriesBackdrop;
      this.layoutGenreYearRating = layoutGenreYearRating;
      this.logo = logo;
      this.lyDetalhes = lyDetalhes;
      this.progressLoading = progressLoading;
      this.recyclerCategory = recyclerCategory;
      this.recyclerSeries = recyclerSeries;
      this.txtHome = txtHome;
      this.txtLoading = txtLoading;
      this.txtSeries = txtSeries;
      this.txtSeriesDescription = txtSeriesDescription;
      this.txtSeriesGenre = txtSeriesGenre;
      this.txtSeriesName = txtSeriesName;
      this.txtSeriesRating = txtSeriesRating;
      this.txtSeriesYear = txtSeriesYear;
      this.verticalDivider1 = verticalDivider1;
      this.verticalLine1 = verticalLine1;
   }

   /**
    * Looks up each required view under rootView by id, one at a time. The first lookup that finds
    * nothing ends the chain: that view's resource name is reported and NullPointerException is
    * thrown.
    */
   @NonNull
   public static FragmentSeriesDetailBinding bind(@NonNull View rootView) {
      // Each step assigns id first and only then looks the view up. Keep that order when adding
      // views, because the failure message after the chain reads whatever id holds.
      int id = ResourceIds.Layout.dividerHome;
      View dividerHome = ViewBindings.findChildViewById(rootView, id);
      if (dividerHome != null) {
         id = ResourceIds.Layout.dividerSeries;
         View dividerSeries = ViewBindings.findChildViewById(rootView, id);
         if (dividerSeries != null) {
            id = ResourceIds.Layout.edtSearchSeries;
            // The cast runs before the null test. A null result passes through the cast, but a
            // view of another type throws ClassCastException here and skips the report below.
            EditText edtSearchSeries = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (edtSearchSeries != null) {
               id = ResourceIds.Layout.fragmentContainer;
               FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (fragmentContainer != null) {
                  // The root is cast only after the four lookups before it succeed. This cast is
                  // unchecked, so a rootView that is not a ConstraintLayout throws
                  // ClassCastException here instead of producing the missing-view error.
                  ConstraintLayout root = (ConstraintLayout)rootView;
                  id = ResourceIds.Layout.fullscreenOverlayInclude;
                  // The include is located by its id like any child view. The view found here is
                  // the root of the included layout, not the binding stored in the field.
                  View fullscreenOverlayView = ViewBindings.findChildViewById(rootView, id);
                  if (fullscreenOverlayView != null) {
                     // Nothing here catches exceptions, so anything FullscreenOverlayBinding.bind
                     // throws leaves this method before the remaining lookups run.
                     FullscreenOverlayBinding fullscreenOverlayInclude = FullscreenOverlayBinding.bind(fullscreenOverlayView);
                     id = ResourceIds.Layout.fundoGrid;
                     // From here on the pattern repeats unchanged, one nested if per view. Adding
                     // a view means adding one more lookup, null test and closing brace in the
                     // same position as its constructor argument.
                     View fundoGrid = ViewBindings.findChildViewById(rootView, id);
                     if (fundoGrid != null) {
                        id = ResourceIds.Layout.gradientBottomOverlaySeries;
                        View gradientBottomOverlaySeries = ViewBindings.findChildViewById(rootView, id);
                        if (gradientBottomOverlaySeries != null) {
                           id = ResourceIds.Layout.gradientOverlay;
                           View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
                           if (gradientOverlay != null) {
                              id = ResourceIds.Layout.horizontalDivider;
                              View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
                              if (horizontalDivider != null) {
                                 id = ResourceIds.Layout.horizontalLine1;
                                 Guideline horizontalLine1 = (Guideline)ViewBindings.findChildViewById(rootView, id);
                                 if (horizontalLine1 != null) {
                                    id = ResourceIds.Layout.horizontalLine2;
                                    Guideline horizontalLine2 = (Guideline)ViewBindings.findChildViewById(rootView, id);
                                    if (horizontalLine2 != null) {
                                       id = ResourceIds.Layout.imageBg;
                                       ImageView imageBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (imageBg != null) {
                                          id = ResourceIds.Layout.imgSeriesBackdrop;
                                          ImageView imgSeriesBackdrop = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          if (imgSeriesBackdrop != null) {
                                             id = ResourceIds.Layout.layoutGenreYearRating;
                                             LinearLayout layoutGenreYearRating = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                             if (layoutGenreYearRating != null) {
                                                id = ResourceIds.Layout.logo;
                                                ImageView logo = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (logo != null) {
                                                   id = ResourceIds.Layout.lyDetalhes;
                                                   ConstraintLayout lyDetalhes = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (lyDetalhes != null) {
                                                      id = ResourceIds.Layout.progressLoading;
                                                      ProgressBar progressLoading = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                                      if (progressLoading != null) {
                                                         id = ResourceIds.Layout.recyclerCategory;
                                                         RecyclerView recyclerCategory = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                         if (recyclerCategory != null) {
                                                            id = ResourceIds.Layout.recyclerSeries;
                                                            RecyclerView recyclerSeries = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                            if (recyclerSeries != null) {
                                                               id = ResourceIds.Layout.txtHome;
                                                               TextView txtHome = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (txtHome != null) {
                                                                  id = ResourceIds.Layout.txtLoading;
                                                                  TextView txtLoading = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (txtLoading != null) {
                                                                     id = ResourceIds.Layout.txtSeries;
                                                                     TextView txtSeries = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (txtSeries != null) {
                                                                        id = ResourceIds.Layout.txtSeriesDescription;
                                                                        TextView txtSeriesDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtSeriesDescription != null) {
                                                                           id = ResourceIds.Layout.txtSeriesGenre;
                                                                           TextView txtSeriesGenre = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                           if (txtSeriesGenre != null) {
                                                                              id = ResourceIds.Layout.txtSeriesName;
                                                                              TextView txtSeriesName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                              if (txtSeriesName != null) {
                                                                                 id = ResourceIds.Layout.txtSeriesRating;
                                                                                 TextView txtSeriesRating = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (txtSeriesRating != null) {
                                                                                    id = ResourceIds.Layout.txtSeriesYear;
                                                                                    TextView txtSeriesYear = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtSeriesYear != null) {
                                                                                       id = ResourceIds.Layout.verticalDivider1;
                                                                                       View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (verticalDivider1 != null) {
                                                                                          id = ResourceIds.Layout.verticalLine1;
                                                                                          // The last lookup. The constructor call is reached
                                                                                          // only when this and every earlier lookup found a
                                                                                          // view, so a returned binding has all its fields
                                                                                          // set.
                                                                                          Guideline verticalLine1 = (Guideline)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (verticalLine1 != null) {
                                                                                             // root is passed twice, for rootView and for
                                                                                             // fullContainer. Argument positions must line up
                                                                                             // one-for-one with the constructor's parameters.
                                                                                             return new FragmentSeriesDetailBinding(
                                                                                                root,
                                                                                                dividerHome,
                                                                                                dividerSeries,
                                                                                                edtSearchSeries,
                                                                                                fragmentContainer,
                                                                                                root,
                                                                                                fullscreenOverlayInclude,
                                                                                                fundoGrid,
                                                                                                gradientBottomOverlaySeries,
                                                                                                gradientOverlay,
                                                                                                horizontalDivider,
                                                                                                horizontalLine1,
                                                                                                horizontalLine2,
                                                                                                imageBg,
                                                                                                imgSeriesBackdrop,
                                                                                                layoutGenreYearRating,
                                                                                                logo,
                                                                                                lyDetalhes,
                                                                                                progressLoading,
                                                                                                recyclerCategory,
                                                                                                recyclerSeries,
                                                                                                txtHome,
                                                                                                txtLoading,
                                                                                                txtSeries,
                                                                                                txtSeriesDescription,
                                                                                                txtSeriesGenre,
                                                                                                txtSeriesName,
                                                                                                txtSeriesRating,
                                                                                                txtSeriesYear,
                                                                                                verticalDivider1,
                                                                                                verticalLine1
                                                                                             );
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the view that was not found
      ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // Example: if txtHome is absent, every lookup before it succeeded and id equals the txtHome
      // id. Both the report and the exception then carry that view's resource name, which is
      // resolved once for each message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static FragmentSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the layout's root gets no layout params
      // from a container. bind still runs and can throw as described above.
      return inflate(inflater, null, false);
   }

   /**
    * Three-argument form; the one-argument overload calls it with a null parent and attachToParent
    * false.
    */
   @NonNull
   public static FragmentSeriesDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // attachToRoot is always false here, so inflate returns the layout's own root rather than
      // the parent. A non-null parent is still passed so LayoutInflater can build layout params
      // for the root.
      View view = inflater.inflate(ResourceIds.Menu.fragment_series_detail, parent, false);
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent) {
         // The view is attached before bind runs, so it is already in the parent even if bind then
         // throws.
         parent.addView(view);
      }

      // bind receives the inflated root itself, which is why that root must be the
      // ConstraintLayout bind casts it to.
      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the ConstraintLayout stored at construction, the same object as fullContainer.
      return this.rootView;
   }
}
