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

/**
 * A view binding implementation for the {@link R.layout#zyon_layout} layout resource file.
 */
public final class ZyonLayoutBinding implements ehb {
  /**
   * Root of the inflated layout, returned by getRoot. All fields are assigned once in the
   * constructor. An instance exists only when bind found every view.
   */
  @iz6
  private final ConstraintLayout rootView;

  /**
   * The binding field for the {@code adsHome} view with the {@code webViewAds} ID.
   */
  @iz6
  public final WebView adsHome;

  /**
   * The binding field for the {@code bgView} view with the {@code image_bg} ID.
   */
  @iz6
  public final ImageView bgView;

  /**
   * The binding field for the {@code centerTextMac} view with the {@code createWaterMarkText} ID.
   */
  @iz6
  public final ConstraintLayout centerTextMac;

  /**
   * The binding field for the {@code imageAgendaEsporte} view with the {@code lyiconAgendaEsporte}
   * ID.
   */
  @iz6
  public final ImageView imageAgendaEsporte;

  /**
   * The binding field for the {@code imageBg} view with the {@code lyicon} ID.
   */
  @iz6
  public final ImageView imageBg;

  /**
   * The binding field for the {@code imageChange} view with the {@code lyiconChange} ID.
   */
  @iz6
  public final ImageView imageChange;

  /**
   * The binding field for the {@code imageEsporte} view with the {@code lyiconEsporte} ID.
   */
  @iz6
  public final ImageView imageEsporte;

  /**
   * The binding field for the {@code imageExit} view with the {@code lyiconExit} ID.
   */
  @iz6
  public final ImageView imageExit;

  /**
   * The binding field for the {@code imageKids} view with the {@code lyiconKids} ID.
   */
  @iz6
  public final ImageView imageKids;

  /**
   * The binding field for the {@code imageLive} view with the {@code lyiconLive} ID.
   */
  @iz6
  public final ImageView imageLive;

  /**
   * The binding field for the {@code imageMovie} view with the {@code lyiconMovie} ID.
   */
  @iz6
  public final ImageView imageMovie;

  /**
   * The binding field for the {@code imageNovela} view with the {@code lyiconNovelas} ID.
   */
  @iz6
  public final ImageView imageNovela;

  /**
   * The binding field for the {@code imageReload} view with the {@code lyiconRecarregar} ID.
   */
  @iz6
  public final ImageView imageReload;

  /**
   * The binding field for the {@code imageSeries} view with the {@code lyiconSeries} ID.
   */
  @iz6
  public final ImageView imageSeries;

  /**
   * The binding field for the {@code imageSetting} view with the {@code lyiconSetting} ID.
   */
  @iz6
  public final ImageView imageSetting;

  /**
   * The binding field for the {@code logo} view with the {@code image_logo} ID.
   */
  @iz6
  public final ImageView logo;

  /**
   * The binding field for the {@code lyAgenda} view with the {@code lyAgenda} ID.
   */
  @iz6
  public final ConstraintLayout lyAgenda;

  /**
   * The binding field for the {@code lyAtualizar} view with the {@code lyAtualizar} ID.
   */
  @iz6
  public final ConstraintLayout lyAtualizar;

  /**
   * The binding field for the {@code lyChange} view with the {@code lyChange} ID.
   */
  @iz6
  public final ConstraintLayout lyChange;

  /**
   * The binding field for the {@code lyEsporteCanais} view with the {@code lyEsportesCanais} ID.
   */
  @iz6
  public final ConstraintLayout lyEsporteCanais;

  /**
   * The binding field for the {@code lyExit} view with the {@code lyExit} ID.
   */
  @iz6
  public final ConstraintLayout lyExit;

  /**
   * The binding field for the {@code lyHome} view with the {@code lyHome} ID.
   */
  @iz6
  public final ConstraintLayout lyHome;

  /**
   * The binding field for the {@code lyKids} view with the {@code lyKids} ID.
   */
  @iz6
  public final ConstraintLayout lyKids;

  /**
   * The binding field for the {@code lyLive} view with the {@code lyLive} ID.
   */
  @iz6
  public final ConstraintLayout lyLive;

  /**
   * The binding field for the {@code lyMovie} view with the {@code lyMovie} ID.
   */
  @iz6
  public final ConstraintLayout lyMovie;

