package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds typed references to the views of home_layout used here. Only bind builds instances, and
 * only after every lookup succeeds, so each public field refers to a view found under the same
 * root.
 */
public final class HomeLayoutBinding2 implements LayoutBinding {
    /**
     * The inflated layout root itself. bind casts it to ConstraintLayout, so the top element of
     * home_layout must be one.
     */
    @NeverNull
    private final ConstraintLayout rootView;

    @NeverNull
    public final WebView adsHome;

    @NeverNull
    public final ImageView bgView;

    /**
     * Bound to R.id.data. Several fields have names that differ from their ids.
     */
    @NeverNull
    public final ConstraintLayout dataLayout;

    @NeverNull
    public final ConstraintLayout deviceLayout;

    @NeverNull
    public final ImageView imageAgendaEsporte;

    @NeverNull
    public final ImageView imageBg;

    @NeverNull
    public final ImageView imageChange;

    @NeverNull
    public final ImageView imageExit;

    @NeverNull
    public final ImageView imageSetting;

    @NeverNull
    public final ImageView logo;

    @NeverNull
    public final ConstraintLayout agendaLayout;

    @NeverNull
    public final ConstraintLayout atualizarLayout;

    @NeverNull
    public final ConstraintLayout changeLayout;

    @NeverNull
    public final ConstraintLayout esporteCanaisLayout;

    @NeverNull
    public final ConstraintLayout exitLayout;

    @NeverNull
    public final ConstraintLayout homeLayout;

    @NeverNull
    public final ConstraintLayout kidsLayout;

    @NeverNull
    public final ConstraintLayout liveLayout;

    @NeverNull
    public final ConstraintLayout movieLayout;

    @NeverNull
    public final ConstraintLayout novelasLayout;

    @NeverNull
    public final ConstraintLayout pesquisaLayout;

    @NeverNull
    public final ConstraintLayout seriesLayout;

    @NeverNull
    public final ConstraintLayout settingLayout;

    /**
     * Bound to R.id.mac. This is separate from macAddressText, which comes from
     * R.id.txtMacAddress.
     */
    @NeverNull
    public final TextView macText;

    @NeverNull
    public final TextView pesqText;

    @NeverNull
    public final ImageView pesquisarIcon;

    @NeverNull
    public final ProgressBar progressBar;

    @NeverNull
    public final TextView agendaText;

    @NeverNull
    public final TextView atualizarText;

    @NeverNull
    public final TextView changeText;

    /**
     * Bound to R.id.txtEsporteCanais1. novelasText likewise comes from R.id.txtNovelas1.
     */
    @NeverNull
    public final TextView esporteCanaisText;

    @NeverNull
    public final TextView exitText;

    @NeverNull
    public final TextView kidsText;

    @NeverNull
    public final TextView liveText;

    @NeverNull
    public final TextView macAddressText;

    @NeverNull
    public final TextView movieText;

    @NeverNull
    public final TextView novelasText;

    @NeverNull
    public final TextView seriesText;

    @NeverNull
    public final TextView settingText;

    @NeverNull
    public final TextView timeText;

    @NeverNull
    public final TextView userText;

    @NeverNull
    public final TextView usuarioText;

    @NeverNull
    public final TextView vencimentoText;

    @NeverNull
    public final TextView versionText;

    /**
     * Bound to R.id.user, which is a layout and not the same view as userText.
     */
    @NeverNull
    public final ConstraintLayout userLayout;

