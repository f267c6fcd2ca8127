/*
 * Holds typed references to the views of the main menu layout so callers use fields instead of
 * repeated lookups. inflate builds the layout from ResourceIds.Layout.mainMenu, optionally adds it
 * to a parent, and passes the root to bind. bind looks up each required child by id in a fixed
 * order and builds the binding only once every lookup has succeeded. If a lookup returns null, the
 * id of that first missing view is turned into its resource name for the error, so this class and
 * the layout must change together when a view is added, renamed or removed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; every field is
 * final and set once by the private constructor, whose only caller is bind.
 */
public final class MainMenuBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the view it receives; it is
     * that same view object, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Like every public view field here, non-null after construction, because bind stops at the
     * first lookup that returns null and never reaches the constructor.
     */
    @NonNull
    public final ConstraintLayout centerText;

    @NonNull
    public final ConstraintLayout centerTextMac;

    /**
     * Many constructor parameters share a type, so swapping two ImageView arguments in bind still
     * compiles but binds the wrong view to each field; fields, parameters and lookups follow the
     * same order so such slips stand out.
     */
    @NonNull
    public final ImageView imageAgendaEsporte;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imageChange;

    @NonNull
    public final ImageView imageEsporte;

    @NonNull
    public final ImageView imageExit;

    @NonNull
    public final ImageView imageKids;

    @NonNull
    public final ImageView imageLive;

    @NonNull
    public final ImageView imageMovie;

    @NonNull
    public final ImageView imageNovela;

    @NonNull
    public final ImageView imageReload;

    @NonNull
    public final ImageView imageSeries;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView logo;

    /**
     * Layout containers start here; like the other fields they are plain references, so changes
     * made through them act directly on the inflated views.
     */
    @NonNull
    public final ConstraintLayout lyAgenda;

    @NonNull
    public final ConstraintLayout lyAtualizar;

    @NonNull
    public final ConstraintLayout lyChange;

    @NonNull
    public final ConstraintLayout lyEsporteCanais;

    @NonNull
    public final ConstraintLayout lyExit;

    @NonNull
    public final ConstraintLayout lyHome;

    @NonNull
    public final ConstraintLayout lyKids;

    @NonNull
    public final ConstraintLayout lyLive;

    @NonNull
    public final ConstraintLayout lyMovie;

    @NonNull
    public final ConstraintLayout lyNovelas;

    @NonNull
    public final ConstraintLayout lyPesquisa;

    @NonNull
    public final ConstraintLayout lySeries;

    @NonNull
    public final ConstraintLayout lySetting;

    /**
     * The binding never writes to these text views; it only exposes them, so their content is
     * changed outside this class.
     */
    @NonNull
    public final TextView mac;

    @NonNull
    public final TextView pesq;

    @NonNull
    public final ImageView pesquisarIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtAgendaLabel;

    @NonNull
    public final TextView txtChange;

    @NonNull
    public final TextView txtEsporte;

    @NonNull
    public final TextView txtExit;

    @NonNull
    public final TextView txtKids;

    @NonNull
    public final TextView txtLive;

    @NonNull
    public final TextView txtMacAddress;

    @NonNull
    public final TextView txtMovie;

    @NonNull
    public final TextView txtNovela;

    @NonNull
    public final TextView txtReload;

    @NonNull
    public final TextView txtSeries;

    @NonNull
    public final TextView txtSetting;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtUser;

    @NonNull
    public final TextView txtUsuario;

    @NonNull
    public final TextView txtVersion;

    /**
     * A ConstraintLayout placed among the text views; its position follows the lookup order in
     * bind, not its type.
     */
    @NonNull
    public final ConstraintLayout user;

    @NonNull
    public final TextView vencimento;

    /**
     * Private so a binding can only come from bind, which guarantees every argument is non-null;
     * it only stores references and performs no lookups.
     */
    private MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout centerText,
            @NonNull ConstraintLayout centerTextMac, @NonNull ImageView imageAgendaEsporte,
            @NonNull ImageView imageBg, @NonNull ImageView imageChange, @NonNull ImageView imageEsporte,
            @NonNull ImageView imageExit, @NonNull ImageView imageKids, @NonNull ImageView imageLive,
            @NonNull ImageView imageMovie, @NonNull ImageView imageNovela, @NonNull ImageView imageReload,
            @NonNull ImageView imageSeries, @NonNull ImageView imageSetting, @NonNull ImageView logo,
            @NonNull ConstraintLayout lyAgenda, @NonNull ConstraintLayout lyAtualizar,
            @NonNull ConstraintLayout lyChange, @NonNull ConstraintLayout lyEsporteCanais,
            @NonNull ConstraintLayout lyExit, @NonNull ConstraintLayout lyHome,
            @NonNull ConstraintLayout lyKids, @NonNull ConstraintLayout lyLive,
            @NonNull ConstraintLayout lyMovie, @NonNull ConstraintLayout lyNovelas,
            @NonNull ConstraintLayout lyPesquisa, @NonNull ConstraintLayout lySeries,
            @NonNull ConstraintLayout lySetting, @NonNull TextView mac, @NonNull TextView pesq,
            @NonNull ImageView pesquisarIcon, @NonNull ProgressBar progressBar,
            @NonNull TextView txtAgendaLabel, @NonNull TextView txtChange, @NonNull TextView txtEsporte,
            @NonNull TextView txtExit, @NonNull TextView txtKids, @NonNull TextView txtLive,
            @NonNull TextView txtMacAddress, @NonNull TextView txtMovie, @NonNull TextView txtNovela,
            @NonNull TextView txtReload, @NonNull TextView txtSeries, @NonNull TextView txtSetting,
            @NonNull TextView txtTime, @NonNull TextView txtUser, @NonNull TextView txtUsuario,
            @NonNull TextView txtVersion, @NonNull ConstraintLayout user, @NonNull TextView vencimento) {
        // The root is the view handed to bind itself, so getRoot returns exactly that object.
        this.root = rootView;
        this.centerText = centerText;
        this.centerTextMac = centerTextMac;
        this.imageAgendaEsporte = imageAgendaEsporte;
        this.imageBg = imageBg;
        this.imageChange = imageChange;
        this.imageEsporte = imageEsporte;
        this.imageExit = imageExit;
        this.imageKids = imageKids;
        this.imageLive = imageLive;
        this.imageMovie = imageMovie;
        this.imageNovela = imageNovela;
        this.imageReload = imageReload;
        this.imageSeries = imageSeries;
        this.imageSetting = imageSetting;
        this.logo = logo;
        this.lyAgenda = lyAgenda;
        this.lyAtualizar = lyAtualizar;
        this.lyChange = lyChange;
        this.lyEsporteCanais = lyEsporteCanais;
        this.lyExit = lyExit;
        this.lyHome = lyHome;
        this.lyKids = lyKids;
        this.lyLive = lyLive;
        this.lyMovie = lyMovie;
        this.lyNovelas = lyNovelas;
        this.lyPesquisa = lyPesquisa;
        this.lySeries = lySeries;
        this.lySetting = lySetting;
        this.mac = mac;
        this.pesq = pesq;
        this.pesquisarIcon = pesquisarIcon;
        this.progressBar = progressBar;
        this.txtAgendaLabel = txtAgendaLabel;
        this.txtChange = txtChange;
        this.txtEsporte = txtEsporte;
        this.txtExit = txtExit;
        this.txtKids = txtKids;
        this.txtLive = txtLive;
        this.txtMacAddress = txtMacAddress;
        this.txtMovie = txtMovie;
        this.txtNovela = txtNovela;
        this.txtReload = txtReload;
        this.txtSeries = txtSeries;
        this.txtSetting = txtSetting;
        this.txtTime = txtTime;
        this.txtUser = txtUser;
        this.txtUsuario = txtUsuario;
        this.txtVersion = txtVersion;
        this.user = user;
        this.vencimento = vencimento;
    }

    /**
     * Returns the stored root with no lookup; the covariant return type spares callers a cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; passing the
        // parent still lets it create layout parameters for the root, and attaching happens on the
        // next lines instead.
        View root = inflater.inflate(ResourceIds.Layout.mainMenu, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or calling addView on
        // it throws a NullPointerException. Example: inflate(inflater, container, true) adds the
        // root to container before binding; inflate(inflater, container, false) leaves it
        // detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the root may already sit in the
        // parent when bind fails.
        return bind(root);
    }

    /**
     * Usable on a view inflated elsewhere as long as every required id exists beneath it; views
     * are searched from rootView, and the first one not found aborts the binding.
     */
    @NonNull
    public static MainMenuBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so after a break it names the view that
        // was not found.
        int id;
        // Labeled block used as an early exit: any break skips the constructor call and lands at
        // the error code after the block, while the normal path leaves through the return at its
        // end.
        missingId: {
            // The id is assigned before the lookup, never after, or a break would report the
            // previous view's id.
            id = ResourceIds.Id.centerText;
            ConstraintLayout centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            // Example: if centerText is found but centerTextMac is not, id still holds
            // ResourceIds.Id.centerTextMac when the break fires, so the error names that resource,
            // and imageAgendaEsporte and later views are never searched.
            id = ResourceIds.Id.centerTextMac;
            ConstraintLayout centerTextMac = ViewBindings.findChildViewById(rootView, id);
            if (centerTextMac == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageAgendaEsporte;
            ImageView imageAgendaEsporte = ViewBindings.findChildViewById(rootView, id);
            if (imageAgendaEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageBg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageChange;
            ImageView imageChange = ViewBindings.findChildViewById(rootView, id);
            if (imageChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageEsporte;
            ImageView imageEsporte = ViewBindings.findChildViewById(rootView, id);
            if (imageEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageExit;
            ImageView imageExit = ViewBindings.findChildViewById(rootView, id);
            if (imageExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageKids;
            ImageView imageKids = ViewBindings.findChildViewById(rootView, id);
            if (imageKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageLive;
            ImageView imageLive = ViewBindings.findChildViewById(rootView, id);
            if (imageLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageMovie;
            ImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
            if (imageMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageNovela;
            ImageView imageNovela = ViewBindings.findChildViewById(rootView, id);
            if (imageNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageReload;
            ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
            if (imageReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSeries;
            ImageView imageSeries = ViewBindings.findChildViewById(rootView, id);
            if (imageSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSetting;
            ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            // Only the first missing view in this sequence is reported even if several are absent,
            // so adding one back may reveal the next.
            id = ResourceIds.Id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyAgenda;
            ConstraintLayout lyAgenda = ViewBindings.findChildViewById(rootView, id);
            if (lyAgenda == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyAtualizar;
            ConstraintLayout lyAtualizar = ViewBindings.findChildViewById(rootView, id);
            if (lyAtualizar == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyChange;
            ConstraintLayout lyChange = ViewBindings.findChildViewById(rootView, id);
            if (lyChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyEsporteCanais;
            ConstraintLayout lyEsporteCanais = ViewBindings.findChildViewById(rootView, id);
            if (lyEsporteCanais == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyExit;
            ConstraintLayout lyExit = ViewBindings.findChildViewById(rootView, id);
            if (lyExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyHome;
            ConstraintLayout lyHome = ViewBindings.findChildViewById(rootView, id);
            if (lyHome == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyKids;
            ConstraintLayout lyKids = ViewBindings.findChildViewById(rootView, id);
            if (lyKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyLive;
            ConstraintLayout lyLive = ViewBindings.findChildViewById(rootView, id);
            if (lyLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyMovie;
            ConstraintLayout lyMovie = ViewBindings.findChildViewById(rootView, id);
            if (lyMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyNovelas;
            ConstraintLayout lyNovelas = ViewBindings.findChildViewById(rootView, id);
            if (lyNovelas == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyPesquisa;
            ConstraintLayout lyPesquisa = ViewBindings.findChildViewById(rootView, id);
            if (lyPesquisa == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySeries;
            ConstraintLayout lySeries = ViewBindings.findChildViewById(rootView, id);
            if (lySeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySetting;
            ConstraintLayout lySetting = ViewBindings.findChildViewById(rootView, id);
            if (lySetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.mac;
            TextView mac = ViewBindings.findChildViewById(rootView, id);
            if (mac == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesq;
            TextView pesq = ViewBindings.findChildViewById(rootView, id);
            if (pesq == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesquisarIcon;
            ImageView pesquisarIcon = ViewBindings.findChildViewById(rootView, id);
            if (pesquisarIcon == null) {
                break missingId;
            }

            // A new view in the layout needs its own step in this same pattern: set id, look up,
            // break on null, then a constructor argument in the matching position.
            id = ResourceIds.Id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtAgendaLabel;
            TextView txtAgendaLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtAgendaLabel == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtChange;
            TextView txtChange = ViewBindings.findChildViewById(rootView, id);
            if (txtChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtEsporte;
            TextView txtEsporte = ViewBindings.findChildViewById(rootView, id);
            if (txtEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtExit;
            TextView txtExit = ViewBindings.findChildViewById(rootView, id);
            if (txtExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtKids;
            TextView txtKids = ViewBindings.findChildViewById(rootView, id);
            if (txtKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtLive;
            TextView txtLive = ViewBindings.findChildViewById(rootView, id);
            if (txtLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMacAddress;
            TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtMacAddress == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMovie;
            TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
            if (txtMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtNovela;
            TextView txtNovela = ViewBindings.findChildViewById(rootView, id);
            if (txtNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtReload;
            TextView txtReload = ViewBindings.findChildViewById(rootView, id);
            if (txtReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSeries;
            TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
            if (txtSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSetting;
            TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtSetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUser;
            TextView txtUser = ViewBindings.findChildViewById(rootView, id);
            if (txtUser == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUsuario;
            TextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
            if (txtUsuario == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtVersion;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = ResourceIds.Id.user;
            ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            // The last required lookup; reaching the return below means every view was found.
            id = ResourceIds.Id.vencimento;
            TextView vencimento = ViewBindings.findChildViewById(rootView, id);
            if (vencimento == null) {
                break missingId;
            }

            // The cast relies on the layout's root element being a ConstraintLayout; because it
            // comes after all lookups, a wrong root type surfaces only when every child id exists,
            // as a ClassCastException.
            return new MainMenuBinding((ConstraintLayout) rootView, centerText, centerTextMac,
                    imageAgendaEsporte, imageBg, imageChange, imageEsporte, imageExit, imageKids,
                    imageLive, imageMovie, imageNovela, imageReload, imageSeries, imageSetting,
                    logo, lyAgenda, lyAtualizar, lyChange, lyEsporteCanais, lyExit, lyHome,
                    lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa, lySeries, lySetting, mac,
                    pesq, pesquisarIcon, progressBar, txtAgendaLabel, txtChange, txtEsporte,
                    txtExit, txtKids, txtLive, txtMacAddress, txtMovie, txtNovela, txtReload,
                    txtSeries, txtSetting, txtTime, txtUser, txtUsuario, txtVersion, user,
                    vencimento);
        }
        // Converts the failing numeric id to its resource name so the message names the view
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // ErrorHelper.fail receives the same message as the exception below.
        ErrorHelper.fail("Missing required view with ID: ".concat(missingId));
        // The throw ensures this path never returns normally, whatever the call above does, and
        // gives the method a definite exit for the compiler.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
