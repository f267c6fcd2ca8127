/*
 * Ties the views of the playlist layout to typed fields. inflate builds
 * ResourceIds.Layout.playlist, adds it to a parent if asked, and passes the root to bind. bind
 * looks up each child by resource id in a fixed order and builds the binding only when every
 * lookup is non-null. Otherwise it reports the first missing id through ErrorReporter and throws.
 * The result holds the root, which must be a ConstraintLayout, and twenty child views, all final.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public final class PlaylistBinding implements ViewBinding {
   /**
    * This is the view passed to bind, cast to ConstraintLayout; getRoot returns it, and it is not
    * one of the looked-up children.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each public view field from here on is set once by the private constructor from a successful
    * lookup in bind, so none is null on a built binding.
    */
   @NonNull
   public final AppCompatButton btnPagar;

   @NonNull
   public final AppCompatButton btnReload;

   @NonNull
   public final AppCompatButton btnSuporte;

   @NonNull
   public final TextView device;

   @NonNull
   public final ImageView imageBack;

   @NonNull
   public final ImageView imageBg;

   @NonNull
   public final ImageView imageBg1;

   @NonNull
   public final ImageView imageBgList;

   @NonNull
   public final LinearLayout macInfoLayout;

   @NonNull
   public final TextView notaRodape;

   @NonNull
   public final TextView notiTitle;

   @NonNull
   public final ImageView pagamento;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerPlaylist;

   @NonNull
   public final TextView txtAdd;

   @NonNull
   public final TextView txtMacAddress;

   @NonNull
   public final TextView txtVersion;

   @NonNull
   public final TextView txtZap;

   /**
    * A Guideline is looked up and cast like any other child, and bind fails if it is absent.
    */
   @NonNull
   public final Guideline verticalLine;

   @NonNull
   public final TextView zap;

   /**
    * Being private, this makes bind the only way to build an instance; the arguments are stored as
    * given, in the order bind passes them.
    */
   private PlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPagar, @NonNull AppCompatButton btnReload,   
         @NonNull AppCompatButton btnSuporte, @NonNull TextView device, @NonNull ImageView imageBack, @NonNull ImageView imageBg, @NonNull ImageView   
         imageBg1, @NonNull ImageView imageBgList, @NonNull LinearLayout macInfoLayout, @NonNull TextView notaRodape, @NonNull TextView
         notiTitle, @NonNull ImageView pagamento, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerPlaylist, @NonNull TextView txtAdd,    
         @NonNull TextView txtMacAddress, @NonNull TextView txtVersion, @NonNull TextView txtZap, @NonNull Guideline verticalLine, @NonNull TextView zap) {
      this.rootView = rootView;
      this.btnPagar = btnPagar;
      this.btnReload = btnReload;
      this.btnSuporte = btnSuporte;
      this.device = device;
      this.imageBack = imageBack;
      this.imageBg = imageBg;
      this.imageBg1 = imageBg1;
      this.imageBgList = imageBgList;
      this.macInfoLayout = macInfoLayout;
      this.notaRodape = notaRodape;
      this.notiTitle = notiTitle;
      this.pagamento = pagamento;
      this.progressBar = progressBar;
      this.recyclerPlaylist = recyclerPlaylist;
      this.txtAdd = txtAdd;
      this.txtMacAddress = txtMacAddress;
      this.txtVersion = txtVersion;
      this.txtZap = txtZap;
      this.verticalLine = verticalLine;
      this.zap = zap;
   }

   /**
    * Each step runs only if the previous one succeeded, so the first null result skips every
    * remaining lookup and falls through to the failure code below the nested blocks.
    */
   @NonNull
   public static PlaylistBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when a lookup returns null it still holds the id
      // that failed and the error message can name it.
      int id = ResourceIds.Id.btnPagar;
      // The cast assumes the expected view class; a view of another class under this id throws
      // ClassCastException here instead of reaching the missing-view path.
      AppCompatButton btnPagar = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnPagar != null) {
         id = ResourceIds.Id.btnReload;
         AppCompatButton btnReload = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (btnReload != null) {
            id = ResourceIds.Id.btnSuporte;
            AppCompatButton btnSuporte = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (btnSuporte != null) {
               id = ResourceIds.Id.device;
               TextView device = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (device != null) {
                  id = ResourceIds.Id.imageBack;
                  ImageView imageBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (imageBack != null) {
                     id = ResourceIds.Id.imageBg;
                     ImageView imageBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (imageBg != null) {
                        id = ResourceIds.Id.imageBg1;
                        ImageView imageBg1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (imageBg1 != null) {
                           id = ResourceIds.Id.imageBgList;
                           ImageView imageBgList = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (imageBgList != null) {
                              id = ResourceIds.Id.macInfoLayout;
                              LinearLayout macInfoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (macInfoLayout != null) {
                                 id = ResourceIds.Id.notaRodape;
                                 TextView notaRodape = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (notaRodape != null) {
                                    id = ResourceIds.Id.notiTitle;
                                    TextView notiTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (notiTitle != null) {
                                       id = ResourceIds.Id.pagamento;
                                       ImageView pagamento = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (pagamento != null) {
                                          id = ResourceIds.Id.progressBar;
                                          ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                          if (progressBar != null) {
                                             id = ResourceIds.Id.recyclerPlaylist;
                                             // The RecyclerView is only located here; this binding
                                             // sets neither its adapter nor its layout manager.
                                             RecyclerView recyclerPlaylist = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                             if (recyclerPlaylist != null) {
                                                id = ResourceIds.Id.txtAdd;
                                                TextView txtAdd = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (txtAdd != null) {
                                                   id = ResourceIds.Id.txtMacAddress;
                                                   TextView txtMacAddress = (TextView)ViewBindings.findChildViewById(rootView,
                                                         id);
                                                   if (txtMacAddress != null) {
                                                      id = ResourceIds.Id.txtVersion;
                                                      TextView txtVersion = (TextView)ViewBindings.findChildViewById(rootView,
                                                            id);
                                                      if (txtVersion != null) {
                                                         id = ResourceIds.Id.txtZap;
                                                         TextView txtZap = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (txtZap != null) {
                                                            id = ResourceIds.Id.verticalLine;
                                                            Guideline verticalLine = (Guideline)ViewBindings.findChildViewById(rootView,
                                                                  id);
                                                            if (verticalLine != null) {
                                                               id = ResourceIds.Id.zap;
                                                               TextView zap = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (zap != null) {
                                                                  // All twenty lookups succeeded. Casting rootView to
                                                                  // ConstraintLayout here means a root of another type
                                                                  // throws ClassCastException instead of the
                                                                  // missing-view error.
                                                                  return new PlaylistBinding((ConstraintLayout)rootView, btnPagar, btnReload, btnSuporte,
                                                                        device, imageBack, imageBg, imageBg1, imageBgList, macInfoLayout, notaRodape,
                                                                        notiTitle, pagamento, progressBar, recyclerPlaylist, txtAdd, txtMacAddress,
                                                                        txtVersion, txtZap, verticalLine, zap);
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

      // This is reached only after a null lookup. getResourceName turns the numeric id left from
      // the failing step into its resource name, for both the report and the exception message.
      ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // The message is rebuilt rather than reused, so the name is resolved twice, and callers get
      // a NullPointerException rather than a null binding.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   /**
    * Builds the layout with no parent, so the root gets no layout params from a container and is
    * not attached anywhere.
    */
   @NonNull
   public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false here. When a parent is given it only supplies layout params, and
      // attaching is done by hand below.
      View root = inflater.inflate(ResourceIds.Layout.playlist, parent, false);
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional addView, so a missing child makes this throw with the root
      // already added to parent.
      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
