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
 * Holds the root view and 49 child views of the inflated layout. Instances come only from bind,
 * which returns one only when every child lookup succeeds.
 */
public final class MainLayoutBinding2 implements ehb {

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

    /**
     * Filled from the view with id mac. The field name differs from the id.
     */
    @iz6
    public final TextView macText;

    /**
     * Filled from the view with id pesq. The field name differs from the id.
     */
    @iz6
    public final TextView pesqText;

    @iz6
    public final ImageView pesquisarIcon;

    @iz6
    public final ProgressBar progressBar;

    /**
     * Private and exposed only through getRoot(). It is the same view that was passed to bind.
     */
    @iz6
    private final ConstraintLayout rootLayout;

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
    public final TextView txtTime;

    @iz6
    public final TextView txtUser;

    @iz6
    public final TextView txtUsuario;

    @iz6
    public final TextView txtVersion;

    /**
     * Filled from the view with id user. The field name differs from the id.
     */
    @iz6
    public final ConstraintLayout userLayout;

    @iz6
    public final TextView vencimento;

    /**
     * Private, so bind is the only caller. Many arguments share a type, so swapping two of them in
     * the call still compiles but wires the wrong view to a field. The argument order here and in
     * bind must stay matched.
     */
    private MainLayoutBinding2(@iz6 ConstraintLayout rootView, @iz6 WebView adsHome, @iz6 ConstraintLayout centerText, @iz6 ConstraintLayout centerTextMac, @iz6 ImageView imageAgendaEsporte, @iz6 ImageView imageBg, @iz6 ImageView imageChange, @iz6 ImageView imageEsporte, @iz6 ImageView imageExit, @iz6 ImageView imageKids, @iz6 ImageView imageLive, @iz6 ImageView imageMovie, @iz6 ImageView imageNovela, @iz6 ImageView imageReload, @iz6 ImageView imageSeries, @iz6 ImageView imageSetting, @iz6 ImageView logo, @iz6 ConstraintLayout lyAgenda, @iz6 ConstraintLayout lyAtualizar, @iz6 ConstraintLayout lyChange, @iz6 ConstraintLayout lyEsporteCanais, @iz6 ConstraintLayout lyExit, @iz6 ConstraintLayout lyHome, @iz6 ConstraintLayout lyKids, @iz6 ConstraintLayout lyLive, @iz6 ConstraintLayout lyMovie, @iz6 ConstraintLayout lyNovelas, @iz6 ConstraintLayout lyPesquisa, @iz6 ConstraintLayout lySeries, @iz6 ConstraintLayout lySetting, @iz6 TextView mac, @iz6 TextView pesq, @iz6 ImageView pesquisarIcon, @iz6 ProgressBar progressBar, @iz6 TextView txtChange, @iz6 TextView txtEsporte, @iz6 TextView txtExit, @iz6 TextView txtKids, @iz6 TextView txtLive, @iz6 TextView txtMacAddress, @iz6 TextView txtMovie, @iz6 TextView txtNovela, @iz6 TextView txtReload, @iz6 TextView txtSeries, @iz6 TextView txtTime, @iz6 TextView txtUser, @iz6 TextView txtUsuario, @iz6 TextView txtVersion, @iz6 ConstraintLayout user, @iz6 TextView vencimento) {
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

    /**
     * Looks up each child in a fixed order and stops at the first null. Later ids are not tried
     * after that. The casts are unchecked, so a view of the wrong type throws ClassCastException
     * instead of reaching the missing-view report.
     */
    @iz6
    public static MainLayoutBinding2 bind(@iz6 View rootView) {
        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found.
        int id = com.fenriren.zyon.ResourceIds.Layout.adsHome;
        // A null here, or from any later lookup, skips straight to the report at the end.
        WebView adsHome = (WebView) ghb.a(rootView, id);
        if (adsHome != null) {
            id = com.fenriren.zyon.ResourceIds.Layout.centerText;
            ConstraintLayout centerText = (ConstraintLayout) ghb.a(rootView, id);
            if (centerText != null) {
                id = com.fenriren.zyon.ResourceIds.Layout.centerTextMac;
                ConstraintLayout centerTextMac = (ConstraintLayout) ghb.a(rootView, id);
                if (centerTextMac != null) {
                    id = com.fenriren.zyon.ResourceIds.Layout.imageAgendaEsporte;
                    ImageView imageAgendaEsporte = (ImageView) ghb.a(rootView, id);
                    if (imageAgendaEsporte != null) {
                        id = com.fenriren.zyon.ResourceIds.Layout.imageBg;
                        ImageView imageBg = (ImageView) ghb.a(rootView, id);
                        if (imageBg != null) {
                            id = com.fenriren.zyon.ResourceIds.Layout.imageChange;
                            ImageView imageChange = (ImageView) ghb.a(rootView, id);
                            if (imageChange != null) {
                                id = com.fenriren.zyon.ResourceIds.Layout.imageEsporte;
                                ImageView imageEsporte = (ImageView) ghb.a(rootView, id);
                                if (imageEsporte != null) {
                                    id = com.fenriren.zyon.ResourceIds.Layout.imageExit;
                                    ImageView imageExit = (ImageView) ghb.a(rootView, id);
                                    if (imageExit != null) {
                                        id = com.fenriren.zyon.ResourceIds.Layout.imageKids;
                                        ImageView imageKids = (ImageView) ghb.a(rootView, id);
                                        if (imageKids != null) {
                                            id = com.fenriren.zyon.ResourceIds.Layout.imageLive;
                                            ImageView imageLive = (ImageView) ghb.a(rootView, id);
                                            if (imageLive != null) {
                                                id = com.fenriren.zyon.ResourceIds.Layout.imageMovie;
                                                ImageView imageMovie = (ImageView) ghb.a(rootView, id);
                                                if (imageMovie != null) {
                                                    id = com.fenriren.zyon.ResourceIds.Layout.imageNovela;
                                                    ImageView imageNovela = (ImageView) ghb.a(rootView, id);
                                                    if (imageNovela != null) {
                                                        id = com.fenriren.zyon.ResourceIds.Layout.imageReload;
                                                        ImageView imageReload = (ImageView) ghb.a(rootView, id);
                                                        if (imageReload != null) {
                                                            id = com.fenriren.zyon.ResourceIds.Layout.imageSeries;
                                                            ImageView imageSeries = (ImageView) ghb.a(rootView, id);
                                                            if (imageSeries != null) {
                                                                id = com.fenriren.zyon.ResourceIds.Layout.imageSetting;
                                                                ImageView imageSetting = (ImageView) ghb.a(rootView, id);
                                                                if (imageSetting != null) {
                                                                    id = com.fenriren.zyon.ResourceIds.Layout.logo;
                                                                    ImageView logo = (ImageView) ghb.a(rootView, id);
                                                                    if (logo != null) {
                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyAgenda;
                                                                        ConstraintLayout lyAgenda = (ConstraintLayout) ghb.a(rootView, id);
                                                                        if (lyAgenda != null) {
                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyAtualizar;
                                                                            ConstraintLayout lyAtualizar = (ConstraintLayout) ghb.a(rootView, id);
                                                                            if (lyAtualizar != null) {
                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyChange;
                                                                                ConstraintLayout lyChange = (ConstraintLayout) ghb.a(rootView, id);
                                                                                if (lyChange != null) {
                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lyEsporteCanais;
                                                                                    ConstraintLayout lyEsporteCanais = (ConstraintLayout) ghb.a(rootView, id);
                                                                                    if (lyEsporteCanais != null) {
                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyExit;
                                                                                        ConstraintLayout lyExit = (ConstraintLayout) ghb.a(rootView, id);
                                                                                        if (lyExit != null) {
                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyHome;
                                                                                            ConstraintLayout lyHome = (ConstraintLayout) ghb.a(rootView, id);
                                                                                            if (lyHome != null) {
                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyKids;
                                                                                                ConstraintLayout lyKids = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                if (lyKids != null) {
                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lyLive;
                                                                                                    ConstraintLayout lyLive = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                    if (lyLive != null) {
                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lyMovie;
                                                                                                        ConstraintLayout lyMovie = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                        if (lyMovie != null) {
                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.lyNovelas;
                                                                                                            ConstraintLayout lyNovelas = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                            if (lyNovelas != null) {
                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.lyPesquisa;
                                                                                                                ConstraintLayout lyPesquisa = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                                if (lyPesquisa != null) {
                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.lySeries;
                                                                                                                    ConstraintLayout lySeries = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                                    if (lySeries != null) {
                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.lySetting;
                                                                                                                        ConstraintLayout lySetting = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                                        if (lySetting != null) {
                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.mac;
                                                                                                                            TextView mac = (TextView) ghb.a(rootView, id);
                                                                                                                            if (mac != null) {
                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.pesq;
                                                                                                                                TextView pesq = (TextView) ghb.a(rootView, id);
                                                                                                                                if (pesq != null) {
                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.pesquisarIcon;
                                                                                                                                    ImageView pesquisarIcon = (ImageView) ghb.a(rootView, id);
                                                                                                                                    if (pesquisarIcon != null) {
                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.progressBar;
                                                                                                                                        ProgressBar progressBar = (ProgressBar) ghb.a(rootView, id);
                                                                                                                                        if (progressBar != null) {
                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtChange;
                                                                                                                                            TextView txtChange = (TextView) ghb.a(rootView, id);
                                                                                                                                            if (txtChange != null) {
                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtEsporte;
                                                                                                                                                TextView txtEsporte = (TextView) ghb.a(rootView, id);
                                                                                                                                                if (txtEsporte != null) {
                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtExit;
                                                                                                                                                    TextView txtExit = (TextView) ghb.a(rootView, id);
                                                                                                                                                    if (txtExit != null) {
                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtKids;
                                                                                                                                                        TextView txtKids = (TextView) ghb.a(rootView, id);
                                                                                                                                                        if (txtKids != null) {
                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtLive;
                                                                                                                                                            TextView txtLive = (TextView) ghb.a(rootView, id);
                                                                                                                                                            if (txtLive != null) {
                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtMacAddress;
                                                                                                                                                                TextView txtMacAddress = (TextView) ghb.a(rootView, id);
                                                                                                                                                                if (txtMacAddress != null) {
                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtMovie;
                                                                                                                                                                    TextView txtMovie = (TextView) ghb.a(rootView, id);
                                                                                                                                                                    if (txtMovie != null) {
                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtNovela;
                                                                                                                                                                        TextView txtNovela = (TextView) ghb.a(rootView, id);
                                                                                                                                                                        if (txtNovela != null) {
                                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtReload;
                                                                                                                                                                            TextView txtReload = (TextView) ghb.a(rootView, id);
                                                                                                                                                                            if (txtReload != null) {
                                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtSeries;
                                                                                                                                                                                TextView txtSeries = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                if (txtSeries != null) {
                                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.txtTime;
                                                                                                                                                                                    TextView txtTime = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                    if (txtTime != null) {
                                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.txtUser;
                                                                                                                                                                                        TextView txtUser = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                        if (txtUser != null) {
                                                                                                                                                                                            id = com.fenriren.zyon.ResourceIds.Layout.txtUsuario;
                                                                                                                                                                                            TextView txtUsuario = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                            if (txtUsuario != null) {
                                                                                                                                                                                                id = com.fenriren.zyon.ResourceIds.Layout.txtVersion;
                                                                                                                                                                                                TextView txtVersion = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                                if (txtVersion != null) {
                                                                                                                                                                                                    id = com.fenriren.zyon.ResourceIds.Layout.user;
                                                                                                                                                                                                    ConstraintLayout user = (ConstraintLayout) ghb.a(rootView, id);
                                                                                                                                                                                                    if (user != null) {
                                                                                                                                                                                                        id = com.fenriren.zyon.ResourceIds.Layout.vencimento;
                                                                                                                                                                                                        TextView vencimento = (TextView) ghb.a(rootView, id);
                                                                                                                                                                                                        if (vencimento != null) {
                                                                                                                                                                                                            // rootView is cast only after all 49 children are
                                                                                                                                                                                                            // found. A root that is not a ConstraintLayout
                                                                                                                                                                                                            // throws ClassCastException at this point.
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
        // id is the last one tried, which is the missing one, so the message names the view that
        // stopped the chain.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only after a failed lookup. If report returns, callers get null and must handle
        // it.
        return null;
    }

    @iz6
    public static MainLayoutBinding2 inflate(@iz6 LayoutInflater inflater) {
        // Inflates with no parent and without attaching the view.
        return inflate(inflater, null, false);
    }

    @iz6
    public static MainLayoutBinding2 inflate(@iz6 LayoutInflater inflater, @n17 ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is false. LayoutInflater then uses the parent only
        // to build layout params and returns the inflated root itself, which bind needs. Attaching
        // is done by hand below.
        View view = inflater.inflate(com.fenriren.zyon.ResourceIds.Menu.mainLayout2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(view);
        }
        // bind runs after the view is attached. If a child is missing, the view stays added to
        // parent even though null comes back.
        return bind(view);
    }

    @Override
    @iz6
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return this.rootLayout;
    }
}
