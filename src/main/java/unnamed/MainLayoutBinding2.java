/*
 * Binds the views of one inflated screen layout to typed final fields. inflate builds the
 * hierarchy from ResourceIds.Menu.mainLayout2, adds it to a parent when asked, and hands it to
 * bind; bind looks up each child by its ResourceIds.Layout ID in a fixed order and constructs the
 * object only when all 49 lookups succeed. The first missing ID is passed to ErrorReporter.report
 * and then thrown as a NullPointerException, so every instance has all 50 fields set. getRoot
 * returns the ConstraintLayout that bind received.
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

public final class MainLayoutBinding2 implements ViewBinding {

    /**
     * WebView bound from ResourceIds.Layout.adsHome; it is the first ID bind checks, so a layout
     * lacking it is reported under this name even when other views are missing too.
     */
    @NonNull
    public final WebView adsHome;

    /**
     * ConstraintLayout from ResourceIds.Layout.centerText, checked second in bind, right after
     * adsHome.
     */
    @NonNull
    public final ConstraintLayout centerText;

    /**
     * Bound from ResourceIds.Layout.centerTextMac and cast to ConstraintLayout; a view of another
     * class under that ID makes bind throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ConstraintLayout centerTextMac;

    /**
     * First of the ImageView lookups in bind, taken from ResourceIds.Layout.imageAgendaEsporte.
     */
    @NonNull
    public final ImageView imageAgendaEsporte;

    /**
     * ImageView from ResourceIds.Layout.imageBg; like every public field here it is assigned once
     * in the constructor and is never null afterward.
     */
    @NonNull
    public final ImageView imageBg;

    /**
     * ImageView from ResourceIds.Layout.imageChange; txtChange and lyChange are bound from their
     * own IDs later in bind.
     */
    @NonNull
    public final ImageView imageChange;

    /**
     * ImageView from ResourceIds.Layout.imageEsporte, an ID separate from imageAgendaEsporte and
     * txtEsporte.
     */
    @NonNull
    public final ImageView imageEsporte;

    /**
     * ImageView from ResourceIds.Layout.imageExit; the related lyExit and txtExit are looked up
     * later.
     */
    @NonNull
    public final ImageView imageExit;

    /**
     * ImageView from ResourceIds.Layout.imageKids.
     */
    @NonNull
    public final ImageView imageKids;

    /**
     * ImageView from ResourceIds.Layout.imageLive; being public final, callers read it directly
     * and cannot replace it.
     */
    @NonNull
    public final ImageView imageLive;

    /**
     * ImageView from ResourceIds.Layout.imageMovie.
     */
    @NonNull
    public final ImageView imageMovie;

    /**
     * ImageView from ResourceIds.Layout.imageNovela; the matching ConstraintLayout field is
     * lyNovelas, with a plural name, and the TextView is txtNovela.
     */
    @NonNull
    public final ImageView imageNovela;

    /**
     * ImageView from ResourceIds.Layout.imageReload; its TextView partner is txtReload.
     */
    @NonNull
    public final ImageView imageReload;

    /**
     * ImageView from ResourceIds.Layout.imageSeries.
     */
    @NonNull
    public final ImageView imageSeries;

    /**
     * ImageView from ResourceIds.Layout.imageSetting, the last of the image-prefixed lookups
     * before logo.
     */
    @NonNull
    public final ImageView imageSetting;

    /**
     * ImageView from ResourceIds.Layout.logo, the final ImageView before the ly-prefixed
     * ConstraintLayout run begins.
     */
    @NonNull
    public final ImageView logo;

    /**
     * First of the ly-prefixed ConstraintLayout fields, bound from ResourceIds.Layout.lyAgenda.
     */
    @NonNull
    public final ConstraintLayout lyAgenda;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyAtualizar; no ImageView or TextView field shares
     * this suffix.
     */
    @NonNull
    public final ConstraintLayout lyAtualizar;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyChange.
     */
    @NonNull
    public final ConstraintLayout lyChange;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyEsporteCanais.
     */
    @NonNull
    public final ConstraintLayout lyEsporteCanais;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyExit.
     */
    @NonNull
    public final ConstraintLayout lyExit;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyHome; like its siblings it is a child found under
     * the root, not the root itself, which is held separately in rootLayout.
     */
    @NonNull
    public final ConstraintLayout lyHome;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyKids.
     */
    @NonNull
    public final ConstraintLayout lyKids;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyLive.
     */
    @NonNull
    public final ConstraintLayout lyLive;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyMovie.
     */
    @NonNull
    public final ConstraintLayout lyMovie;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyNovelas.
     */
    @NonNull
    public final ConstraintLayout lyNovelas;

    /**
     * ConstraintLayout from ResourceIds.Layout.lyPesquisa; pesqText and pesquisarIcon use their
     * own IDs.
     */
    @NonNull
    public final ConstraintLayout lyPesquisa;

    /**
     * ConstraintLayout from ResourceIds.Layout.lySeries.
     */
    @NonNull
    public final ConstraintLayout lySeries;

    /**
     * ConstraintLayout from ResourceIds.Layout.lySetting, the last ly-prefixed lookup in bind.
     */
    @NonNull
    public final ConstraintLayout lySetting;

    /**
     * Field name differs from its ID: bound from ResourceIds.Layout.mac through the constructor
     * parameter mac, so a search for the ID will not find this name.
     */
    @NonNull
    public final TextView macText;

    /**
     * Also renamed: bound from ResourceIds.Layout.pesq through the parameter pesq.
     */
    @NonNull
    public final TextView pesqText;

    /**
     * ImageView from ResourceIds.Layout.pesquisarIcon, looked up right after pesq.
     */
    @NonNull
    public final ImageView pesquisarIcon;

    /**
     * The only ProgressBar in the binding, bound from ResourceIds.Layout.progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private and not looked up by ID: it is the view passed to bind, cast to ConstraintLayout,
     * and is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * First of the txt-prefixed TextView fields, bound from ResourceIds.Layout.txtChange.
     */
    @NonNull
    public final TextView txtChange;

    /**
     * TextView from ResourceIds.Layout.txtEsporte.
     */
    @NonNull
    public final TextView txtEsporte;

    /**
     * TextView from ResourceIds.Layout.txtExit.
     */
    @NonNull
    public final TextView txtExit;

    /**
     * TextView from ResourceIds.Layout.txtKids.
     */
    @NonNull
    public final TextView txtKids;

    /**
     * TextView from ResourceIds.Layout.txtLive.
     */
    @NonNull
    public final TextView txtLive;

    /**
     * TextView from ResourceIds.Layout.txtMacAddress, an ID distinct from mac, which fills
     * macText.
     */
    @NonNull
    public final TextView txtMacAddress;

    /**
     * TextView from ResourceIds.Layout.txtMovie.
     */
    @NonNull
    public final TextView txtMovie;

    /**
     * TextView from ResourceIds.Layout.txtNovela.
     */
    @NonNull
    public final TextView txtNovela;

    /**
     * TextView from ResourceIds.Layout.txtReload.
     */
    @NonNull
    public final TextView txtReload;

    /**
     * TextView from ResourceIds.Layout.txtSeries.
     */
    @NonNull
    public final TextView txtSeries;

    /**
     * TextView from ResourceIds.Layout.txtTime.
     */
    @NonNull
    public final TextView txtTime;

    /**
     * TextView from ResourceIds.Layout.txtUser; txtUsuario is a separate TextView with its own ID,
     * and userLayout is a ConstraintLayout.
     */
    @NonNull
    public final TextView txtUser;

    /**
     * TextView from ResourceIds.Layout.txtUsuario.
     */
    @NonNull
    public final TextView txtUsuario;

    /**
     * TextView from ResourceIds.Layout.txtVersion, the last txt-prefixed lookup.
     */
    @NonNull
    public final TextView txtVersion;

    /**
     * Renamed field: bound from ResourceIds.Layout.user through the parameter user, and typed
     * ConstraintLayout rather than TextView.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    /**
     * TextView from ResourceIds.Layout.vencimento, the final lookup in bind; if it alone is
     * missing, all earlier lookups have already run.
     */
    @NonNull
    public final TextView vencimento;

    /**
     * Private, so only bind calls it, and only after every argument has passed its null check; the
     * parameters mac, pesq and user land in macText, pesqText and userLayout.
     */
    private MainLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull WebView adsHome, @NonNull ConstraintLayout centerText, @NonNull ConstraintLayout centerTextMac, @NonNull ImageView imageAgendaEsporte, @NonNull ImageView imageBg, @NonNull ImageView imageChange, @NonNull ImageView imageEsporte, @NonNull ImageView imageExit, @NonNull ImageView imageKids, @NonNull ImageView imageLive, @NonNull ImageView imageMovie, @NonNull ImageView imageNovela, @NonNull ImageView imageReload, @NonNull ImageView imageSeries, @NonNull ImageView imageSetting, @NonNull ImageView logo, @NonNull ConstraintLayout lyAgenda, @NonNull ConstraintLayout lyAtualizar, @NonNull ConstraintLayout lyChange, @NonNull ConstraintLayout lyEsporteCanais, @NonNull ConstraintLayout lyExit, @NonNull ConstraintLayout lyHome, @NonNull ConstraintLayout lyKids, @NonNull ConstraintLayout lyLive, @NonNull ConstraintLayout lyMovie, @NonNull ConstraintLayout lyNovelas, @NonNull ConstraintLayout lyPesquisa, @NonNull ConstraintLayout lySeries, @NonNull ConstraintLayout lySetting, @NonNull TextView mac, @NonNull TextView pesq, @NonNull ImageView pesquisarIcon, @NonNull ProgressBar progressBar, @NonNull TextView txtChange, @NonNull TextView txtEsporte, @NonNull TextView txtExit, @NonNull TextView txtKids, @NonNull TextView txtLive, @NonNull TextView txtMacAddress, @NonNull TextView txtMovie, @NonNull TextView txtNovela, @NonNull TextView txtReload, @NonNull TextView txtSeries, @NonNull TextView txtTime, @NonNull TextView txtUser, @NonNull TextView txtUsuario, @NonNull TextView txtVersion, @NonNull ConstraintLayout user, @NonNull TextView vencimento) {
        // Stores the same object bind was given, so getRoot hands back the caller's own view.
        this.rootLayout = rootView;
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
        this.macText = mac;
        this.pesqText = pesq;
        this.pesquisarIcon = pesquisarIcon;
        this.progressBar = progressBar;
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
        this.txtTime = txtTime;
        this.txtUser = txtUser;
        this.txtUsuario = txtUsuario;
        this.txtVersion = txtVersion;
        this.userLayout = user;
        this.vencimento = vencimento;
    }

    @NonNull
    public static MainLayoutBinding2 bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, when one returns null, the code after the
        // nest still holds and reports that exact ID; adsHome is checked first.
        int id = com.fenriren.zyon.ResourceIds.Layout.adsHome;
        // findChildViewById searches below rootView; a match of the wrong class fails this cast
        // with ClassCastException rather than producing the missing-view message.
        WebView adsHome = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (adsHome != null) {
            // Reached only if adsHome was found; a null centerText skips every later lookup.
            id = com.fenriren.zyon.ResourceIds.Layout.centerText;
            ConstraintLayout centerText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerText != null) {
                // centerTextMac has its own ID, separate from centerText; both must be present.
                id = com.fenriren.zyon.ResourceIds.Layout.centerTextMac;
                ConstraintLayout centerTextMac = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (centerTextMac != null) {
                    // The lookups follow the field order, so imageAgendaEsporte comes right after
                    // the two center layouts.
                    id = com.fenriren.zyon.ResourceIds.Layout.imageAgendaEsporte;
                    ImageView imageAgendaEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageAgendaEsporte != null) {
                        // If imageBg is missing, id still holds this value when control falls out
                        // of the nest, and this is the name reported.
                        id = com.fenriren.zyon.ResourceIds.Layout.imageBg;
                        ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageBg != null) {
                            // imageChange is needed before any of the later ImageView lookups run.
                            id = com.fenriren.zyon.ResourceIds.Layout.imageChange;
                            ImageView imageChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageChange != null) {
                                // A missing imageEsporte stops the chain here, even though later
                                // views such as txtEsporte might exist.
                                id = com.fenriren.zyon.ResourceIds.Layout.imageEsporte;
                                ImageView imageEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageEsporte != null) {
                                    // imageExit is checked before lyExit and txtExit, so it is
                                    // reported first when all three are missing.
                                    id = com.fenriren.zyon.ResourceIds.Layout.imageExit;
                                    ImageView imageExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageExit != null) {
                                        // Same pattern: assign id, look up, cast, and descend only
                                        // on non-null.
                                        id = com.fenriren.zyon.ResourceIds.Layout.imageKids;
                                        ImageView imageKids = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageKids != null) {
                                            // imageLive must resolve before the chain continues to
                                            // imageMovie.
                                            id = com.fenriren.zyon.ResourceIds.Layout.imageLive;
                                            ImageView imageLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageLive != null) {
                                                // A null imageMovie leaves id on this value for the
                                                // error message.
                                                id = com.fenriren.zyon.ResourceIds.Layout.imageMovie;
                                                ImageView imageMovie = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageMovie != null) {
                                                    // imageNovela lookup; lyNovelas and txtNovela come
                                                    // later in the chain.
                                                    id = com.fenriren.zyon.ResourceIds.Layout.imageNovela;
                                                    ImageView imageNovela = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageNovela != null) {
                                                        // imageReload must exist before imageSeries is even
                                                        // looked up.
                                                        id = com.fenriren.zyon.ResourceIds.Layout.imageReload;
                                                        ImageView imageReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageReload != null) {
                                                            // Failure here reports imageSeries, never any view
                                                            // after it.
                                                            id = com.fenriren.zyon.ResourceIds.Layout.imageSeries;
                                                            ImageView imageSeries = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageSeries != null) {
                                                                // Last image-prefixed lookup; each ImageView cast
                                                                // below still applies to logo.
                                                                id = com.fenriren.zyon.ResourceIds.Layout.imageSetting;
                                                                ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageSetting != null) {
                                                                    // logo is looked up as an ImageView; any other view
                                                                    // class under this ID throws ClassCastException.
                                                                    id = com.fenriren.zyon.ResourceIds.Layout.logo;
                                                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (logo != null) {
                                                                        // Start of the ly-prefixed ConstraintLayout lookups,
                                                                        // each cast to ConstraintLayout on return.
                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyAgenda;
                                                                        ConstraintLayout lyAgenda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lyAgenda != null) {
                                                                            // lyAtualizar must resolve before the chain reaches
                                                                            // lyChange.
                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyAtualizar;
                                                                            ConstraintLayout lyAtualizar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (lyAtualizar != null) {
                                                                                // A missing lyChange stops here even though
                                                                                // imageChange was already found.
                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyChange;
                                                                                ConstraintLayout lyChange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (lyChange != null) {
                                                                                    // lyEsporteCanais lookup; the error would name this
                                                                                    // ID if it is absent.
                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lyEsporteCanais;
                                                                                    ConstraintLayout lyEsporteCanais = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lyEsporteCanais != null) {
                                                                                        // lyExit is reached only when every earlier view,
                                                                                        // including imageExit, was found.
                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyExit;
                                                                                        ConstraintLayout lyExit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lyExit != null) {
                                                                                            // lyHome is a child looked up under the root,
                                                                                            // separate from the root layout that getRoot
                                                                                            // returns.
                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyHome;
                                                                                            ConstraintLayout lyHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lyHome != null) {
                                                                                                // lyKids must resolve before lyLive is tried.
                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyKids;
                                                                                                ConstraintLayout lyKids = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyKids != null) {
                                                                                                    // A null lyLive ends the search with id pointing at
                                                                                                    // this resource.
                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lyLive;
                                                                                                    ConstraintLayout lyLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (lyLive != null) {
                                                                                                        // lyMovie lookup, same assign, check and descend
                                                                                                        // step.
                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyMovie;
                                                                                                        ConstraintLayout lyMovie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lyMovie != null) {
                                                                                                            // lyNovelas, plural, is the ID checked here; the
                                                                                                            // image and text views use the singular imageNovela
                                                                                                            // and txtNovela.
                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyNovelas;
                                                                                                            ConstraintLayout lyNovelas = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (lyNovelas != null) {
                                                                                                                // lyPesquisa must exist before the mac and pesq
                                                                                                                // lookups run.
                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyPesquisa;
                                                                                                                ConstraintLayout lyPesquisa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (lyPesquisa != null) {
                                                                                                                    // lySeries lookup; a null here reports lySeries.
                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lySeries;
                                                                                                                    ConstraintLayout lySeries = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (lySeries != null) {
                                                                                                                        // Last ly-prefixed lookup before the mixed run of
                                                                                                                        // text, icon and progress views.
                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lySetting;
                                                                                                                        ConstraintLayout lySetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lySetting != null) {
                                                                                                                            // The local is named after the ID mac and is later
                                                                                                                            // stored in the field macText.
                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.mac;
                                                                                                                            TextView mac = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (mac != null) {
                                                                                                                                // pesq becomes pesqText in the constructor.
                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.pesq;
                                                                                                                                TextView pesq = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (pesq != null) {
                                                                                                                                    // pesquisarIcon is cast to ImageView, unlike pesq,
                                                                                                                                    // which is a TextView.
                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.pesquisarIcon;
                                                                                                                                    ImageView pesquisarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (pesquisarIcon != null) {
                                                                                                                                        // The only ProgressBar cast in bind; a view of
                                                                                                                                        // another class under this ID throws
                                                                                                                                        // ClassCastException.
                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.progressBar;
                                                                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (progressBar != null) {
                                                                                                                                            // Start of the txt-prefixed TextView lookups.
                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtChange;
                                                                                                                                            TextView txtChange = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtChange != null) {
                                                                                                                                                // txtEsporte lookup; a null here means imageEsporte
                                                                                                                                                // and lyEsporteCanais were still found earlier.
                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtEsporte;
                                                                                                                                                TextView txtEsporte = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtEsporte != null) {
                                                                                                                                                    // txtExit is the third exit-related lookup, after
                                                                                                                                                    // imageExit and lyExit.
                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtExit;
                                                                                                                                                    TextView txtExit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtExit != null) {
                                                                                                                                                        // txtKids must resolve before txtLive is tried.
                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtKids;
                                                                                                                                                        TextView txtKids = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (txtKids != null) {
                                                                                                                                                            // A null txtLive leaves id on this value for the
                                                                                                                                                            // report.
                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtLive;
                                                                                                                                                            TextView txtLive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (txtLive != null) {
                                                                                                                                                                // txtMacAddress is a different ID from mac, which
                                                                                                                                                                // was checked earlier.
                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtMacAddress;
                                                                                                                                                                TextView txtMacAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (txtMacAddress != null) {
                                                                                                                                                                    // txtMovie lookup, same pattern as above.
                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtMovie;
                                                                                                                                                                    TextView txtMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (txtMovie != null) {
                                                                                                                                                                        // txtNovela must exist before txtReload is looked
                                                                                                                                                                        // up.
                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtNovela;
                                                                                                                                                                        TextView txtNovela = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (txtNovela != null) {
                                                                                                                                                                            // txtReload lookup; failure reports this ID.
                                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtReload;
                                                                                                                                                                            TextView txtReload = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (txtReload != null) {
                                                                                                                                                                                // txtSeries must resolve before txtTime.
                                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtSeries;
                                                                                                                                                                                TextView txtSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (txtSeries != null) {
                                                                                                                                                                                    // txtTime lookup, cast to TextView.
                                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtTime;
                                                                                                                                                                                    TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (txtTime != null) {
                                                                                                                                                                                        // txtUser and txtUsuario are separate IDs; both must
                                                                                                                                                                                        // be present.
                                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtUser;
                                                                                                                                                                                        TextView txtUser = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (txtUser != null) {
                                                                                                                                                                                            // txtUsuario lookup, checked after txtUser.
                                                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtUsuario;
                                                                                                                                                                                            TextView txtUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (txtUsuario != null) {
                                                                                                                                                                                                // Last txt-prefixed lookup before user and
                                                                                                                                                                                                // vencimento.
                                                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtVersion;
                                                                                                                                                                                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (txtVersion != null) {
                                                                                                                                                                                                    // user is cast to ConstraintLayout and later stored
                                                                                                                                                                                                    // in userLayout.
                                                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.user;
                                                                                                                                                                                                    ConstraintLayout user = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (user != null) {
                                                                                                                                                                                                        // Final lookup; only when vencimento is also found
                                                                                                                                                                                                        // does bind construct the binding.
                                                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.vencimento;
                                                                                                                                                                                                        TextView vencimento = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (vencimento != null) {
                                                                                                                                                                                                            // Argument order must match the constructor's
                                                                                                                                                                                                            // parameters exactly; swapping two arguments of the
                                                                                                                                                                                                            // same type still compiles but binds the wrong view
                                                                                                                                                                                                            // to a field.
                                                                                                                                                                                                            return new MainLayoutBinding2((ConstraintLayout) rootView, adsHome, centerText, centerTextMac, imageAgendaEsporte, imageBg, imageChange, imageEsporte, imageExit, imageKids, imageLive, imageMovie, imageNovela, imageReload, imageSeries, imageSetting, logo, lyAgenda, lyAtualizar, lyChange, lyEsporteCanais, lyExit, lyHome, lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa, lySeries, lySetting, mac, pesq, pesquisarIcon, progressBar, txtChange, txtEsporte, txtExit, txtKids, txtLive, txtMacAddress, txtMovie, txtNovela, txtReload, txtSeries, txtTime, txtUser, txtUsuario, txtVersion, user, vencimento);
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
        // Reached only when some lookup returned null, with id naming the first missing view in
        // lookup order; the message is reported here and then rebuilt for the exception.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the inflated root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent is still used to build the
        // root's layout parameters, and attachment happens separately below.
        View view = inflater.inflate(com.fenriren.zyon.ResourceIds.Menu.mainLayout2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view is attached. If a child is missing, the view stays added to
        // parent even though bind throws.
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored by the constructor, the same view that bind received and cast.
        return this.rootLayout;
    }
}
