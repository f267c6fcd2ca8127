/*
 * Ties the views of the settings layout to typed fields. inflate builds
 * ResourceIds.Layout.settings, adds it to a parent if asked and calls bind. bind looks up six
 * children by id in a fixed order and builds the binding only if all are found; otherwise it
 * reports the missing id and throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public final class SettingsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageButton btnBack;

   @NonNull
   public final ImageView imageBg;

   @NonNull
   public final ImageView logo;

   @NonNull
   public final RecyclerView recyclerSettingsActions;

   /**
    * This is not looked up: bind sets it to the root view itself, so it is the same object getRoot
    * returns.
    */
   @NonNull
   public final ConstraintLayout settingsRoot;

   @NonNull
   public final TextView txtSettingsSubtitle;

   @NonNull
   public final TextView txtSettingsTitle;

   /**
    * Being private, this means instances come only from bind; the values are stored as given.
    */
   private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageView imageBg, @NonNull ImageView logo,   
         @NonNull RecyclerView recyclerSettingsActions, @NonNull ConstraintLayout settingsRoot, @NonNull TextView txtSettingsSubtitle, @NonNull
         TextView txtSettingsTitle) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.imageBg = imageBg;
      this.logo = logo;
      this.recyclerSettingsActions = recyclerSettingsActions;
      this.settingsRoot = settingsRoot;
      this.txtSettingsSubtitle = txtSettingsSubtitle;
      this.txtSettingsTitle = txtSettingsTitle;
   }

   /**
    * Each lookup runs only if the one before found its view, so a null result jumps past the
    * nested blocks to the failure code.
    */
   @NonNull
   public static SettingsBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, on failure, it holds the id that was not found.
      int id = ResourceIds.Id.btnBack;
      ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (btnBack != null) {
         id = ResourceIds.Id.imageBg;
         ImageView imageBg = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (imageBg != null) {
            id = ResourceIds.Id.logo;
            ImageView logo = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
               id = ResourceIds.Id.recyclerSettingsActions;
               RecyclerView recyclerSettingsActions = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
               if (recyclerSettingsActions != null) {
                  // The root counts as settingsRoot without a lookup and is cast to
                  // ConstraintLayout, so a root of another type throws ClassCastException here.
                  ConstraintLayout settingsRoot = (ConstraintLayout)rootView;
                  id = ResourceIds.Id.txtSettingsSubtitle;
                  TextView txtSettingsSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtSettingsSubtitle != null) {
                     id = ResourceIds.Id.txtSettingsTitle;
                     TextView txtSettingsTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (txtSettingsTitle != null) {
                        return new SettingsBinding((ConstraintLayout)rootView, btnBack, imageBg, logo, recyclerSettingsActions, settingsRoot,    
                              txtSettingsSubtitle, txtSettingsTitle);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. The report names the resource left in id, and
      // the binding fails.
      ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      // Callers get a NullPointerException rather than a null binding.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no container layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false. Attaching, when asked for, is done by addView below,
      // which needs a non-null parent.
      View root = inflater.inflate(ResourceIds.Layout.settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after attaching, so a missing child throws with the root already in parent.
      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
