/*
 * Holds typed references to the views of the home_layout resource so callers reach them without
 * repeated lookups. inflate creates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up every required child by ID and builds an instance only when all of them
 * are found; otherwise it reports and throws, naming the first ID that was missing. The root must
 * be a ConstraintLayout, because bind casts it when constructing the instance, and every field is
 * final once built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriren.zyon.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding by exposing the root through getRoot; the constructor is private, so
 * instances come only from bind or from the inflate overloads, which both end in bind.
 */
public final class HomeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout centerText;

    @NonNull
    public final ConstraintLayout centerTextMac;

    /**
     * Image fields are filled from lookups whose result is assigned to an ImageView variable
     * without a written cast, so the lookup must be generic and the language inserts the cast at
     * the call; a view of another class under this ID therefore fails with ClassCastException
     * inside bind, not with the missing-view message.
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
     * The layouts from lyAgenda to lySetting are each a separate required lookup; a layout file
     * that drops any one of them cannot be bound by this class at all.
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
     * Text fields follow the same typing rule as the image fields: the view under this ID must be
     * a TextView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final TextView mac;

    @NonNull
    public final TextView pesq;

    /**
     * An ImageView even though it sits among the text fields; its lookup comes between pesq and
     * progressBar in bind.
     */
    @NonNull
    public final ImageView pesquisarIcon;

    /**
     * The only ProgressBar held here, so the ID it is looked up by must name a ProgressBar or a
     * subclass.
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

    /**
     * Separate from mac: it has its own ID and its own lookup, and both must exist for bind to
     * succeed.
     */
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

    /**
     * Distinct from txtUser, with its own ID; both are required.
     */
    @NonNull
    public final TextView txtUsuario;

    @NonNull
    public final TextView txtVersion;

    /**
     * A ConstraintLayout despite its place among the text fields; bind looks it up second to last,
     * just before vencimento.
     */
    @NonNull
    public final ConstraintLayout user;

    /**
     * Last lookup in bind; once it succeeds, all fifty child views have been found and the
     * instance is built.
     */
    @NonNull
    public final TextView vencimento;

    /**
     * Exposed only through getRoot; it is the exact View passed to bind, cast to ConstraintLayout,
     * so a root of another class fails with ClassCastException only after every child lookup has
     * succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are taken positionally and many share a type, so the order of parameters must
     * match the order bind passes them in; swapping two same-typed arguments would still compile
     * but would bind the wrong views.
     */
    private HomeLayoutBinding(@NonNull ConstraintLayout rootView,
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
        this.rootView = rootView;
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
     * Narrows the ViewBinding return type to ConstraintLayout so callers can use the root without
     * casting; it returns the same instance on each call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes have no
     * parent to build layout params from; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand below; with a non-null
        // parent the inflater still uses it to create layout params for root, so the XML layout_*
        // attributes take effect.
        View root = inflater.inflate(R.layout.home_layout, parent, false);
        // Passing true with a null parent throws NullPointerException at addView, so a parent is
        // required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // after root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any View already inflated from home_layout; lookups run in a fixed sequence, the
     * same as the field and parameter order, and stop at the first null, so only the first missing
     * ID is ever reported.
     */
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; it is reassigned before each findChildViewById so
        // that, when control falls out of the nested checks, the message at the end names the view
        // that was not found.
        int id;
        id = R.id.centerText;
        // Each level of nesting adds one required view, and the constructor is reached only in the
        // innermost block, when all fifty lookups returned non-null.
        ConstraintLayout centerText = ViewBindings.findChildViewById(rootView, id);
        if (centerText != null) {
            id = R.id.centerTextMac;
            ConstraintLayout centerTextMac = ViewBindings.findChildViewById(rootView, id);
            if (centerTextMac != null) {
                // For example, if centerText and centerTextMac are found but imageAgendaEsporte is
                // not, id still equals R.id.imageAgendaEsporte when control leaves the nest, and
                // the exception names that resource; later IDs are never queried.
                id = R.id.imageAgendaEsporte;
                ImageView imageAgendaEsporte = ViewBindings.findChildViewById(rootView, id);
                if (imageAgendaEsporte != null) {
                    id = R.id.imageBg;
                    ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
                    if (imageBg != null) {
                        id = R.id.imageChange;
                        ImageView imageChange = ViewBindings.findChildViewById(rootView, id);
                        if (imageChange != null) {
                            id = R.id.imageEsporte;
                            ImageView imageEsporte = ViewBindings.findChildViewById(rootView, id);
                            if (imageEsporte != null) {
                                id = R.id.imageExit;
                                ImageView imageExit = ViewBindings.findChildViewById(rootView, id);
                                if (imageExit != null) {
                                    id = R.id.imageKids;
                                    ImageView imageKids = ViewBindings.findChildViewById(rootView, id);
                                    if (imageKids != null) {
                                        id = R.id.imageLive;
                                        ImageView imageLive = ViewBindings.findChildViewById(rootView, id);
                                        if (imageLive != null) {
                                            id = R.id.imageMovie;
                                            ImageView imageMovie = ViewBindings.findChildViewById(rootView, id);
                                            if (imageMovie != null) {
                                                id = R.id.imageNovela;
                                                ImageView imageNovela = ViewBindings.findChildViewById(rootView, id);
                                                if (imageNovela != null) {
                                                    id = R.id.imageReload;
                                                    ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageReload != null) {
                                                        id = R.id.imageSeries;
                                                        ImageView imageSeries = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageSeries != null) {
                                                            id = R.id.imageSetting;
                                                            ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageSetting != null) {
                                                                id = R.id.logo;
                                                                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                                                                if (logo != null) {
                                                                    // From here the lookups move from image views to the
                                                                    // ly layouts; the sequence is fixed by the fields,
                                                                    // not grouped by view type, so pesquisarIcon and
                                                                    // user appear later among other kinds.
                                                                    id = R.id.lyAgenda;
                                                                    ConstraintLayout lyAgenda = ViewBindings.findChildViewById(rootView, id);
                                                                    if (lyAgenda != null) {
                                                                        id = R.id.lyAtualizar;
                                                                        ConstraintLayout lyAtualizar = ViewBindings.findChildViewById(rootView, id);
                                                                        if (lyAtualizar != null) {
                                                                            id = R.id.lyChange;
                                                                            ConstraintLayout lyChange = ViewBindings.findChildViewById(rootView, id);
                                                                            if (lyChange != null) {
                                                                                id = R.id.lyEsporteCanais;
                                                                                ConstraintLayout lyEsporteCanais = ViewBindings.findChildViewById(rootView, id);
                                                                                if (lyEsporteCanais != null) {
                                                                                    id = R.id.lyExit;
                                                                                    ConstraintLayout lyExit = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (lyExit != null) {
                                                                                        id = R.id.lyHome;
                                                                                        ConstraintLayout lyHome = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (lyHome != null) {
                                                                                            id = R.id.lyKids;
                                                                                            ConstraintLayout lyKids = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (lyKids != null) {
                                                                                                id = R.id.lyLive;
                                                                                                ConstraintLayout lyLive = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (lyLive != null) {
                                                                                                    id = R.id.lyMovie;
                                                                                                    ConstraintLayout lyMovie = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (lyMovie != null) {
                                                                                                        id = R.id.lyNovelas;
                                                                                                        ConstraintLayout lyNovelas = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lyNovelas != null) {
                                                                                                            id = R.id.lyPesquisa;
                                                                                                            ConstraintLayout lyPesquisa = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (lyPesquisa != null) {
                                                                                                                id = R.id.lySeries;
                                                                                                                ConstraintLayout lySeries = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (lySeries != null) {
                                                                                                                    id = R.id.lySetting;
                                                                                                                    ConstraintLayout lySetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (lySetting != null) {
                                                                                                                        // If mac or any later view is absent, the earlier
                                                                                                                        // successful lookups are simply discarded, since
                                                                                                                        // nothing is stored until the constructor runs.
                                                                                                                        id = R.id.mac;
                                                                                                                        TextView mac = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (mac != null) {
                                                                                                                            id = R.id.pesq;
                                                                                                                            TextView pesq = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (pesq != null) {
                                                                                                                                id = R.id.pesquisarIcon;
                                                                                                                                ImageView pesquisarIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (pesquisarIcon != null) {
                                                                                                                                    id = R.id.progressBar;
                                                                                                                                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (progressBar != null) {
                                                                                                                                        id = R.id.txtAgendaLabel;
                                                                                                                                        TextView txtAgendaLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (txtAgendaLabel != null) {
                                                                                                                                            id = R.id.txtChange;
                                                                                                                                            TextView txtChange = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (txtChange != null) {
                                                                                                                                                id = R.id.txtEsporte;
                                                                                                                                                TextView txtEsporte = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (txtEsporte != null) {
                                                                                                                                                    id = R.id.txtExit;
                                                                                                                                                    TextView txtExit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (txtExit != null) {
                                                                                                                                                        id = R.id.txtKids;
                                                                                                                                                        TextView txtKids = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (txtKids != null) {
                                                                                                                                                            id = R.id.txtLive;
                                                                                                                                                            TextView txtLive = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (txtLive != null) {
                                                                                                                                                                id = R.id.txtMacAddress;
                                                                                                                                                                TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (txtMacAddress != null) {
                                                                                                                                                                    id = R.id.txtMovie;
                                                                                                                                                                    TextView txtMovie = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (txtMovie != null) {
                                                                                                                                                                        id = R.id.txtNovela;
                                                                                                                                                                        TextView txtNovela = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (txtNovela != null) {
                                                                                                                                                                            id = R.id.txtReload;
                                                                                                                                                                            TextView txtReload = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (txtReload != null) {
                                                                                                                                                                                id = R.id.txtSeries;
                                                                                                                                                                                TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (txtSeries != null) {
                                                                                                                                                                                    id = R.id.txtSetting;
                                                                                                                                                                                    TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (txtSetting != null) {
                                                                                                                                                                                        id = R.id.txtTime;
                                                                                                                                                                                        TextView txtTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (txtTime != null) {
                                                                                                                                                                                            id = R.id.txtUser;
                                                                                                                                                                                            TextView txtUser = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (txtUser != null) {
                                                                                                                                                                                                id = R.id.txtUsuario;
                                                                                                                                                                                                TextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (txtUsuario != null) {
                                                                                                                                                                                                    id = R.id.txtVersion;
                                                                                                                                                                                                    TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (txtVersion != null) {
                                                                                                                                                                                                        id = R.id.user;
                                                                                                                                                                                                        ConstraintLayout user = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (user != null) {
                                                                                                                                                                                                            id = R.id.vencimento;
                                                                                                                                                                                                            TextView vencimento = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (vencimento != null) {
                                                                                                                                                                                                                // Reached only when every lookup succeeded; rootView
                                                                                                                                                                                                                // is cast here, and the arguments must line up
                                                                                                                                                                                                                // positionally with the constructor's parameter
                                                                                                                                                                                                                // list.
                                                                                                                                                                                                                return new HomeLayoutBinding((ConstraintLayout) rootView, centerText, centerTextMac, imageAgendaEsporte, imageBg, imageChange, imageEsporte, imageExit, imageKids, imageLive, imageMovie, imageNovela, imageReload, imageSeries, imageSetting, logo, lyAgenda, lyAtualizar, lyChange, lyEsporteCanais, lyExit, lyHome, lyKids, lyLive, lyMovie, lyNovelas, lyPesquisa, lySeries, lySetting, mac, pesq, pesquisarIcon, progressBar, txtAgendaLabel, txtChange, txtEsporte, txtExit, txtKids, txtLive, txtMacAddress, txtMovie, txtNovela, txtReload, txtSeries, txtSetting, txtTime, txtUser, txtUsuario, txtVersion, user, vencimento);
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
        // Reached whenever any lookup returned null; getResourceName turns the numeric id into its
        // full resource name, and report is called before the throw, so it runs even when a caller
        // catches the exception.
        ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Throws instead of returning null, which keeps bind's @NonNull result true; a caller that
        // wants to tolerate a missing view has to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
