/*
 * Gives callers typed references to the views of one inflated layout, so each view is a field
 * instead of a repeated lookup. inflate hands off to inflateInto. inflateInto inflates
 * ResourceIds.Menu.main_layout, adds it to a parent if asked, and passes the root to bind. bind
 * can also be called directly on a view that is already inflated. It looks up each child by its
 * ResourceIds.Layout id in a fixed order and stops at the first one that is missing; otherwise it
 * passes every view to the private constructor, which stores them in final fields. The root must
 * be a ConstraintLayout, and getRoot returns it to satisfy RootBinding.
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
 * Satisfies RootBinding through getRoot. Every field is final and set once in the constructor, so
 * a binding keeps the views it was built from, and a fresh inflation needs a fresh bind call.
 */
public final class MainLayoutBinding implements RootBinding {
    /**
     * The first view bind looks up, from ResourceIds.Layout.ads_home. It is cast to WebView, so a
     * view of another class under that id makes bind throw ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final WebView adsHome;

    /**
     * The second lookup, from ResourceIds.Layout.center_text. If it is missing, bind reports
     * center_text even though adsHome was already found.
     */
    @NonNull
    public final ConstraintLayout centerText;

    /**
     * From ResourceIds.Layout.center_text_mac. This is a separate ConstraintLayout from
     * centerText, looked up right after it and checked on its own.
     */
    @NonNull
    public final ConstraintLayout centerTextMac;

    /**
     * From ResourceIds.Layout.image_agenda_esporte, the first of the ImageView lookups that run
     * through imageSetting and logo.
     */
    @NonNull
    public final ImageView imageAgendaEsporte;

    /**
     * From ResourceIds.Layout.image_bg. Like every field here it is non-null once a binding
     * exists, because bind builds one only after all lookups succeed.
     */
    @NonNull
    public final ImageView imageBg;

    /**
     * From ResourceIds.Layout.image_change. It is distinct from imageChange1, which has its own id
     * and its own null check.
     */
    @NonNull
    public final ImageView imageChange;

    /**
     * From ResourceIds.Layout.image_change1, looked up immediately after imageChange; either one
     * missing stops bind.
     */
    @NonNull
    public final ImageView imageChange1;

    /**
     * From ResourceIds.Layout.image_esporte. It is separate from imageAgendaEsporte, and each is
     * bound to its own id.
     */
    @NonNull
    public final ImageView imageEsporte;

    /**
     * From ResourceIds.Layout.image_exit. The field is final, so if this view is later replaced in
     * the tree, the field still points at the old one.
     */
    @NonNull
    public final ImageView imageExit;

    /**
     * From ResourceIds.Layout.image_live, cast to ImageView like the other image fields.
     */
    @NonNull
    public final ImageView imageLive;

    /**
     * From ResourceIds.Layout.image_movie; looked up after imageLive and before imageNovela.
     */
    @NonNull
    public final ImageView imageMovie;

    /**
     * From ResourceIds.Layout.image_novela, cast to ImageView.
     */
    @NonNull
    public final ImageView imageNovela;

    /**
     * From ResourceIds.Layout.image_reload. It has its own id, separate from txtReload.
     */
    @NonNull
    public final ImageView imageReload;

    /**
     * From ResourceIds.Layout.image_series, cast to ImageView.
     */
    @NonNull
    public final ImageView imageSeries;

    /**
     * From ResourceIds.Layout.image_setting. It is the last of the image_ ids in the lookup order.
     */
    @NonNull
    public final ImageView imageSetting;

    /**
     * The view passed to bind, cast to ConstraintLayout. It is private, reached only through
     * getRoot, and never looked up by id itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * From ResourceIds.Layout.logo, looked up after imageSetting and before lyAgenda.
     */
    @NonNull
    public final ImageView logo;

    /**
     * From ResourceIds.Layout.ly_agenda. It starts the run of ly_ ConstraintLayout lookups that
     * ends with lySetting.
     */
    @NonNull
    public final ConstraintLayout lyAgenda;

    /**
     * From ResourceIds.Layout.ly_atualizar, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyAtualizar;

    /**
     * From ResourceIds.Layout.ly_change. It is separate from imageChange and txtChange, which have
     * their own ids.
     */
    @NonNull
    public final ConstraintLayout lyChange;

