/*
 * Turns an inflated home layout into one object whose final fields hold each of its required child
 * views. Both inflate methods inflate the layout, optionally attach it to a parent, and hand the
 * root to bind. bind looks up every view by id in a fixed order. The first id that yields no view
 * stops the lookups; its resource name goes to ErrorReporter and a NullPointerException is thrown,
 * so a binding exists only when all views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriren.zyon.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The constructor is private, so bind is the only way to get an instance; since every field is
 * final, a binding stays tied to the tree it was made from and must be rebuilt if that layout is
 * inflated again.
 */
public final class HomeBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and exposed through getRoot; it is the
     * ConstraintLayout from which every view below was looked up.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public field name matches a ResourceIds.Id constant of the same name, and bind fills
     * the field from the view returned for that id, so renaming a field or an id means changing
     * both places.
     */
    @NonNull
    public final WebView adsHome;

    @NonNull
    public final ConstraintLayout centerText;

    @NonNull
    public final ConstraintLayout centerTextMac;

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

    @NonNull
    public final TextView mac;

    @NonNull
    public final TextView pesq;

    @NonNull
    public final ImageView pesquisarIcon;

    /**
     * The only ProgressBar here; like every field it is non-null once construction finishes,
     * because bind passes the constructor only views it has already checked against null.
     */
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

    @NonNull
    public final ConstraintLayout user;

    @NonNull
    public final TextView vencimento;

    /**
     * Parameters follow the same order as the fields and as bind's arguments; many share a type,
     * so swapping two ImageView or TextView arguments still compiles and silently binds the wrong
     * views.
     */
    private HomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView adsHome,
            @NonNull ConstraintLayout centerText,
            @NonNull ConstraintLayout centerTextMac,
            @NonNull ImageView imageAgendaEsporte,
            @NonNull ImageView imageBg,
            @NonNull ImageView imageChange,
            @NonNull ImageView imageEsporte,
            @NonNull ImageView imageExit,
            @NonNull ImageView imageKids,
            @NonNull ImageView imageLive,
            @NonNull ImageView imageMovie,
            @NonNull ImageView imageNovela,
            @NonNull ImageView imageReload,
            @NonNull ImageView imageSeries,
            @NonNull ImageView imageSetting,
            @NonNull ImageView logo,
            @NonNull ConstraintLayout lyAgenda,
            @NonNull ConstraintLayout lyAtualizar,
            @NonNull ConstraintLayout lyChange,
            @NonNull ConstraintLayout lyEsporteCanais,
            @NonNull ConstraintLayout lyExit,
            @NonNull ConstraintLayout lyHome,
            @NonNull ConstraintLayout lyKids,
            @NonNull ConstraintLayout lyLive,
            @NonNull ConstraintLayout lyMovie,
            @NonNull ConstraintLayout lyNovelas,
            @NonNull ConstraintLayout lyPesquisa,
            @NonNull ConstraintLayout lySeries,
            @NonNull ConstraintLayout lySetting,
            @NonNull TextView mac,
            @NonNull TextView pesq,
            @NonNull ImageView pesquisarIcon,
            @NonNull ProgressBar progressBar,
            @NonNull TextView txtAgendaLabel,
            @NonNull TextView txtChange,
            @NonNull TextView txtEsporte,
            @NonNull TextView txtExit,
            @NonNull TextView txtKids,
            @NonNull TextView txtLive,
            @NonNull TextView txtMacAddress,
            @NonNull TextView txtMovie,
            @NonNull TextView txtNovela,
            @NonNull TextView txtReload,
            @NonNull TextView txtSeries,
            @NonNull TextView txtSetting,
            @NonNull TextView txtTime,
            @NonNull TextView txtUser,
            @NonNull TextView txtUsuario,
            @NonNull TextView txtVersion,
            @NonNull ConstraintLayout user,
            @NonNull TextView vencimento) {
        // rootView goes to the private root field, while each remaining parameter goes to the
        // public field of the same name.
        this.root = rootView;
        this.adsHome = adsHome;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already typed as ConstraintLayout because bind casts it
        // before construction.
        return root;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the inflated root stays detached;
     * with no parent, LayoutInflater also has no container from which to build layout params for
     * the root.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, otherwise addView
     * fails with NullPointerException. Throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static HomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: a non-null parent only supplies layout params, and
        // LayoutInflater then returns the layout's own root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(ResourceIds.Layout.home, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a required view is missing the exception is
            // thrown after the root has already been added to parent.
            parent.addView(root);
        }
        // Whatever the attach flag, bind receives the inflated root, never the parent.
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the last attempted lookup is still in
        // scope after a break; the views themselves are block locals and go out of scope with it.
        int id;
        // A break from this block skips the constructor call and falls through to the error path
        // below; the block itself always ends in either a return or a break.
        missingId: {
            // Lookups run in the constructor's argument order, one per field, and stop at the
            // first null; for example, if lyHome is absent, the 21 lookups from adsHome to lyExit
            // succeed, id is left as ResourceIds.Id.lyHome, and no later view is examined.
            id = ResourceIds.Id.adsHome;
            // The result is cast before the null check, so an id that resolves to a view of
            // another class throws ClassCastException here, which bypasses the report and message
            // below.
            WebView adsHome = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (adsHome == null) {
                break missingId;
            }

            // Two ConstraintLayout lookups follow; each check only rejects null and does not test
            // visibility or any other state of the view.
            id = ResourceIds.Id.centerText;
            ConstraintLayout centerText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = ResourceIds.Id.centerTextMac;
            ConstraintLayout centerTextMac = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerTextMac == null) {
                break missingId;
            }

            // imageAgendaEsporte through logo are thirteen ImageView lookups; a missing one sets
            // id to its own constant before the break, so the error names that image.
            id = ResourceIds.Id.imageAgendaEsporte;
            ImageView imageAgendaEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAgendaEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageBg;
            ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageChange;
            ImageView imageChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageEsporte;
            ImageView imageEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageExit;
            ImageView imageExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageKids;
            ImageView imageKids = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageLive;
            ImageView imageLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageMovie;
            ImageView imageMovie = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageNovela;
            ImageView imageNovela = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageReload;
            ImageView imageReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSeries;
            ImageView imageSeries = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSetting;
            ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // lyAgenda through lySetting are thirteen ConstraintLayout lookups; their order only
            // decides which missing view is reported first, not how the binding is built.
            id = ResourceIds.Id.lyAgenda;
            ConstraintLayout lyAgenda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyAgenda == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyAtualizar;
            ConstraintLayout lyAtualizar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyAtualizar == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyChange;
            ConstraintLayout lyChange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyEsporteCanais;
            ConstraintLayout lyEsporteCanais = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyEsporteCanais == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyExit;
            ConstraintLayout lyExit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyHome;
            ConstraintLayout lyHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyHome == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyKids;
            ConstraintLayout lyKids = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyLive;
            ConstraintLayout lyLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyMovie;
            ConstraintLayout lyMovie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyNovelas;
            ConstraintLayout lyNovelas = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyNovelas == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyPesquisa;
            ConstraintLayout lyPesquisa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyPesquisa == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySeries;
            ConstraintLayout lySeries = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySetting;
            ConstraintLayout lySetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySetting == null) {
                break missingId;
            }

            // mac and pesq are TextViews; the sequence follows constructor order rather than
            // grouping by type, so pesquisarIcon, an ImageView, sits between text lookups.
            id = ResourceIds.Id.mac;
            TextView mac = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mac == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesq;
            TextView pesq = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pesq == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesquisarIcon;
            ImageView pesquisarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pesquisarIcon == null) {
                break missingId;
            }

            // progressBar is the only lookup cast to ProgressBar; a view of another class under
            // this id fails at the cast rather than at the null check.
            id = ResourceIds.Id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // txtAgendaLabel through txtVersion are sixteen TextView lookups; the error path
            // relies on id being reassigned before each one, so a new label added in this pattern
            // must keep the assignment first.
            id = ResourceIds.Id.txtAgendaLabel;
            TextView txtAgendaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAgendaLabel == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtChange;
            TextView txtChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtEsporte;
            TextView txtEsporte = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtExit;
            TextView txtExit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtKids;
            TextView txtKids = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtLive;
            TextView txtLive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMacAddress;
            TextView txtMacAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMacAddress == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMovie;
            TextView txtMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtNovela;
            TextView txtNovela = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtReload;
            TextView txtReload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSeries;
            TextView txtSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSetting;
            TextView txtSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtTime;
            TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUser;
            TextView txtUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUser == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUsuario;
            TextView txtUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUsuario == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtVersion;
            TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // user, the last ConstraintLayout looked up, is searched from rootView like every
            // other view rather than from a container already found above.
            id = ResourceIds.Id.user;
            ConstraintLayout user = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            // vencimento is the 51st and final lookup; passing its check means every local is
            // non-null, the state the constructor's fields rely on.
            id = ResourceIds.Id.vencimento;
            TextView vencimento = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vencimento == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException only when every child was found, and
            // without a report.
            return new HomeBinding(
                    (ConstraintLayout) rootView,
                    adsHome,
                    centerText,
                    centerTextMac,
                    imageAgendaEsporte,
                    imageBg,
                    imageChange,
                    imageEsporte,
                    imageExit,
                    imageKids,
                    imageLive,
                    imageMovie,
                    imageNovela,
                    imageReload,
                    imageSeries,
                    imageSetting,
                    logo,
                    lyAgenda,
                    lyAtualizar,
                    lyChange,
                    lyEsporteCanais,
                    lyExit,
                    lyHome,
                    lyKids,
                    lyLive,
                    lyMovie,
                    lyNovelas,
                    lyPesquisa,
                    lySeries,
                    lySetting,
                    mac,
                    pesq,
                    pesquisarIcon,
                    progressBar,
                    txtAgendaLabel,
                    txtChange,
                    txtEsporte,
                    txtExit,
                    txtKids,
                    txtLive,
                    txtMacAddress,
                    txtMovie,
                    txtNovela,
                    txtReload,
                    txtSeries,
                    txtSetting,
                    txtTime,
                    txtUser,
                    txtUsuario,
                    txtVersion,
                    user,
                    vencimento);
        }

        // Reached only by a break, with id still holding the failed lookup's constant;
        // getResourceName turns it into a qualified resource name and throws
        // Resources.NotFoundException if the id is unknown, before anything is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The same message is handed to ErrorReporter.report before the throw, so it is passed on
        // even if a caller later catches the exception.
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // A missing view ends in an exception, so callers, including both inflate methods, never
        // receive null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
