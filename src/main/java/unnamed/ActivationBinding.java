/*
 * Gives typed access to the views of the activation layout. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or they call bind directly on a view they
 * inflated themselves. bind looks up twenty child ids in a fixed order and hands every view it
 * found to the private constructor, so a built instance holds all of them as final fields. If any
 * lookup comes back null, no instance is built: the missing id is reported and a
 * NullPointerException is thrown.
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

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivationBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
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
   /**
    * Bound to the view with id mac_info_layout, not to an id matching the field name.
    */
   @NonNull
   public final LinearLayout linearLayout1;
   @NonNull
   public final TextView notaRodape;
   @NonNull
   public final TextView notiTitle;
   @NonNull
   public final ImageView pagamento;
   /**
    * Bound to the view with id progress_bar.
    */
   @NonNull
   public final ProgressBar pg;
   @NonNull
   public final RecyclerView recyclerPlaylist;
   @NonNull
   public final TextView txtAdd;
   /**
    * Bound to the view with id txt_mac_address.
    */
   @NonNull
   public final TextView txtMac;
   @NonNull
   public final TextView txtVersion;
   @NonNull
   public final TextView txtZap;
   @NonNull
   public final Guideline verticalLine;
   /**
    * Bound to the view with id zap.
    */
   @NonNull
   public final TextView zapTitle;

   /**
    * Private so instances come only from bind, which has checked each argument for null; the
    * constructor itself copies references without further checks.
    */
   private ActivationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPagar, @NonNull AppCompatButton btnReload, @NonNull AppCompatButton btnSuporte, @NonNull TextView device, @NonNull ImageView imageBack, @NonNull ImageView imageBg, @NonNull ImageView imageBg1, @NonNull ImageView imageBgList, @NonNull LinearLayout macInfoLayout, @NonNull TextView notaRodape, @NonNull TextView notiTitle, @NonNull ImageView pagamento, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerPlaylist, @NonNull TextView txtAdd, @NonNull TextView txtMacAddress, @NonNull TextView txtVersion, @NonNull TextView txtZap, @NonNull Guideline verticalLine, @NonNull TextView zap) {
      this.rootView = rootView;
      this.btnPagar = btnPagar;
      this.btnReload = btnReload;
      this.btnSuporte = btnSuporte;
      this.device = device;
      this.imageBack = imageBack;
      this.imageBg = imageBg;
      this.imageBg1 = imageBg1;
      this.imageBgList = imageBgList;
      this.linearLayout1 = macInfoLayout;
      this.notaRodape = notaRodape;
      this.notiTitle = notiTitle;
      this.pagamento = pagamento;
      this.pg = progressBar;
      this.recyclerPlaylist = recyclerPlaylist;
      this.txtAdd = txtAdd;
      this.txtMac = txtMacAddress;
      this.txtVersion = txtVersion;
      this.txtZap = txtZap;
      this.verticalLine = verticalLine;
      this.zapTitle = zap;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Throws rather than returning null. Each lookup is nested inside the null check of the one
    * before, so the return is reached only when all twenty views were found. The lookup order
    * therefore decides which id is reported when several are missing. A child whose id matches but
    * whose class differs from the cast type raises ClassCastException instead.
    */
   @NonNull
   public static ActivationBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup and read again after the nested checks, so at the
      // point of failure it holds the id of the first view that came back null. For example, if
      // btn_pagar is found and btn_reload is not, id still equals R.id.btn_reload and btn_suporte
      // is never looked up.
      int id = R.id.btn_pagar;
      AppCompatButton btnPagar = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnPagar != null) {
         id = R.id.btn_reload;
         AppCompatButton btnReload = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
         if (btnReload != null) {
            id = R.id.btn_suporte;
            AppCompatButton btnSuporte = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (btnSuporte != null) {
               id = R.id.device;
               TextView device = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (device != null) {
                  id = R.id.image_back;
                  ImageView imageBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (imageBack != null) {
                     id = R.id.image_bg;
                     ImageView imageBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (imageBg != null) {
                        id = R.id.image_bg1;
                        ImageView imageBg1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (imageBg1 != null) {
                           id = R.id.image_bg_list;
                           ImageView imageBgList = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (imageBgList != null) {
                              id = R.id.mac_info_layout;
                              LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                              if (linearLayout1 != null) {
                                 id = R.id.nota_rodape;
                                 TextView notaRodape = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (notaRodape != null) {
                                    id = R.id.noti_title;
                                    TextView notiTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (notiTitle != null) {
                                       id = R.id.pagamento;
                                       ImageView pagamento = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                       if (pagamento != null) {
                                          id = R.id.progress_bar;
                                          ProgressBar pg = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                                          if (pg != null) {
                                             id = R.id.recycler_playlist;
                                             RecyclerView recyclerPlaylist = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                             if (recyclerPlaylist != null) {
                                                id = R.id.txt_add;
                                                TextView txtAdd = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (txtAdd != null) {
                                                   id = R.id.txt_mac_address;
                                                   TextView txtMac = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (txtMac != null) {
                                                      id = R.id.txt_version;
                                                      TextView txtVersion = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                      if (txtVersion != null) {
                                                         id = R.id.txt_zap;
                                                         TextView txtZap = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (txtZap != null) {
                                                            id = R.id.vertical_line;
                                                            Guideline verticalLine = (Guideline)ViewBindings.findChildViewById(rootView, id);
                                                            if (verticalLine != null) {
                                                               id = R.id.zap;
                                                               TextView zapTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                               if (zapTitle != null) {
                                                                  // The root itself must be a ConstraintLayout; any
                                                                  // other root type fails this cast with
                                                                  // ClassCastException even after every child was
                                                                  // found.
                                                                  return new ActivationBinding((ConstraintLayout)rootView, btnPagar, btnReload, btnSuporte, device, imageBack, imageBg, imageBg1, imageBgList, linearLayout1, notaRodape, notiTitle, pagamento, pg, recyclerPlaylist, txtAdd, txtMac, txtVersion, txtZap, verticalLine, zapTitle);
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

      // getResourceName gives the package:type/name form, for example
      // com.fenriren.zyon:id/btn_pagar.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is handed to ErrorReporter.report first, so it is passed on even when a caller
      // later catches the exception.
      ErrorReporter.report("Missing required view with ID: ".concat(missingId));
      // NullPointerException matches the @NonNull contract of bind: the method never returns null
      // and ends either in an instance or in this throw.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivationBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no layout params from a container and is not
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when the caller asked to attach. The parent is used here only
      // to build layout params for the root, and the inflater then returns the inflated root
      // itself rather than the parent, which is what bind needs.
      View root = inflater.inflate(R.layout.activation, parent, false);
      if (attachToParent) {
         // Precondition: attachToParent true needs a non-null parent, since addView is called on
         // it directly.
         parent.addView(root);
      }

      // Binding happens after attaching, so a missing view throws with the root already added to
      // the parent.
      return bind(root);
   }
}
