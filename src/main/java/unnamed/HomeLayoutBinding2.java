/*
 * Holds typed references to the views of the home_layout resource, so callers can reach them
 * without looking each one up again. inflate builds the view tree from that layout and passes the
 * root to bind. bind looks up each child by id and stops at the first one that is absent; only
 * when every lookup succeeds does it call the private constructor, which stores the views in final
 * public fields. A binding therefore exists only with a complete set of views, and the top-level
 * view is exposed through getRoot. A missing id is passed to ErrorReporter and then thrown as a
 * NullPointerException that names the resource.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every field is final and is set once in the constructor. The fields point at the live views
 * themselves, so changes made through them act directly on the inflated layout, and each binding
 * is tied to the one view tree it was given.
 */
public final class HomeLayoutBinding2 implements LayoutBinding {
    /**
     * Kept private and returned through getRoot. It is typed as ConstraintLayout because bind
     * casts the root to that class, so a layout whose top element is another type fails there with
     * a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id adsHome. Like every public field here it is never null, because bind
     * throws before construction if any lookup fails.
     */
    @NonNull
    public final WebView adsHome;

    @NonNull
    public final ImageView bgView;

    /**
     * Bound from the id data; the field name adds a Layout suffix that the id lacks, so search the
     * layout file by the id rather than by this name.
     */
    @NonNull
    public final ConstraintLayout dataLayout;

    /**
     * Bound from the id device, renamed the same way as dataLayout.
     */
    @NonNull
    public final ConstraintLayout deviceLayout;

    @NonNull
    public final ImageView imageAgendaEsporte;

    @NonNull
    public final ImageView imageBg;

    @NonNull
    public final ImageView imageChange;

    @NonNull
    public final ImageView imageExit;

    @NonNull
    public final ImageView imageSetting;

    @NonNull
    public final ImageView logo;

    /**
     * This and the container fields after it come from ids with an ly prefix, such as lyAgenda
     * here and lyAtualizar for atualizarLayout. The prefix is dropped and Layout is appended.
     */
    @NonNull
    public final ConstraintLayout agendaLayout;

    @NonNull
    public final ConstraintLayout atualizarLayout;

    @NonNull
    public final ConstraintLayout changeLayout;

    @NonNull
    public final ConstraintLayout esporteCanaisLayout;

    @NonNull
    public final ConstraintLayout exitLayout;

    @NonNull
    public final ConstraintLayout homeLayout;

    @NonNull
    public final ConstraintLayout kidsLayout;

    @NonNull
    public final ConstraintLayout liveLayout;

    @NonNull
    public final ConstraintLayout movieLayout;

    @NonNull
    public final ConstraintLayout novelasLayout;

    @NonNull
    public final ConstraintLayout pesquisaLayout;

    @NonNull
    public final ConstraintLayout seriesLayout;

    @NonNull
    public final ConstraintLayout settingLayout;

    /**
     * Bound from the id mac. macAddressText below comes from txtMacAddress, and the two are
     * separate views.
     */
    @NonNull
    public final TextView macText;

    /**
     * Bound from the id pesq, with Text appended.
     */
    @NonNull
    public final TextView pesqText;

    @NonNull
    public final ImageView pesquisarIcon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The text fields from here on come from ids with a txt prefix, such as txtAgenda. The prefix
     * is removed and Text is appended.
     */
    @NonNull
    public final TextView agendaText;

    @NonNull
    public final TextView atualizarText;

    @NonNull
    public final TextView changeText;

    /**
     * Its id is txtEsporteCanais1, which ends in a 1 that the field name omits.
     */
    @NonNull
    public final TextView esporteCanaisText;

    @NonNull
    public final TextView exitText;

    @NonNull
    public final TextView kidsText;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final TextView macAddressText;

    @NonNull
    public final TextView movieText;

    /**
     * Its id is txtNovelas1, which ends in a 1 that the field name omits.
     */
    @NonNull
    public final TextView novelasText;

    @NonNull
    public final TextView seriesText;

    @NonNull
    public final TextView settingText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userText;

    @NonNull
    public final TextView usuarioText;

    @NonNull
    public final TextView vencimentoText;

    @NonNull
    public final TextView versionText;

