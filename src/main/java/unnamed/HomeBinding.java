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

/**
 * Binding for the home screen layout: one final field per required view, all filled once by bind
 * and kept for the life of this instance.
 */
public final class HomeBinding implements ehb {

    /**
     * Kept private and exposed through getRoot, which returns the same object each time.
     */
    @iz6
    private final ConstraintLayout root;

    @iz6
    public final WebView adsHome;

    @iz6
    public final ConstraintLayout centerText;

    @iz6
    public final ConstraintLayout centerTextMac;

    @iz6
    public final ImageView imageAgendaEsporte;

    @iz6
    public final ImageView imageBg;

    @iz6
    public final ImageView imageChange;

    @iz6
    public final ImageView imageEsporte;

    @iz6
    public final ImageView imageExit;

    @iz6
    public final ImageView imageKids;

    @iz6
    public final ImageView imageLive;

    @iz6
    public final ImageView imageMovie;

    @iz6
    public final ImageView imageNovela;

    @iz6
    public final ImageView imageReload;

    @iz6
    public final ImageView imageSeries;

    @iz6
    public final ImageView imageSetting;

    @iz6
    public final ImageView logo;

    @iz6
    public final ConstraintLayout lyAgenda;

    @iz6
    public final ConstraintLayout lyAtualizar;

    @iz6
    public final ConstraintLayout lyChange;

    @iz6
    public final ConstraintLayout lyEsporteCanais;

    @iz6
    public final ConstraintLayout lyExit;

    @iz6
    public final ConstraintLayout lyHome;

    @iz6
    public final ConstraintLayout lyKids;

    @iz6
    public final ConstraintLayout lyLive;

    @iz6
    public final ConstraintLayout lyMovie;

    @iz6
    public final ConstraintLayout lyNovelas;

    @iz6
    public final ConstraintLayout lyPesquisa;

    @iz6
    public final ConstraintLayout lySeries;

    @iz6
    public final ConstraintLayout lySetting;

    @iz6
    public final TextView mac;

    @iz6
    public final TextView pesq;

    @iz6
    public final ImageView pesquisarIcon;

    @iz6
    public final ProgressBar progressBar;

    @iz6
    public final TextView txtAgendaLabel;

    @iz6
    public final TextView txtChange;

    @iz6
    public final TextView txtEsporte;

    @iz6
    public final TextView txtExit;

    @iz6
    public final TextView txtKids;

    @iz6
    public final TextView txtLive;

    @iz6
    public final TextView txtMacAddress;

    @iz6
    public final TextView txtMovie;

    @iz6
    public final TextView txtNovela;

    @iz6
    public final TextView txtReload;

    @iz6
    public final TextView txtSeries;

    @iz6
    public final TextView txtSetting;

    @iz6
    public final TextView txtTime;

    @iz6
    public final TextView txtUser;

    @iz6
    public final TextView txtUsuario;

    @iz6
    public final TextView txtVersion;

    @iz6
    public final ConstraintLayout user;

    @iz6
    public final TextView vencimento;