  /**
   * The binding field for the {@code lyNovelas} view with the {@code lyNovelas} ID.
   */
  @iz6
  public final ConstraintLayout lyNovelas;

  /**
   * The binding field for the {@code lyPesquisa} view with the {@code lyPesquisa} ID.
   */
  @iz6
  public final ConstraintLayout lyPesquisa;

  /**
   * The binding field for the {@code lySeries} view with the {@code lySeries} ID.
   */
  @iz6
  public final ConstraintLayout lySeries;

  /**
   * The binding field for the {@code lySetting} view with the {@code lySetting} ID.
   */
  @iz6
  public final ConstraintLayout lySetting;

  /**
   * The binding field for the {@code mac} view with the {@code macDisplay} ID.
   */
  @iz6
  public final TextView mac;

  /**
   * The binding field for the {@code pesquisarIcon} view with the {@code btnSearchCanal} ID.
   */
  @iz6
  public final ImageView pesquisarIcon;

  /**
   * The binding field for the {@code progressBar} view with the {@code progressBarLogin} ID.
   */
  @iz6
  public final ProgressBar progressBar;

  /**
   * The binding field for the {@code txtChange} view with the {@code tvChange} ID.
   */
  @iz6
  public final TextView txtChange;

  /**
   * The binding field for the {@code txtEsporte} view with the {@code tvEsporte} ID.
   */
  @iz6
  public final TextView txtEsporte;

  /**
   * The binding field for the {@code txtExit} view with the {@code tvExit} ID.
   */
  @iz6
  public final TextView txtExit;

  /**
   * The binding field for the {@code txtKids} view with the {@code tvKids} ID.
   */
  @iz6
  public final TextView txtKids;

  /**
   * The binding field for the {@code txtLive} view with the {@code tvLive} ID.
   */
  @iz6
  public final TextView txtLive;

  /**
   * The binding field for the {@code txtMacAddress} view with the {@code txtMac} ID.
   */
  @iz6
  public final TextView txtMacAddress;

  /**
   * The binding field for the {@code txtMovie} view with the {@code tvMovie} ID.
   */
  @iz6
  public final TextView txtMovie;

  /**
   * The binding field for the {@code txtNovela} view with the {@code tvNovelas} ID.
   */
  @iz6
  public final TextView txtNovela;

  /**
   * The binding field for the {@code txtSeries} view with the {@code tvSeries} ID.
   */
  @iz6
  public final TextView txtSeries;

  /**
   * The binding field for the {@code txtTime} view with the {@code lbl_time_display} ID.
   */
  @iz6
  public final TextView txtTime;

  /**
   * The binding field for the {@code txtUser} view with the {@code tvUser} ID.
   */
  @iz6
  public final TextView txtUser;

  /**
   * The binding field for the {@code txtUsuario} view with the {@code lbl_user_info} ID.
   */
  @iz6
  public final TextView txtUsuario;

  /**
   * The binding field for the {@code txtVersion} view with the {@code txtVersionNumber} ID.
   */
  @iz6
  public final TextView txtVersion;

  /**
   * The binding field for the {@code user} view with the {@code ly_user_info_container} ID.
   */
  @iz6
  public final ConstraintLayout user;

