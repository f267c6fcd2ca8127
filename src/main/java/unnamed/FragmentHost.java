package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentContainer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base host that hands fragments a context, handler and fragment manager; H is the object getHost
 * returns.
 */
public abstract class FragmentHost<H> extends FragmentContainer {
    /**
     * Return the host object of the host callback.
     */
    public abstract H getHost();

    @Nullable
    public final Activity activity;
    @NotNull
    public final Context context;
    @NotNull
    public final Handler handler;
    public final int animations;

    @NotNull
    public final FragmentManager fragmentManager;

    public FragmentHost(@NotNull FragmentActivity activity) {
        // The activity serves as both activity and context; new Handler() binds to the calling
        // thread's Looper, so this thread must have one.
        this(activity, activity, new Handler(), 0);
    }

    public FragmentHost(@NotNull Context context, @NotNull Handler handler, int windowAnimations) {
        // activity is set only when the context is itself an Activity; otherwise it is null and
        // the activity-only paths fail.
        this(context instanceof Activity ? (Activity) context : null, context, handler, windowAnimations);
    }

    public FragmentHost(@Nullable Activity activity, @NotNull Context context,
                 @NotNull Handler handler, int windowAnimations) {
        super();
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.animations = windowAnimations;
        // Each host creates and owns its own fragment manager.
        this.fragmentManager = new HostFragmentManager(0);
    }

    /**
     * Print a dump of internal state to the given writer. Does nothing by default.
     *
     * @param prefix The prefix to prepend to each line of your dump.
     * @param fd     The raw file descriptor that the dump is being sent to.
     * @param writer The PrintWriter to which you should dump.
     * @param args   Additional arguments to the dump request.
     */
    public void dump(@NotNull String prefix, @Nullable FileDescriptor fd,
                     @NotNull PrintWriter writer, @Nullable String[] args) {
    }

    /**
     * Returns false by default.
     *
     * @param permission The name of the permission.
     */
    public boolean onShouldShowRequestPermissionRationale(@NotNull String permission) {
        return false;
    }

    /**
     * Returns a {@link LayoutInflater} built from the host context.
     **/
    @NotNull
    public LayoutInflater onGetLayoutInflater() {
        // Built from the host context so inflated views pick up that context's theme.
        LayoutInflater result = LayoutInflater.from(context);
        return result;
    }

    /**
     * Returns true by default.
     */
    public boolean onShouldSaveFragmentState(@NotNull Fragment fragment) {
        return true;
    }

    /**
     * Returns true by default.
     */
    public boolean onHasWindowAnimations() {
        return true;
    }

    /**
     * Returns the animation resource ID used for fragment animations.
     *
     * @return identifier of a resource from which to load fragment animations.
     */
    public int getWindowAnimations() {
        return animations;
    }

    /**
     * Default implementation is to do nothing.
     */
    public void onInvalidateOptionsMenu() {
    }

    /**
     * Starts a new activity on behalf of the fragment.
     */
    public void startActivityFromFragment(@NotNull Fragment fragment, @NotNull Intent intent,
                                          int requestCode) {
        startActivityFromFragmentWithOptions(fragment, intent, requestCode, null);
    }

    /**
     * Starts a new activity on behalf of the fragment; only a requestCode of -1 is supported.
     */
    public void startActivityFromFragmentWithOptions(@NotNull Fragment fragment,
                                                     @NotNull Intent intent, int requestCode, @Nullable Bundle options) {
        // A request code of -1 means no result is expected, so a plain startActivity is enough. A
        // context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on the intent.
        if (requestCode == -1) {
            context.startActivity(intent, options);
            return;
        }

        // Any other request code goes to Errors.fail, and no activity is started.
        Errors.fail(
                "Starting activity with a requestCode requires a FragmentActivity host");
    }

    /**
     * Starts an intent sender on behalf of the fragment through the host activity.
     */
    @kotlin.Deprecated(message = "Have your " + "FragmentHostCallback implement {@link "
            + "ActivityResultRegistryOwner}\n      to allow Fragments to use\n      {@link "
            + "Fragment#registerForActivityResult(ActivityResultContract, "
            + "ActivityResultCallback)}\n      with {@link StartIntentSenderForResult}. This"
            + " method will still be called when Fragments\n      call the deprecated "
            + "<code>startIntentSenderForResult()</code> method.")
    public void startIntentSenderFromFragment(@NotNull Fragment fragment,
                                              @NotNull IntentSender intent, int requestCode, @Nullable Intent fillInIntent,
                                              int flagsMask, int flagsValues, int extraFlags, @Nullable Bundle options)
            throws IntentSender.SendIntentException {
        // Only a request code of -1 is accepted, and it is passed through unchanged; a negative
        // code tells the activity not to deliver a result.
        if (requestCode == -1) {
            if (activity != null) {
                activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                        flagsValues, extraFlags, options);
            } else {
                // Without an Activity there is nothing to start the intent sender from.
                Errors.fail(
                        "Starting intent sender with a requestCode requires a FragmentActivity host");
            }
            return;
        }

        Errors.fail(
                "Starting intent sender with a requestCode requires a FragmentActivity host");
    }

    /**
     * Requests permissions on behalf of the fragment. Does nothing by default.
     */
    @kotlin.Deprecated(message = "Have your " + "FragmentHostCallback implement {@link "
            + "ActivityResultRegistryOwner}\n      to allow Fragments to use\n      {@link "
            + "Fragment#registerForActivityResult(ActivityResultContract, "
            + "ActivityResultCallback)}\n      with {@link RequestMultiplePermissions}. This"
            + " method will still be called when Fragments\n      call the deprecated "
            + "<code>requestPermissions()</code> method.")
    public void requestPermissionsFromFragment(@NotNull Fragment fragment,
                                               @NotNull String[] permissions, int requestCode) {
    }

    /**
     * These getters are restricted to library code.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public final Activity getActivity() {
        return activity;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NotNull
    public final Context getContext() {
        return context;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NotNull
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NotNull
    public final Handler getHandler() {
        return handler;
    }


    @Nullable
    @Override
    public View onFindViewById(int id) {
        // Returns no views by default; hosts that own container views override this.
        return null;
    }

    @Override
    public boolean onHasView() {
        return true;

    }

}