    /**
     * Private so instances come only from bind, which has already checked every view for null
     * before calling it.
     */
    private HomeBinding(
            @iz6 ConstraintLayout rootView,
            @iz6 WebView adsHome,
            @iz6 ConstraintLayout centerText,
            @iz6 ConstraintLayout centerTextMac,
            @iz6 ImageView imageAgendaEsporte,
            @iz6 ImageView imageBg,
            @iz6 ImageView imageChange,
            @iz6 ImageView imageEsporte,
            @iz6 ImageView imageExit,
            @iz6 ImageView imageKids,
            @iz6 ImageView imageLive,
            @iz6 ImageView imageMovie,
            @iz6 ImageView imageNovela,
            @iz6 ImageView imageReload,
            @iz6 ImageView imageSeries,
            @iz6 ImageView imageSetting,
            @iz6 ImageView logo,
            @iz6 ConstraintLayout lyAgenda,
            @iz6 ConstraintLayout lyAtualizar,
            @iz6 ConstraintLayout lyChange,
            @iz6 ConstraintLayout lyEsporteCanais,
            @iz6 ConstraintLayout lyExit,
            @iz6 ConstraintLayout lyHome,
            @iz6 ConstraintLayout lyKids,
            @iz6 ConstraintLayout lyLive,
            @iz6 ConstraintLayout lyMovie,
            @iz6 ConstraintLayout lyNovelas,
            @iz6 ConstraintLayout lyPesquisa,
            @iz6 ConstraintLayout lySeries,
            @iz6 ConstraintLayout lySetting,
            @iz6 TextView mac,
            @iz6 TextView pesq,
            @iz6 ImageView pesquisarIcon,
            @iz6 ProgressBar progressBar,
            @iz6 TextView txtAgendaLabel,
            @iz6 TextView txtChange,
            @iz6 TextView txtEsporte,
            @iz6 TextView txtExit,
            @iz6 TextView txtKids,
            @iz6 TextView txtLive,
            @iz6 TextView txtMacAddress,
            @iz6 TextView txtMovie,
            @iz6 TextView txtNovela,
            @iz6 TextView txtReload,
            @iz6 TextView txtSeries,
            @iz6 TextView txtSetting,
            @iz6 TextView txtTime,
            @iz6 TextView txtUser,
            @iz6 TextView txtUsuario,
            @iz6 TextView txtVersion,
            @iz6 ConstraintLayout user,
            @iz6 TextView vencimento) {
        // Plain assignments in parameter order; each field is set exactly once and never changes
        // afterwards.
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

    /**
     * Returns the inflated layout root, the same view inflate adds to parent when asked to attach.
     */
    @Override
    @iz6
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, any layout params declared on the root element are not applied, and nothing
     * is attached.
     */
    @iz6
    public static HomeBinding inflate(@iz6 LayoutInflater inflater) {
        // Null parent with false is the only combination that never needs a parent, since addView
        // is skipped.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, otherwise addView
     * fails with NullPointerException. The result is null if any required view is missing.
     */
    @iz6
    public static HomeBinding inflate(
            @iz6 LayoutInflater inflater,
            @n17 ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root rather than
        // parent; parent is still passed so the root's layout params are resolved against it.
        View root = inflater.inflate(ResourceIds.Layout.home, parent, false);
        // Attaching by hand keeps the bound root and the added view the same object.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view is reported with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Resolves every required view of the home layout under rootView, in a fixed order, and stops
     * at the first one that is absent.
     */
    @iz6
    public static HomeBinding bind(@iz6 View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first missing view
        // and not a later one.
        int id;
        // Labeled block: any break skips construction and falls through to the error report below;
        // the only way to reach the constructor is that all 52 lookups succeed.
        missingId: {
            // Each lookup sets id before fetching, in layout order. Keep that pattern when adding
            // a view, or the report will name the wrong view. A null result counts as missing. A
            // view of the wrong type is not reported here: the cast throws ClassCastException
            // instead.
            id = ResourceIds.Id.adsHome;
            WebView adsHome = (WebView) ghb.a(rootView, id);
            if (adsHome == null) {
                break missingId;
            }

            id = ResourceIds.Id.centerText;
            ConstraintLayout centerText = (ConstraintLayout) ghb.a(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = ResourceIds.Id.centerTextMac;
            ConstraintLayout centerTextMac = (ConstraintLayout) ghb.a(rootView, id);
            if (centerTextMac == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageAgendaEsporte;
            ImageView imageAgendaEsporte = (ImageView) ghb.a(rootView, id);
            if (imageAgendaEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageBg;
            ImageView imageBg = (ImageView) ghb.a(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageChange;
            ImageView imageChange = (ImageView) ghb.a(rootView, id);
            if (imageChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageEsporte;
            ImageView imageEsporte = (ImageView) ghb.a(rootView, id);
            if (imageEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageExit;
            ImageView imageExit = (ImageView) ghb.a(rootView, id);
            if (imageExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageKids;
            ImageView imageKids = (ImageView) ghb.a(rootView, id);
            if (imageKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageLive;
            ImageView imageLive = (ImageView) ghb.a(rootView, id);
            if (imageLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageMovie;
            ImageView imageMovie = (ImageView) ghb.a(rootView, id);
            if (imageMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageNovela;
            ImageView imageNovela = (ImageView) ghb.a(rootView, id);
            if (imageNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageReload;
            ImageView imageReload = (ImageView) ghb.a(rootView, id);
            if (imageReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSeries;
            ImageView imageSeries = (ImageView) ghb.a(rootView, id);
            if (imageSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.imageSetting;
            ImageView imageSetting = (ImageView) ghb.a(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.logo;
            ImageView logo = (ImageView) ghb.a(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyAgenda;
            ConstraintLayout lyAgenda = (ConstraintLayout) ghb.a(rootView, id);
            if (lyAgenda == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyAtualizar;
            ConstraintLayout lyAtualizar = (ConstraintLayout) ghb.a(rootView, id);
            if (lyAtualizar == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyChange;
            ConstraintLayout lyChange = (ConstraintLayout) ghb.a(rootView, id);
            if (lyChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyEsporteCanais;
            ConstraintLayout lyEsporteCanais = (ConstraintLayout) ghb.a(rootView, id);
            if (lyEsporteCanais == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyExit;
            ConstraintLayout lyExit = (ConstraintLayout) ghb.a(rootView, id);
            if (lyExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyHome;
            ConstraintLayout lyHome = (ConstraintLayout) ghb.a(rootView, id);
            if (lyHome == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyKids;
            ConstraintLayout lyKids = (ConstraintLayout) ghb.a(rootView, id);
            if (lyKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyLive;
            ConstraintLayout lyLive = (ConstraintLayout) ghb.a(rootView, id);
            if (lyLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyMovie;
            ConstraintLayout lyMovie = (ConstraintLayout) ghb.a(rootView, id);
            if (lyMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyNovelas;
            ConstraintLayout lyNovelas = (ConstraintLayout) ghb.a(rootView, id);
            if (lyNovelas == null) {
                break missingId;
            }

            id = ResourceIds.Id.lyPesquisa;
            ConstraintLayout lyPesquisa = (ConstraintLayout) ghb.a(rootView, id);
            if (lyPesquisa == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySeries;
            ConstraintLayout lySeries = (ConstraintLayout) ghb.a(rootView, id);
            if (lySeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.lySetting;
            ConstraintLayout lySetting = (ConstraintLayout) ghb.a(rootView, id);
            if (lySetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.mac;
            TextView mac = (TextView) ghb.a(rootView, id);
            if (mac == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesq;
            TextView pesq = (TextView) ghb.a(rootView, id);
            if (pesq == null) {
                break missingId;
            }

            id = ResourceIds.Id.pesquisarIcon;
            ImageView pesquisarIcon = (ImageView) ghb.a(rootView, id);
            if (pesquisarIcon == null) {
                break missingId;
            }

            id = ResourceIds.Id.progressBar;
            ProgressBar progressBar = (ProgressBar) ghb.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtAgendaLabel;
            TextView txtAgendaLabel = (TextView) ghb.a(rootView, id);
            if (txtAgendaLabel == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtChange;
            TextView txtChange = (TextView) ghb.a(rootView, id);
            if (txtChange == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtEsporte;
            TextView txtEsporte = (TextView) ghb.a(rootView, id);
            if (txtEsporte == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtExit;
            TextView txtExit = (TextView) ghb.a(rootView, id);
            if (txtExit == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtKids;
            TextView txtKids = (TextView) ghb.a(rootView, id);
            if (txtKids == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtLive;
            TextView txtLive = (TextView) ghb.a(rootView, id);
            if (txtLive == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMacAddress;
            TextView txtMacAddress = (TextView) ghb.a(rootView, id);
            if (txtMacAddress == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtMovie;
            TextView txtMovie = (TextView) ghb.a(rootView, id);
            if (txtMovie == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtNovela;
            TextView txtNovela = (TextView) ghb.a(rootView, id);
            if (txtNovela == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtReload;
            TextView txtReload = (TextView) ghb.a(rootView, id);
            if (txtReload == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSeries;
            TextView txtSeries = (TextView) ghb.a(rootView, id);
            if (txtSeries == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtSetting;
            TextView txtSetting = (TextView) ghb.a(rootView, id);
            if (txtSetting == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtTime;
            TextView txtTime = (TextView) ghb.a(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUser;
            TextView txtUser = (TextView) ghb.a(rootView, id);
            if (txtUser == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtUsuario;
            TextView txtUsuario = (TextView) ghb.a(rootView, id);
            if (txtUsuario == null) {
                break missingId;
            }

            id = ResourceIds.Id.txtVersion;
            TextView txtVersion = (TextView) ghb.a(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = ResourceIds.Id.user;
            ConstraintLayout user = (ConstraintLayout) ghb.a(rootView, id);
            if (user == null) {
                break missingId;
            }

            id = ResourceIds.Id.vencimento;
            TextView vencimento = (TextView) ghb.a(rootView, id);
            if (vencimento == null) {
                break missingId;
            }

            // The root itself is cast without a check, so the layout's top element must stay a
            // ConstraintLayout. Arguments must follow the constructor's order exactly; many
            // neighbours share a type, so a swap still compiles and silently binds the wrong view.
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

        // Turns the numeric id into its full resource name for the message, e.g. "pkg:id/lyHome".
        // If the id is not found in these resources, Resources.NotFoundException is thrown instead
        // of the report.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // No exception escapes for a missing view. Callers, including both inflate methods, get
        // null and must check for it before touching any field.
        return null;
    }
}