    /**
     * The parameters are positional and many share a type. Swapping two of the same type still
     * compiles but binds the wrong views, so this order must match the single call in bind. The
     * constructor is private, which leaves bind as the only way to create an instance.
     */
    private HomeLayoutBinding2(@NeverNull ConstraintLayout rootView, @NeverNull WebView adsHome,
            @NeverNull ImageView bgView, @NeverNull ConstraintLayout data,
            @NeverNull ConstraintLayout device, @NeverNull ImageView imageAgendaEsporte,
            @NeverNull ImageView imageBg, @NeverNull ImageView imageChange,
            @NeverNull ImageView imageExit, @NeverNull ImageView imageSetting,
            @NeverNull ImageView logo, @NeverNull ConstraintLayout lyAgenda,
            @NeverNull ConstraintLayout lyAtualizar, @NeverNull ConstraintLayout lyChange,
            @NeverNull ConstraintLayout lyEsporteCanais, @NeverNull ConstraintLayout lyExit,
            @NeverNull ConstraintLayout lyHome, @NeverNull ConstraintLayout lyKids,
            @NeverNull ConstraintLayout lyLive, @NeverNull ConstraintLayout lyMovie,
            @NeverNull ConstraintLayout lyNovelas, @NeverNull ConstraintLayout lyPesquisa,
            @NeverNull ConstraintLayout lySeries, @NeverNull ConstraintLayout lySetting,
            @NeverNull TextView mac, @NeverNull TextView pesq,
            @NeverNull ImageView pesquisarIcon, @NeverNull ProgressBar progressBar,
            @NeverNull TextView txtAgenda, @NeverNull TextView txtAtualizar,
            @NeverNull TextView txtChange, @NeverNull TextView txtEsporteCanais1,
            @NeverNull TextView txtExit, @NeverNull TextView txtKids, @NeverNull TextView txtLive,
            @NeverNull TextView txtMacAddress, @NeverNull TextView txtMovie,
            @NeverNull TextView txtNovelas1, @NeverNull TextView txtSeries,
            @NeverNull TextView txtSetting, @NeverNull TextView txtTime, @NeverNull TextView txtUser,
            @NeverNull TextView txtUsuario, @NeverNull TextView txtVencimento,
            @NeverNull TextView txtVersion, @NeverNull ConstraintLayout user) {
        this.rootView = rootView;
        this.adsHome = adsHome;
        this.bgView = bgView;
        this.dataLayout = data;
        this.deviceLayout = device;
        this.imageAgendaEsporte = imageAgendaEsporte;
        this.imageBg = imageBg;
        this.imageChange = imageChange;
        this.imageExit = imageExit;
        this.imageSetting = imageSetting;
        this.logo = logo;
        this.agendaLayout = lyAgenda;
        this.atualizarLayout = lyAtualizar;
        this.changeLayout = lyChange;
        this.esporteCanaisLayout = lyEsporteCanais;
        this.exitLayout = lyExit;
        this.homeLayout = lyHome;
        this.kidsLayout = lyKids;
        this.liveLayout = lyLive;
        this.movieLayout = lyMovie;
        this.novelasLayout = lyNovelas;
        this.pesquisaLayout = lyPesquisa;
        this.seriesLayout = lySeries;
        this.settingLayout = lySetting;
        this.macText = mac;
        this.pesqText = pesq;
        this.pesquisarIcon = pesquisarIcon;
        this.progressBar = progressBar;
        this.agendaText = txtAgenda;
        this.atualizarText = txtAtualizar;
        this.changeText = txtChange;
        this.esporteCanaisText = txtEsporteCanais1;
        this.exitText = txtExit;
        this.kidsText = txtKids;
        this.liveText = txtLive;
        this.macAddressText = txtMacAddress;
        this.movieText = txtMovie;
        this.novelasText = txtNovelas1;
        this.seriesText = txtSeries;
        this.settingText = txtSetting;
        this.timeText = txtTime;
        this.userText = txtUser;
        this.usuarioText = txtUsuario;
        this.vencimentoText = txtVencimento;
        this.versionText = txtVersion;
        this.userLayout = user;
    }