    /**
     * From ResourceIds.Layout.ly_esporte_canais, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyEsporteCanais;

    /**
     * From ResourceIds.Layout.ly_exit; it sits in the ly_ run between lyEsporteCanais and lyHome.
     */
    @NonNull
    public final ConstraintLayout lyExit;

    /**
     * From ResourceIds.Layout.ly_home, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyHome;

    /**
     * From ResourceIds.Layout.ly_kids, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyKids;

    /**
     * From ResourceIds.Layout.ly_live, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyLive;

    /**
     * From ResourceIds.Layout.ly_movie, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyMovie;

    /**
     * From ResourceIds.Layout.ly_novelas, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyNovelas;

    /**
     * From ResourceIds.Layout.ly_pesquisa, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lyPesquisa;

    /**
     * From ResourceIds.Layout.ly_series, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout lySeries;

    /**
     * From ResourceIds.Layout.ly_setting, the last of the ly_ lookups.
     */
    @NonNull
    public final ConstraintLayout lySetting;

    /**
     * A TextView from ResourceIds.Layout.mac. It is distinct from txtMacAddress, which is found
     * under its own id.
     */
    @NonNull
    public final TextView mac;

    /**
     * A TextView from ResourceIds.Layout.pesq, looked up just before pesquisarIcon.
     */
    @NonNull
    public final TextView pesq;

    /**
     * An ImageView from ResourceIds.Layout.pesquisar_icon, placed in the lookup order between
     * TextView lookups, so the cast differs from its neighbours.
     */
    @NonNull
    public final ImageView pesquisarIcon;

    /**
     * From ResourceIds.Layout.progress_bar. It is the only view cast to ProgressBar, so another
     * view class under that id throws ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * From ResourceIds.Layout.txt_agenda_label. It starts the run of txt_ TextView lookups that
     * ends with txtVersion.
     */
    @NonNull
    public final TextView txtAgendaLabel;

    /**
     * From ResourceIds.Layout.txt_change, cast to TextView.
     */
    @NonNull
    public final TextView txtChange;

    /**
     * From ResourceIds.Layout.txt_esporte, cast to TextView.
     */
    @NonNull
    public final TextView txtEsporte;

    /**
     * From ResourceIds.Layout.txt_exit, cast to TextView.
     */
    @NonNull
    public final TextView txtExit;

    /**
     * From ResourceIds.Layout.txt_kids, cast to TextView.
     */
    @NonNull
    public final TextView txtKids;

    /**
     * From ResourceIds.Layout.txt_live, cast to TextView.
     */
    @NonNull
    public final TextView txtLive;

    /**
     * From ResourceIds.Layout.txt_mac_address. It is a different view from mac, because each comes
     * from its own id.
     */
    @NonNull
    public final TextView txtMacAddress;

    /**
     * From ResourceIds.Layout.txt_movie, cast to TextView.
     */
    @NonNull
    public final TextView txtMovie;

    /**
     * From ResourceIds.Layout.txt_novela, cast to TextView.
     */
    @NonNull
    public final TextView txtNovela;

    /**
     * From ResourceIds.Layout.txt_reload, cast to TextView.
     */
    @NonNull
    public final TextView txtReload;

    /**
     * From ResourceIds.Layout.txt_series, cast to TextView.
     */
    @NonNull
    public final TextView txtSeries;

    /**
     * From ResourceIds.Layout.txt_setting, cast to TextView.
     */
    @NonNull
    public final TextView txtSetting;

    /**
     * From ResourceIds.Layout.txt_time, cast to TextView.
     */
    @NonNull
    public final TextView txtTime;

    /**
     * From ResourceIds.Layout.txt_user. It is separate from txtUsuario, and each has its own null
     * check.
     */
    @NonNull
    public final TextView txtUser;

    /**
     * From ResourceIds.Layout.txt_usuario, looked up right after txtUser.
     */
    @NonNull
    public final TextView txtUsuario;

    /**
     * From ResourceIds.Layout.txt_version, the last of the txt_ lookups.
     */
    @NonNull
    public final TextView txtVersion;

    /**
     * A ConstraintLayout from ResourceIds.Layout.user. It is the second-to-last lookup and comes
     * after the TextView run.
     */
    @NonNull
    public final ConstraintLayout user;