  /**
   * Private, so only bind creates instances. Many arguments share a type, so a swapped pair of
   * ImageViews or TextViews still compiles. The order here must match the call at the end of bind.
   */
  private ZyonLayoutBinding(@iz6 ConstraintLayout rootView, @iz6 WebView adsHome,
      @iz6 ImageView bgView, @iz6 ConstraintLayout centerTextMac,
      @iz6 ImageView imageAgendaEsporte, @iz6 ImageView imageBg,
      @iz6 ImageView imageChange, @iz6 ImageView imageEsporte,
      @iz6 ImageView imageExit, @iz6 ImageView imageKids, @iz6 ImageView imageLive,
      @iz6 ImageView imageMovie, @iz6 ImageView imageNovela,
      @iz6 ImageView imageReload, @iz6 ImageView imageSeries,
      @iz6 ImageView imageSetting, @iz6 ImageView logo, @iz6 ConstraintLayout lyAgenda,
      @iz6 ConstraintLayout lyAtualizar, @iz6 ConstraintLayout lyChange,
      @iz6 ConstraintLayout lyEsporteCanais, @iz6 ConstraintLayout lyExit,
      @iz6 ConstraintLayout lyHome, @iz6 ConstraintLayout lyKids,
      @iz6 ConstraintLayout lyLive, @iz6 ConstraintLayout lyMovie,
      @iz6 ConstraintLayout lyNovelas, @iz6 ConstraintLayout lyPesquisa,
      @iz6 ConstraintLayout lySeries, @iz6 ConstraintLayout lySetting,
      @iz6 TextView mac, @iz6 ImageView pesquisarIcon,
      @iz6 ProgressBar progressBar, @iz6 TextView txtChange, @iz6 TextView txtEsporte,
      @iz6 TextView txtExit, @iz6 TextView txtKids, @iz6 TextView txtLive,
      @iz6 TextView txtMacAddress, @iz6 TextView txtMovie, @iz6 TextView txtNovela,
      @iz6 TextView txtSeries, @iz6 TextView txtTime, @iz6 TextView txtUser,
      @iz6 TextView txtUsuario, @iz6 TextView txtVersion,
      @iz6 ConstraintLayout user) {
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
  @iz6
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @iz6
  public static ZyonLayoutBinding inflate(@iz6 LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @iz6
  public static ZyonLayoutBinding inflate(@iz6 LayoutInflater inflater,
      @n17 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. The binding
    // therefore wraps the layout root, never the parent.
    View root = inflater.inflate(R.layout.zyon_layout, parent, false);
    // attachToParent set with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns null when bind does.
    return bind(root);
  }

  @iz6
  public static ZyonLayoutBinding bind(@iz6 View rootView) {
    // id always holds the ID last looked up, so after a break it names the first missing view.
    int id;
    // Views are looked up in a fixed order. The first null result leaves the block, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.webViewAds;
      // A view of another type under this ID throws ClassCastException at the cast instead of
      // being reported as missing.
      WebView adsHome = (WebView) ghb.a(rootView, id);
      if (adsHome == null) {
        break missingId;
      }

      // bgView takes image_bg, while imageBg below takes lyicon. Field names do not follow the
      // IDs, so check both when reordering.
      id = R.id.image_bg;
      ImageView bgView = (ImageView) ghb.a(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // centerTextMac is bound as a ConstraintLayout, not a TextView.
      id = R.id.createWaterMarkText;
      ConstraintLayout centerTextMac = (ConstraintLayout) ghb.a(rootView, id);
      if (centerTextMac == null) {
        break missingId;
      }

      id = R.id.lyiconAgendaEsporte;
      ImageView imageAgendaEsporte = (ImageView) ghb.a(rootView, id);
      if (imageAgendaEsporte == null) {
        break missingId;
      }

      id = R.id.lyicon;
      ImageView imageBg = (ImageView) ghb.a(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.lyiconChange;
      ImageView imageChange = (ImageView) ghb.a(rootView, id);
      if (imageChange == null) {
        break missingId;
      }

      id = R.id.lyiconEsporte;
      ImageView imageEsporte = (ImageView) ghb.a(rootView, id);
      if (imageEsporte == null) {
        break missingId;
      }

      id = R.id.lyiconExit;
      ImageView imageExit = (ImageView) ghb.a(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.lyiconKids;
      ImageView imageKids = (ImageView) ghb.a(rootView, id);
      if (imageKids == null) {
        break missingId;
      }

      id = R.id.lyiconLive;
      ImageView imageLive = (ImageView) ghb.a(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.lyiconMovie;
      ImageView imageMovie = (ImageView) ghb.a(rootView, id);
      if (imageMovie == null) {
        break missingId;
      }

      id = R.id.lyiconNovelas;
      ImageView imageNovela = (ImageView) ghb.a(rootView, id);
      if (imageNovela == null) {
        break missingId;
      }

      id = R.id.lyiconRecarregar;
      ImageView imageReload = (ImageView) ghb.a(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.lyiconSeries;
      ImageView imageSeries = (ImageView) ghb.a(rootView, id);
      if (imageSeries == null) {
        break missingId;
      }

      id = R.id.lyiconSetting;
      ImageView imageSetting = (ImageView) ghb.a(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView logo = (ImageView) ghb.a(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lyAgenda;
      ConstraintLayout lyAgenda = (ConstraintLayout) ghb.a(rootView, id);
      if (lyAgenda == null) {
        break missingId;
      }

      id = R.id.lyAtualizar;
      ConstraintLayout lyAtualizar = (ConstraintLayout) ghb.a(rootView, id);
      if (lyAtualizar == null) {
        break missingId;
      }

      id = R.id.lyChange;
      ConstraintLayout lyChange = (ConstraintLayout) ghb.a(rootView, id);
      if (lyChange == null) {
        break missingId;
      }

      id = R.id.lyEsportesCanais;
      ConstraintLayout lyEsporteCanais = (ConstraintLayout) ghb.a(rootView, id);
      if (lyEsporteCanais == null) {
        break missingId;
      }

      id = R.id.lyExit;
      ConstraintLayout lyExit = (ConstraintLayout) ghb.a(rootView, id);
      if (lyExit == null) {
        break missingId;
      }

      id = R.id.lyHome;
      ConstraintLayout lyHome = (ConstraintLayout) ghb.a(rootView, id);
      if (lyHome == null) {
        break missingId;
      }

      id = R.id.lyKids;
      ConstraintLayout lyKids = (ConstraintLayout) ghb.a(rootView, id);
      if (lyKids == null) {
        break missingId;
      }

      id = R.id.lyLive;
      ConstraintLayout lyLive = (ConstraintLayout) ghb.a(rootView, id);
      if (lyLive == null) {
        break missingId;
      }

      id = R.id.lyMovie;
      ConstraintLayout lyMovie = (ConstraintLayout) ghb.a(rootView, id);
      if (lyMovie == null) {
        break missingId;
      }

      id = R.id.lyNovelas;
      ConstraintLayout lyNovelas = (ConstraintLayout) ghb.a(rootView, id);
      if (lyNovelas == null) {
        break missingId;
      }

      id = R.id.lyPesquisa;
      ConstraintLayout lyPesquisa = (ConstraintLayout) ghb.a(rootView, id);
      if (lyPesquisa == null) {
        break missingId;
      }

      id = R.id.lySeries;
      ConstraintLayout lySeries = (ConstraintLayout) ghb.a(rootView, id);
      if (lySeries == null) {
        break missingId;
      }

      id = R.id.lySetting;
      ConstraintLayout lySetting = (ConstraintLayout) ghb.a(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      // mac comes from macDisplay and txtMacAddress from txtMac; both are TextViews and easy to
      // swap.
      id = R.id.macDisplay;
      TextView mac = (TextView) ghb.a(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.btnSearchCanal;
      ImageView pesquisarIcon = (ImageView) ghb.a(rootView, id);
      if (pesquisarIcon == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      ProgressBar progressBar = (ProgressBar) ghb.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView txtChange = (TextView) ghb.a(rootView, id);
      if (txtChange == null) {
        break missingId;
      }

      id = R.id.tvEsporte;
      TextView txtEsporte = (TextView) ghb.a(rootView, id);
      if (txtEsporte == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView txtExit = (TextView) ghb.a(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.tvKids;
      TextView txtKids = (TextView) ghb.a(rootView, id);
      if (txtKids == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView txtLive = (TextView) ghb.a(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtMac;
      TextView txtMacAddress = (TextView) ghb.a(rootView, id);
      if (txtMacAddress == null) {
        break missingId;
      }

      id = R.id.tvMovie;
      TextView txtMovie = (TextView) ghb.a(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      id = R.id.tvNovelas;
      TextView txtNovela = (TextView) ghb.a(rootView, id);
      if (txtNovela == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView txtSeries = (TextView) ghb.a(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.lbl_time_display;
      TextView txtTime = (TextView) ghb.a(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView txtUser = (TextView) ghb.a(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // txtUsuario comes from lbl_user_info, separate from txtUser bound from tvUser.
      id = R.id.lbl_user_info;
      TextView txtUsuario = (TextView) ghb.a(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      id = R.id.txtVersionNumber;
      TextView txtVersion = (TextView) ghb.a(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // user is a container layout, not a TextView.
      id = R.id.ly_user_info_container;
      ConstraintLayout user = (ConstraintLayout) ghb.a(rootView, id);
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
    // Reports the problem and returns null, so callers of bind and inflate must handle null.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