    /**
     * Returns the view bind received, even when inflate has attached it to a parent.
     */
    @Override
    @NeverNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater ignores the layout_* attributes on the XML root.
     */
    @NeverNull
    public static HomeLayoutBinding2 inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. When attachToParent is false, parent
     * may be null and only supplies layout params.
     */
    @NeverNull
    public static HomeLayoutBinding2 inflate(@NeverNull LayoutInflater inflater,
            @NullableArg ViewGroup parent, boolean attachToParent) {
        final View root;
        // Inflating with attach set to false and adding the view afterwards keeps the layout root
        // as the returned view. Letting the inflater attach would return parent instead, and bind
        // would then receive the parent rather than the layout root.
        root = inflater.inflate(com.fenriren.zyon.R.layout.home_layout, parent, false);
        if (attachToParent) {
            // The view keeps the layout params generated from parent during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of home_layout and a ConstraintLayout. If it is any other type,
     * the cast when constructing the binding throws ClassCastException once all lookups succeed.
     * If a view is missing any of the ids, it takes the reporting path below.
     */
    @NeverNull
    public static HomeLayoutBinding2 bind(@NeverNull View rootView) {
        // Each lookup breaks out on the first missing view so its id can be reported.
        int id;
        missingId: {
            // id is set before every lookup so that, after a break, it names the view that failed.
            // A new lookup added without this assignment would report the previous id.
            id = com.fenriren.zyon.R.id.adsHome;
            // Each cast assumes the view type declared in the layout. A view of another type
            // throws ClassCastException instead of being reported as missing.
            final WebView adsHome = (WebView) ViewLookup.findById(rootView, id);
            if (adsHome == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.bgView;
            final ImageView bgView = (ImageView) ViewLookup.findById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.data;
            final ConstraintLayout dataLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.device;
            final ConstraintLayout deviceLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageAgendaEsporte;
            final ImageView imageAgendaEsporte = (ImageView) ViewLookup.findById(rootView, id);
            if (imageAgendaEsporte == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageBg;
            final ImageView imageBg = (ImageView) ViewLookup.findById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageChange;
            final ImageView imageChange = (ImageView) ViewLookup.findById(rootView, id);
            if (imageChange == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageExit;
            final ImageView imageExit = (ImageView) ViewLookup.findById(rootView, id);
            if (imageExit == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageSetting;
            final ImageView imageSetting = (ImageView) ViewLookup.findById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.logo;
            final ImageView logo = (ImageView) ViewLookup.findById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyAgenda;
            final ConstraintLayout agendaLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (agendaLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyAtualizar;
            final ConstraintLayout atualizarLayout =
                    (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (atualizarLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyChange;
            final ConstraintLayout changeLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (changeLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyEsporteCanais;
            final ConstraintLayout esporteCanaisLayout =
                    (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (esporteCanaisLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyExit;
            final ConstraintLayout exitLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (exitLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyHome;
            final ConstraintLayout homeLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyKids;
            final ConstraintLayout kidsLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (kidsLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyLive;
            final ConstraintLayout liveLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyMovie;
            final ConstraintLayout movieLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (movieLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyNovelas;
            final ConstraintLayout novelasLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (novelasLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyPesquisa;
            final ConstraintLayout pesquisaLayout =
                    (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (pesquisaLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lySeries;
            final ConstraintLayout seriesLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lySetting;
            final ConstraintLayout settingLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.mac;
            final TextView macText = (TextView) ViewLookup.findById(rootView, id);
            if (macText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.pesq;
            final TextView pesqText = (TextView) ViewLookup.findById(rootView, id);
            if (pesqText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.pesquisarIcon;
            final ImageView pesquisarIcon = (ImageView) ViewLookup.findById(rootView, id);
            if (pesquisarIcon == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) ViewLookup.findById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtAgenda;
            final TextView agendaText = (TextView) ViewLookup.findById(rootView, id);
            if (agendaText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtAtualizar;
            final TextView atualizarText = (TextView) ViewLookup.findById(rootView, id);
            if (atualizarText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtChange;
            final TextView changeText = (TextView) ViewLookup.findById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtEsporteCanais1;
            final TextView esporteCanaisText = (TextView) ViewLookup.findById(rootView, id);
            if (esporteCanaisText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtExit;
            final TextView exitText = (TextView) ViewLookup.findById(rootView, id);
            if (exitText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtKids;
            final TextView kidsText = (TextView) ViewLookup.findById(rootView, id);
            if (kidsText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtLive;
            final TextView liveText = (TextView) ViewLookup.findById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtMacAddress;
            final TextView macAddressText = (TextView) ViewLookup.findById(rootView, id);
            if (macAddressText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtMovie;
            final TextView movieText = (TextView) ViewLookup.findById(rootView, id);
            if (movieText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtNovelas1;
            final TextView novelasText = (TextView) ViewLookup.findById(rootView, id);
            if (novelasText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtSeries;
            final TextView seriesText = (TextView) ViewLookup.findById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtSetting;
            final TextView settingText = (TextView) ViewLookup.findById(rootView, id);
            if (settingText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtTime;
            final TextView timeText = (TextView) ViewLookup.findById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtUser;
            final TextView userText = (TextView) ViewLookup.findById(rootView, id);
            if (userText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtUsuario;
            final TextView usuarioText = (TextView) ViewLookup.findById(rootView, id);
            if (usuarioText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtVencimento;
            final TextView vencimentoText = (TextView) ViewLookup.findById(rootView, id);
            if (vencimentoText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtVersion;
            final TextView versionText = (TextView) ViewLookup.findById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.user;
            final ConstraintLayout userLayout = (ConstraintLayout) ViewLookup.findById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // Reached only when all 45 lookups have found a view. The argument order must match
            // the constructor.
            return new HomeLayoutBinding2((ConstraintLayout) rootView, adsHome, bgView, dataLayout,
                    deviceLayout, imageAgendaEsporte, imageBg, imageChange, imageExit,
                    imageSetting, logo, agendaLayout, atualizarLayout, changeLayout,
                    esporteCanaisLayout, exitLayout, homeLayout, kidsLayout, liveLayout,
                    movieLayout, novelasLayout, pesquisaLayout, seriesLayout, settingLayout, macText,
                    pesqText, pesquisarIcon, progressBar, agendaText, atualizarText, changeText,
                    esporteCanaisText, exitText, kidsText, liveText, macAddressText, movieText,
                    novelasText, seriesText, settingText, timeText, userText, usuarioText,
                    vencimentoText, versionText, userLayout);
        }
        // Reached only through a break, with id holding the first missing view's id. Later views
        // are not checked, so a single call reports only one missing id, and fixing it may expose
        // the next.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: " + missingId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