    /**
     * From ResourceIds.Layout.vencimento, the last lookup. Only when this view is found too does
     * bind build the binding.
     */
    @NonNull
    public final TextView vencimento;

    /**
     * Private, so instances come only from bind, and through it from inflate and inflateInto. It
     * stores its arguments without checking any of them and relies on bind having rejected every
     * null.
     */
    private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull WebView adsHome, @NonNull ConstraintLayout centerText, @NonNull ConstraintLayout centerTextMac, @NonNull ImageView imageAgendaEsporte, @NonNull ImageView imageBg, @NonNull ImageView imageChange, @NonNull ImageView imageChange1, @NonNull ImageView imageEsporte, @NonNull ImageView imageExit, @NonNull ImageView imageLive, @NonNull ImageView imageMovie, @NonNull ImageView imageNovela, @NonNull ImageView imageReload, @NonNull ImageView imageSeries, @NonNull ImageView imageSetting, @NonNull ImageView logo, @NonNull ConstraintLayout lyAgenda, @NonNull ConstraintLayout lyAtualizar, @NonNull ConstraintLayout lyChange, @NonNull ConstraintLayout lyEsporteCanais, @NonNull ConstraintLayout lyExit, @NonNull ConstraintLayout lyHome, @NonNull ConstraintLayout lyKids, @NonNull ConstraintLayout lyLive, @NonNull ConstraintLayout lyMovie, @NonNull ConstraintLayout lyNovelas, @NonNull ConstraintLayout lyPesquisa, @NonNull ConstraintLayout lySeries, @NonNull ConstraintLayout lySetting, @NonNull TextView mac, @NonNull TextView pesq, @NonNull ImageView pesquisarIcon, @NonNull ProgressBar progressBar, @NonNull TextView txtAgendaLabel, @NonNull TextView txtChange, @NonNull TextView txtEsporte, @NonNull TextView txtExit, @NonNull TextView txtKids, @NonNull TextView txtLive, @NonNull TextView txtMacAddress, @NonNull TextView txtMovie, @NonNull TextView txtNovela, @NonNull TextView txtReload, @NonNull TextView txtSeries, @NonNull TextView txtSetting, @NonNull TextView txtTime, @NonNull TextView txtUser, @NonNull TextView txtUsuario, @NonNull TextView txtVersion, @NonNull ConstraintLayout user, @NonNull TextView vencimento) {
        this.rootView = rootView;
        this.adsHome = adsHome;
        this.centerText = centerText;
        this.centerTextMac = centerTextMac;
        this.imageAgendaEsporte = imageAgendaEsporte;
        this.imageBg = imageBg;
        this.imageChange = imageChange;
        this.imageChange1 = imageChange1;
        this.imageEsporte = imageEsporte;
        this.imageExit = imageExit;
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
     * Resolves each child of rootView by id in a fixed order, with one nested null check per view,
     * so the constructor runs only when all were found. id is overwritten before every lookup, so
     * when a lookup returns null, control drops out of the nesting with id still holding that
     * view's id. For example, if ads_home and center_text are found but center_text_mac is not,
     * the error names center_text_mac and no later id is tried.
     */
    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // ads_home is looked up first. The order of these steps decides which view gets reported
        // when several are absent.
        int id = ResourceIds.Layout.ads_home;
        // A view found under the id but of another class throws ClassCastException at this cast;
        // only a null result reaches the missing-view error.
        WebView adsHome = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (adsHome != null) {
            id = ResourceIds.Layout.center_text;
            // Each further lookup only runs once every earlier one has returned non-null.
            ConstraintLayout centerText = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerText != null) {
                id = ResourceIds.Layout.center_text_mac;
                ConstraintLayout centerTextMac = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (centerTextMac != null) {
                    id = ResourceIds.Layout.image_agenda_esporte;
                    ImageView imageAgendaEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageAgendaEsporte != null) {
                        id = ResourceIds.Layout.image_bg;
                        ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageBg != null) {
                            id = ResourceIds.Layout.image_change;
                            ImageView imageChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageChange != null) {
                                id = ResourceIds.Layout.image_change1;
                                ImageView imageChange1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageChange1 != null) {
                                    id = ResourceIds.Layout.image_esporte;
                                    ImageView imageEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageEsporte != null) {
                                        id = ResourceIds.Layout.image_exit;
                                        ImageView imageExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageExit != null) {
                                            id = ResourceIds.Layout.image_live;
                                            ImageView imageLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageLive != null) {
                                                id = ResourceIds.Layout.image_movie;
                                                ImageView imageMovie = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageMovie != null) {
                                                    id = ResourceIds.Layout.image_novela;
                                                    ImageView imageNovela = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageNovela != null) {
                                                        id = ResourceIds.Layout.image_reload;
                                                        ImageView imageReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageReload != null) {
                                                            id = ResourceIds.Layout.image_series;
                                                            ImageView imageSeries = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageSeries != null) {
                                                                id = ResourceIds.Layout.image_setting;
                                                                ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageSetting != null) {
                                                                    id = ResourceIds.Layout.logo;
                                                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (logo != null) {
                                                                        id = ResourceIds.Layout.ly_agenda;
                                                                        // From here the lookups switch to ConstraintLayout
                                                                        // casts for the ly_ ids.
                                                                        ConstraintLayout lyAgenda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lyAgenda != null) {
                                                                            id = ResourceIds.Layout.ly_atualizar;
                                                                            ConstraintLayout lyAtualizar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (lyAtualizar != null) {
                                                                                id = ResourceIds.Layout.ly_change;
                                                                                ConstraintLayout lyChange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (lyChange != null) {
                                                                                    id = ResourceIds.Layout.ly_esporte_canais;
                                                                                    ConstraintLayout lyEsporteCanais = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lyEsporteCanais != null) {
                                                                                        id = ResourceIds.Layout.ly_exit;
                                                                                        ConstraintLayout lyExit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lyExit != null) {
                                                                                            id = ResourceIds.Layout.ly_home;
                                                                                            ConstraintLayout lyHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lyHome != null) {
                                                                                                id = ResourceIds.Layout.ly_kids;
                                                                                                ConstraintLayout lyKids = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyKids != null) {
                                                                                                    id = ResourceIds.Layout.ly_live;
                                                                                                    ConstraintLayout lyLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (lyLive != null) {
                                                                                                        id = ResourceIds.Layout.ly_movie;
                                                                                                        ConstraintLayout lyMovie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lyMovie != null) {
                                                                                                            id = ResourceIds.Layout.ly_novelas;
                                                                                                            ConstraintLayout lyNovelas = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (lyNovelas != null) {
                                                                                                                id = ResourceIds.Layout.ly_pesquisa;
                                                                                                                ConstraintLayout lyPesquisa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (lyPesquisa != null) {
                                                                                                                    id = ResourceIds.Layout.ly_series;
                                                                                                                    ConstraintLayout lySeries = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (lySeries != null) {
                                                                                                                        id = ResourceIds.Layout.ly_setting;
                                                                                                                        ConstraintLayout lySetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lySetting != null) {
                                                                                                                            id = ResourceIds.Layout.mac;
                                                                                                                            // The TextView casts begin here, interleaved with
                                                                                                                            // the ImageView and ProgressBar lookups that follow.
                                                                                                                            TextView mac = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (mac != null) {
                                                                                                                                id = ResourceIds.Layout.pesq;
                                                                                                                                TextView pesq = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (pesq != null) {
                                                                                                                                    id = ResourceIds.Layout.pesquisar_icon;
                                                                                                                                    ImageView pesquisarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (pesquisarIcon != null) {
                                                                                                                                        id = ResourceIds.Layout.progress_bar;
                                                                                                                                        // This is the only ProgressBar cast in the chain.
                                                                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (progressBar != null) {
                                                                                                                                            id = ResourceIds.Layout.txt_agenda_label;
                                                                                                                                            TextView txtAgendaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtAgendaLabel != null) {
                                                                                                                                                id = ResourceIds.Layout.txt_change;
                                                                                                                                                TextView txtChange = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtChange != null) {
                                                                                                                                                    id = ResourceIds.Layout.txt_esporte;
                                                                                                                                                    TextView txtEsporte = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtEsporte != null) {
                                                                                                                                                        id = ResourceIds.Layout.txt_exit;
                                                                                                                                                        TextView txtExit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (txtExit != null) {
                                                                                                                                                            id = ResourceIds.Layout.txt_kids;
                                                                                                                                                            TextView txtKids = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (txtKids != null) {
                                                                                                                                                                id = ResourceIds.Layout.txt_live;
                                                                                                                                                                TextView txtLive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (txtLive != null) {
                                                                                                                                                                    id = ResourceIds.Layout.txt_mac_address;
                                                                                                                                                                    TextView txtMacAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (txtMacAddress != null) {
                                                                                                                                                                        id = ResourceIds.Layout.txt_movie;
                                                                                                                                                                        TextView txtMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (txtMovie != null) {
                                                                                                                                                                            id = ResourceIds.Layout.txt_novela;
                                                                                                                                                                            TextView txtNovela = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (txtNovela != null) {
                                                                                                                                                                                id = ResourceIds.Layout.txt_reload;
                                                                                                                                                                                TextView txtReload = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (txtReload != null) {
                                                                                                                                                                                    id = ResourceIds.Layout.txt_series;
                                                                                                                                                                                    TextView txtSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (txtSeries != null) {
                                                                                                                                                                                        id = ResourceIds.Layout.txt_setting;
                                                                                                                                                                                        TextView txtSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (txtSetting != null) {
                                                                                                                                                                                            id = ResourceIds.Layout.txt_time;
                                                                                                                                                                                            TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (txtTime != null) {
                                                                                                                                                                                                id = ResourceIds.Layout.txt_user;
                                                                                                                                                                                                TextView txtUser = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (txtUser != null) {
                                                                                                                                                                                                    id = ResourceIds.Layout.txt_usuario;
                                                                                                                                                                                                    TextView txtUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (txtUsuario != null) {
                                                                                                                                                                                                        id = ResourceIds.Layout.txt_version;
                                                                                                                                                                                                        TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (txtVersion != null) {
                                                                                                                                                                                                            id = ResourceIds.Layout.user;
                                                                                                                                                                                                            // This is the last ConstraintLayout lookup;
                                                                                                                                                                                                            // vencimento is the only step after it.
                                                                                                                                                                                                            ConstraintLayout user = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (user != null) {
                                                                                                                                                                                                                id = ResourceIds.Layout.vencimento;
                                                                                                                                                                                                                // This is the final lookup. If it returns null, id
                                                                                                                                                                                                                // holds vencimento's id when the error is built.
                                                                                                                                                                                                                TextView vencimento = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (vencimento != null) {
                                                                                                                                                                                                                    // Casts the root itself, so a root that is not a
                                                                                                                                                                                                                    // ConstraintLayout throws ClassCastException even
                                                                                                                                                                                                                    // after every child was found.
                                                                                                                                                                                                                    return new MainLayoutBinding((ConstraintLayout) rootView, adsHome, centerText, centerTextMac, imageAgendaEsporte, imageBg, imageChange, imageChange1, imageEsporte, imageExit, imageLive, imageMovie, imageNovela, imageReload, imageSeries, imageSetting, logo, lyAgenda, lyAtualizar, lyChange, lyEsporteCanais, lyExit, lyHome, lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa, lySeries, lySetting, mac, pesq, pesquisarIcon, progressBar, txtAgendaLabel, txtChange, txtEsporte, txtExit, txtKids, txtLive, txtMacAddress, txtMovie, txtNovela, txtReload, txtSeries, txtSetting, txtTime, txtUser, txtUsuario, txtVersion, user, vencimento);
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
            }
        }
        // Reached only when some lookup returned null, with id still set to that lookup's id.
        // getResourceName throws Resources.NotFoundException if the id has no resource name; in
        // that case ErrorReporter.report is never called and that exception propagates instead.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Builds the same message again and throws. bind therefore never returns null; callers see
        // a NullPointerException naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as inflateInto(inflater, null, false). With no parent, the inflater builds no layout
     * params for the root and the view is not attached anywhere.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates ResourceIds.Menu.main_layout and binds the result. A non-null parent lets the
     * inflater build layout params for the root, even though attaching is done separately. When
     * attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static MainLayoutBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root. With true
        // and a parent, LayoutInflater would return the parent, and bind would then run against
        // the wrong view.
        View view = inflater.inflate(ResourceIds.Menu.main_layout, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the view stays attached
            // to parent.
            parent.addView(view);
        }
        // Binds the inflated root rather than parent, so getRoot later returns the layout's
        // ConstraintLayout.
        return bind(view);
    }

    /**
     * Returns the same root view that was passed to bind, as RootBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