    /**
     * Bound from the id user. It is the last view bind looks up, so a layout missing only this
     * view fails after every other lookup has already run.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    /**
     * Only bind calls this, after every lookup has returned a view. The parameter names mirror the
     * layout ids, while the fields use the renamed forms. Many parameters share a type, so the
     * argument order in bind must match this list exactly; a swapped pair would still compile.
     */
    private HomeLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull WebView adsHome,
            @NonNull ImageView bgView, @NonNull ConstraintLayout data,
            @NonNull ConstraintLayout device, @NonNull ImageView imageAgendaEsporte,
            @NonNull ImageView imageBg, @NonNull ImageView imageChange,
            @NonNull ImageView imageExit, @NonNull ImageView imageSetting,
            @NonNull ImageView logo, @NonNull ConstraintLayout lyAgenda,
            @NonNull ConstraintLayout lyAtualizar, @NonNull ConstraintLayout lyChange,
            @NonNull ConstraintLayout lyEsporteCanais, @NonNull ConstraintLayout lyExit,
            @NonNull ConstraintLayout lyHome, @NonNull ConstraintLayout lyKids,
            @NonNull ConstraintLayout lyLive, @NonNull ConstraintLayout lyMovie,
            @NonNull ConstraintLayout lyNovelas, @NonNull ConstraintLayout lyPesquisa,
            @NonNull ConstraintLayout lySeries, @NonNull ConstraintLayout lySetting,
            @NonNull TextView mac, @NonNull TextView pesq,
            @NonNull ImageView pesquisarIcon, @NonNull ProgressBar progressBar,
            @NonNull TextView txtAgenda, @NonNull TextView txtAtualizar,
            @NonNull TextView txtChange, @NonNull TextView txtEsporteCanais1,
            @NonNull TextView txtExit, @NonNull TextView txtKids, @NonNull TextView txtLive,
            @NonNull TextView txtMacAddress, @NonNull TextView txtMovie,
            @NonNull TextView txtNovelas1, @NonNull TextView txtSeries,
            @NonNull TextView txtSetting, @NonNull TextView txtTime, @NonNull TextView txtUser,
            @NonNull TextView txtUsuario, @NonNull TextView txtVencimento,
            @NonNull TextView txtVersion, @NonNull ConstraintLayout user) {
        // There is one assignment per parameter, in declaration order. Adding a view means adding
        // a field, a parameter, an assignment and a lookup in bind, each in the same position.
        this.rootView = rootView;
        this.adsHome = adsHome;
        this.bgView = bgView;
        // Renamed on storage: the parameter data becomes dataLayout.
        this.dataLayout = data;
        this.deviceLayout = device;
        this.imageAgendaEsporte = imageAgendaEsporte;
        this.imageBg = imageBg;
        this.imageChange = imageChange;
        this.imageExit = imageExit;
        this.imageSetting = imageSetting;
        this.logo = logo;
        // Each ly parameter maps to the field with Layout appended, for example lyAgenda becomes
        // agendaLayout.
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
        // The parameter mac becomes macText.
        this.macText = mac;
        this.pesqText = pesq;
        this.pesquisarIcon = pesquisarIcon;
        this.progressBar = progressBar;
        // Each txt parameter maps to the field with the prefix removed and Text appended.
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
        // The parameter user becomes userLayout.
        this.userLayout = user;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that bind received, that is, the top-level view of the
        // inflated layout.
        return rootView;
    }

    @NonNull
    public static HomeLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout parameters are not resolved against a
        // container and the view is not attached. The caller must place getRoot() into the
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static HomeLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        // Passing false stops the inflater from attaching the view, yet the parent still lets it
        // build layout parameters that suit the container. With true, LayoutInflater would return
        // the parent instead of the layout's root, and bind would then look up and cast the wrong
        // view.
        root = inflater.inflate(com.fenriren.zyon.R.layout.home_layout, parent, false);
        // Attaches only after inflation. If parent is null here, the call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a view is missing, the root is already added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout that contains every id below. Each call builds a
     * new binding, so binding the same view twice gives two objects over the same views.
     */
    @NonNull
    public static HomeLayoutBinding2 bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its id can be reported.
        int id;
        // The block is left by break only when a lookup returns null; the normal path returns from
        // inside it. Code after the block therefore runs only for a missing view, and id still
        // holds the id that failed.
        missingId: {
            // id is set before each lookup, so at the moment of a break it names the view that was
            // being looked up.
            id = com.fenriren.zyon.R.id.adsHome;
            // The cast runs before the null check, so a view that exists but has the wrong class
            // throws a ClassCastException here instead of producing the missing-view report.
            final WebView adsHome = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (adsHome == null) {
                break missingId;
            }

            // Ids are checked in alphabetical order, so when several are absent only the first one
            // is reported. For example, if both bgView and logo are missing, bgView is named,
            // because its check comes earlier and breaks out first.
            id = com.fenriren.zyon.R.id.bgView;
            final ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.data;
            final ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.device;
            final ConstraintLayout deviceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (deviceLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageAgendaEsporte;
            final ImageView imageAgendaEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageAgendaEsporte == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageBg;
            final ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageChange;
            final ImageView imageChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageChange == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageExit;
            final ImageView imageExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageExit == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.imageSetting;
            final ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.logo;
            final ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyAgenda;
            final ConstraintLayout agendaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (agendaLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyAtualizar;
            final ConstraintLayout atualizarLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (atualizarLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyChange;
            final ConstraintLayout changeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (changeLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyEsporteCanais;
            final ConstraintLayout esporteCanaisLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (esporteCanaisLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyExit;
            final ConstraintLayout exitLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (exitLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyHome;
            final ConstraintLayout homeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyKids;
            final ConstraintLayout kidsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (kidsLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyLive;
            final ConstraintLayout liveLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (liveLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyMovie;
            final ConstraintLayout movieLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (movieLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyNovelas;
            final ConstraintLayout novelasLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (novelasLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lyPesquisa;
            final ConstraintLayout pesquisaLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pesquisaLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lySeries;
            final ConstraintLayout seriesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.lySetting;
            final ConstraintLayout settingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingLayout == null) {
                break missingId;
            }

            // mac is looked up separately from txtMacAddress further down, and the layout must
            // contain both.
            id = com.fenriren.zyon.R.id.mac;
            final TextView macText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (macText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.pesq;
            final TextView pesqText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pesqText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.pesquisarIcon;
            final ImageView pesquisarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pesquisarIcon == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.progressBar;
            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtAgenda;
            final TextView agendaText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agendaText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtAtualizar;
            final TextView atualizarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (atualizarText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtChange;
            final TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            // The id keeps its trailing 1. If the layout renames it to txtEsporteCanais, this
            // lookup reports it as missing.
            id = com.fenriren.zyon.R.id.txtEsporteCanais1;
            final TextView esporteCanaisText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (esporteCanaisText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtExit;
            final TextView exitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exitText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtKids;
            final TextView kidsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (kidsText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtLive;
            final TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtMacAddress;
            final TextView macAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (macAddressText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtMovie;
            final TextView movieText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (movieText == null) {
                break missingId;
            }

            // The id keeps its trailing 1, so the layout must use txtNovelas1 exactly.
            id = com.fenriren.zyon.R.id.txtNovelas1;
            final TextView novelasText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (novelasText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtSeries;
            final TextView seriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtSetting;
            final TextView settingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (settingText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtTime;
            final TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtUser;
            final TextView userText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtUsuario;
            final TextView usuarioText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (usuarioText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtVencimento;
            final TextView vencimentoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vencimentoText == null) {
                break missingId;
            }

            id = com.fenriren.zyon.R.id.txtVersion;
            final TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every child view was found.
            id = com.fenriren.zyon.R.id.user;
            final ConstraintLayout userLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all children are found, so a
            // wrong root type shows up as a ClassCastException only for an otherwise complete
            // layout.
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
        // getResourceName turns the numeric id into its package:type/entry form; a missing bgView,
        // for example, gives a name ending in id/bgView. It throws Resources.NotFoundException if
        // rootView's resources do not know the id.
        final String missingId = rootView.getResources().getResourceName(id);
        // The report is made before the throw, so the failure is recorded even if a caller catches
        // the exception.
        ErrorReporter.report("Missing required view with ID: " + missingId);
        // The message is the same as the reported one. NullPointerException is unchecked, so
        // callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
