package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view binding implementation for the {@link R.layout#zyon_layout} layout resource file.
 */
public final class ZyonLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. All fields are assigned once in the
   * constructor. An instance exists only when bind found every view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding field for the {@code adsHome} view with the {@code webViewAds} ID.
   */
  @NonNull
  public final WebView adsHome;

  /**
   * The binding field for the {@code bgView} view with the {@code image_bg} ID.
   */
  @NonNull
  public final ImageView bgView;

  /**
   * The binding field for the {@code centerTextMac} view with the {@code createWaterMarkText} ID.
   */
  @NonNull
  public final ConstraintLayout centerTextMac;

  /**
   * The binding field for the {@code imageAgendaEsporte} view with the {@code lyiconAgendaEsporte}
   * ID.
   */
  @NonNull
  public final ImageView imageAgendaEsporte;

  /**
   * The binding field for the {@code imageBg} view with the {@code lyicon} ID.
   */
  @NonNull
  public final ImageView imageBg;

  /**
   * The binding field for the {@code imageChange} view with the {@code lyiconChange} ID.
   */
  @NonNull
  public final ImageView imageChange;

  /**
   * The binding field for the {@code imageEsporte} view with the {@code lyiconEsporte} ID.
   */
  @NonNull
  public final ImageView imageEsporte;

  /**
   * The binding field for the {@code imageExit} view with the {@code lyiconExit} ID.
   */
  @NonNull
  public final ImageView imageExit;

  /**
   * The binding field for the {@code imageKids} view with the {@code lyiconKids} ID.
   */
  @NonNull
  public final ImageView imageKids;

  /**
   * The binding field for the {@code imageLive} view with the {@code lyiconLive} ID.
   */
  @NonNull
  public final ImageView imageLive;

  /**
   * The binding field for the {@code imageMovie} view with the {@code lyiconMovie} ID.
   */
  @NonNull
  public final ImageView imageMovie;

  /**
   * The binding field for the {@code imageNovela} view with the {@code lyiconNovelas} ID.
   */
  @NonNull
  public final ImageView imageNovela;

  /**
   * The binding field for the {@code imageReload} view with the {@code lyiconRecarregar} ID.
   */
  @NonNull
  public final ImageView imageReload;

  /**
   * The binding field for the {@code imageSeries} view with the {@code lyiconSeries} ID.
   */
  @NonNull
  public final ImageView imageSeries;

  /**
   * The binding field for the {@code imageSetting} view with the {@code lyiconSetting} ID.
   */
  @NonNull
  public final ImageView imageSetting;

  /**
   * The binding field for the {@code logo} view with the {@code image_logo} ID.
   */
  @NonNull
  public final ImageView logo;

  /**
   * The binding field for the {@code lyAgenda} view with the {@code lyAgenda} ID.
   */
  @NonNull
  public final ConstraintLayout lyAgenda;

  /**
   * The binding field for the {@code lyAtualizar} view with the {@code lyAtualizar} ID.
   */
  @NonNull
  public final ConstraintLayout lyAtualizar;

  /**
   * The binding field for the {@code lyChange} view with the {@code lyChange} ID.
   */
  @NonNull
  public final ConstraintLayout lyChange;

  /**
   * The binding field for the {@code lyEsporteCanais} view with the {@code lyEsportesCanais} ID.
   */
  @NonNull
  public final ConstraintLayout lyEsporteCanais;

  /**
   * The binding field for the {@code lyExit} view with the {@code lyExit} ID.
   */
  @NonNull
  public final ConstraintLayout lyExit;

  /**
   * The binding field for the {@code lyHome} view with the {@code lyHome} ID.
   */
  @NonNull
  public final ConstraintLayout lyHome;

  /**
   * The binding field for the {@code lyKids} view with the {@code lyKids} ID.
   */
  @NonNull
  public final ConstraintLayout lyKids;

  /**
   * The binding field for the {@code lyLive} view with the {@code lyLive} ID.
   */
  @NonNull
  public final ConstraintLayout lyLive;

  /**
   * The binding field for the {@code lyMovie} view with the {@code lyMovie} ID.
   */
  @NonNull
  public final ConstraintLayout lyMovie;

  /**
   * The binding field for the {@code lyNovelas} view with the {@code lyNovelas} ID.
   */
  @NonNull
  public final ConstraintLayout lyNovelas;

  /**
   * The binding field for the {@code lyPesquisa} view with the {@code lyPesquisa} ID.
   */
  @NonNull
  public final ConstraintLayout lyPesquisa;

  /**
   * The binding field for the {@code lySeries} view with the {@code lySeries} ID.
   */
  @NonNull
  public final ConstraintLayout lySeries;

  /**
   * The binding field for the {@code lySetting} view with the {@code lySetting} ID.
   */
  @NonNull
  public final ConstraintLayout lySetting;

  /**
   * The binding field for the {@code mac} view with the {@code macDisplay} ID.
   */
  @NonNull
  public final TextView mac;

  /**
   * The binding field for the {@code pesquisarIcon} view with the {@code btnSearchCanal} ID.
   */
  @NonNull
  public final ImageView pesquisarIcon;

  /**
   * The binding field for the {@code progressBar} view with the {@code progressBarLogin} ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding field for the {@code txtChange} view with the {@code tvChange} ID.
   */
  @NonNull
  public final TextView txtChange;

  /**
   * The binding field for the {@code txtEsporte} view with the {@code tvEsporte} ID.
   */
  @NonNull
  public final TextView txtEsporte;

  /**
   * The binding field for the {@code txtExit} view with the {@code tvExit} ID.
   */
  @NonNull
  public final TextView txtExit;

  /**
   * The binding field for the {@code txtKids} view with the {@code tvKids} ID.
   */
  @NonNull
  public final TextView txtKids;

  /**
   * The binding field for the {@code txtLive} view with the {@code tvLive} ID.
   */
  @NonNull
  public final TextView txtLive;

  /**
   * The binding field for the {@code txtMacAddress} view with the {@code txtMac} ID.
   */
  @NonNull
  public final TextView txtMacAddress;

  /**
   * The binding field for the {@code txtMovie} view with the {@code tvMovie} ID.
   */
  @NonNull
  public final TextView txtMovie;

  /**
   * The binding field for the {@code txtNovela} view with the {@code tvNovelas} ID.
   */
  @NonNull
  public final TextView txtNovela;

  /**
   * The binding field for the {@code txtSeries} view with the {@code tvSeries} ID.
   */
  @NonNull
  public final TextView txtSeries;

  /**
   * The binding field for the {@code txtTime} view with the {@code lbl_time_display} ID.
   */
  @NonNull
  public final TextView txtTime;

  /**
   * The binding field for the {@code txtUser} view with the {@code tvUser} ID.
   */
  @NonNull
  public final TextView txtUser;

  /**
   * The binding field for the {@code txtUsuario} view with the {@code lbl_user_info} ID.
   */
  @NonNull
  public final TextView txtUsuario;

  /**
   * The binding field for the {@code txtVersion} view with the {@code txtVersionNumber} ID.
   */
  @NonNull
  public final TextView txtVersion;

  /**
   * The binding field for the {@code user} view with the {@code ly_user_info_container} ID.
   */
  @NonNull
  public final ConstraintLayout user;

  /**
   * Private, so only bind creates instances. Many arguments share a type, so a swapped pair of
   * ImageViews or TextViews still compiles. The order here must match the call at the end of bind.
   */
  private ZyonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull WebView adsHome,
      @NonNull ImageView bgView, @NonNull ConstraintLayout centerTextMac,
      @NonNull ImageView imageAgendaEsporte, @NonNull ImageView imageBg,
      @NonNull ImageView imageChange, @NonNull ImageView imageEsporte,
      @NonNull ImageView imageExit, @NonNull ImageView imageKids, @NonNull ImageView imageLive,
      @NonNull ImageView imageMovie, @NonNull ImageView imageNovela,
      @NonNull ImageView imageReload, @NonNull ImageView imageSeries,
      @NonNull ImageView imageSetting, @NonNull ImageView logo, @NonNull ConstraintLayout lyAgenda,
      @NonNull ConstraintLayout lyAtualizar, @NonNull ConstraintLayout lyChange,
      @NonNull ConstraintLayout lyEsporteCanais, @NonNull ConstraintLayout lyExit,
      @NonNull ConstraintLayout lyHome, @NonNull ConstraintLayout lyKids,
      @NonNull ConstraintLayout lyLive, @NonNull ConstraintLayout lyMovie,
      @NonNull ConstraintLayout lyNovelas, @NonNull ConstraintLayout lyPesquisa,
      @NonNull ConstraintLayout lySeries, @NonNull ConstraintLayout lySetting,
      @NonNull TextView mac, @NonNull ImageView pesquisarIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView txtChange, @NonNull TextView txtEsporte,
      @NonNull TextView txtExit, @NonNull TextView txtKids, @NonNull TextView txtLive,
      @NonNull TextView txtMacAddress, @NonNull TextView txtMovie, @NonNull TextView txtNovela,
      @NonNull TextView txtSeries, @NonNull TextView txtTime, @NonNull TextView txtUser,
      @NonNull TextView txtUsuario, @NonNull TextView txtVersion,
      @NonNull ConstraintLayout user) {
    this.rootView = rootView;
    this.adsHome = adsHome;
    this.bgView = bgView;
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
    this.txtSeries = txtSeries;
    this.txtTime = txtTime;
    this.txtUser = txtUser;
    this.txtUsuario = txtUsuario;
    this.txtVersion = txtVersion;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ZyonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZyonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. The binding
    // therefore wraps the layout root, never the parent.
    View root = inflater.inflate(R.layout.zyon_layout, parent, false);
    // attachToParent set with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZyonLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so after a break it names the first missing view.
    int id;
    // Views are looked up in a fixed order. The first null result leaves the block, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.webViewAds;
      // A view of another type under this ID throws ClassCastException at the cast instead of
      // being reported as missing.
      WebView adsHome = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (adsHome == null) {
        break missingId;
      }

      // bgView takes image_bg, while imageBg below takes lyicon. Field names do not follow the
      // IDs, so check both when reordering.
      id = R.id.image_bg;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // centerTextMac is bound as a ConstraintLayout, not a TextView.
      id = R.id.createWaterMarkText;
      ConstraintLayout centerTextMac = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerTextMac == null) {
        break missingId;
      }

      id = R.id.lyiconAgendaEsporte;
      ImageView imageAgendaEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAgendaEsporte == null) {
        break missingId;
      }

      id = R.id.lyicon;
      ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.lyiconChange;
      ImageView imageChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageChange == null) {
        break missingId;
      }

      id = R.id.lyiconEsporte;
      ImageView imageEsporte = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEsporte == null) {
        break missingId;
      }

      id = R.id.lyiconExit;
      ImageView imageExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.lyiconKids;
      ImageView imageKids = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageKids == null) {
        break missingId;
      }

      id = R.id.lyiconLive;
      ImageView imageLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.lyiconMovie;
      ImageView imageMovie = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      id = R.id.lyiconNovelas;
      ImageView imageNovela = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNovela == null) {
        break missingId;
      }

      id = R.id.lyiconRecarregar;
      ImageView imageReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.lyiconSeries;
      ImageView imageSeries = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSeries == null) {
        break missingId;
      }

      id = R.id.lyiconSetting;
      ImageView imageSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lyAgenda;
      ConstraintLayout lyAgenda = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAgenda == null) {
        break missingId;
      }

      id = R.id.lyAtualizar;
      ConstraintLayout lyAtualizar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAtualizar == null) {
        break missingId;
      }

      id = R.id.lyChange;
      ConstraintLayout lyChange = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyChange == null) {
        break missingId;
      }

      id = R.id.lyEsportesCanais;
      ConstraintLayout lyEsporteCanais = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyEsporteCanais == null) {
        break missingId;
      }

      id = R.id.lyExit;
      ConstraintLayout lyExit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyExit == null) {
        break missingId;
      }

      id = R.id.lyHome;
      ConstraintLayout lyHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.lyKids;
      ConstraintLayout lyKids = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyKids == null) {
        break missingId;
      }

      id = R.id.lyLive;
      ConstraintLayout lyLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLive == null) {
        break missingId;
      }

      id = R.id.lyMovie;
      ConstraintLayout lyMovie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMovie == null) {
        break missingId;
      }

      id = R.id.lyNovelas;
      ConstraintLayout lyNovelas = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNovelas == null) {
        break missingId;
      }

      id = R.id.lyPesquisa;
      ConstraintLayout lyPesquisa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPesquisa == null) {
        break missingId;
      }

      id = R.id.lySeries;
      ConstraintLayout lySeries = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySeries == null) {
        break missingId;
      }

      id = R.id.lySetting;
      ConstraintLayout lySetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      // mac comes from macDisplay and txtMacAddress from txtMac; both are TextViews and easy to
      // swap.
      id = R.id.macDisplay;
      TextView mac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.btnSearchCanal;
      ImageView pesquisarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pesquisarIcon == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView txtChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.tvEsporte;
      TextView txtEsporte = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEsporte == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView txtExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.tvKids;
      TextView txtKids = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtKids == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView txtLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtMac;
      TextView txtMacAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.tvMovie;
      TextView txtMovie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      id = R.id.tvNovelas;
      TextView txtNovela = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNovela == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView txtSeries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.lbl_time_display;
      TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView txtUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // txtUsuario comes from lbl_user_info, separate from txtUser bound from tvUser.
      id = R.id.lbl_user_info;
      TextView txtUsuario = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      id = R.id.txtVersionNumber;
      TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // user is a container layout, not a TextView.
      id = R.id.ly_user_info_container;
      ConstraintLayout user = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ZyonLayoutBinding((ConstraintLayout) rootView, adsHome, bgView, centerTextMac,
          imageAgendaEsporte, imageBg, imageChange, imageEsporte, imageExit, imageKids, imageLive,
          imageMovie, imageNovela, imageReload, imageSeries, imageSetting, logo, lyAgenda,
          lyAtualizar, lyChange, lyEsporteCanais, lyExit, lyHome, lyKids, lyLive, lyMovie,
          lyNovelas, lyPesquisa, lySeries, lySetting, mac, pesquisarIcon, progressBar, txtChange,
          txtEsporte, txtExit, txtKids, txtLive, txtMacAddress, txtMovie, txtNovela, txtSeries,
          txtTime, txtUser, txtUsuario, txtVersion, user);
    }
    // Turns the int ID into its resource name so the report names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the problem, then fails, so callers of bind and inflate never get null.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
