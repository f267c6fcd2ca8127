/*
 * Binds a list of match items to RecyclerView rows inflated from item_match. Each row shows team
 * and competition logos, times, start text, competition name and a status label with an optional
 * score. onBindViewHolder reads the item at the row's position and lets bindStatus choose between
 * a score-and-status look and a "coming soon" look based on the item's description. Team logos
 * come from either an http URL or Base64 data. Row clicks pass the bound item to the supplied
 * callback, and a key listener handles D-pad movement at the list's edges.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenriren.zyon.R;
import com.fenriren.zyon.sports.model.MatchItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder> {
    public static final int $stable = 8;
    @NotNull
    private final List<MatchItem> matches;

    @NotNull
    private final Function1<MatchItem, Unit> onMatchClick;

    @StabilityInferred(parameters = 0)
    public static final class MatchViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        @NotNull
        private final LinearLayout root;
        @NotNull
        private final ImageView logoA;
        @NotNull
        private final ImageView logoB;
        @NotNull
        private final ImageView campLogo;
        @NotNull
        private final TextView start;
        @NotNull
        private final TextView timeA;
        @NotNull
        private final TextView timeB;

        @NotNull
        private final ImageView liveIcon;

        @NotNull
        private final TextView statusLabel;

        @NotNull
        private final TextView score;

        @NotNull
        private final TextView campName;

        public MatchViewHolder(@NotNull View v) {
            super(v);
            View viewById = v.findViewById(R.id.match_root);
            this.root = (LinearLayout) viewById;
            View viewById2 = v.findViewById(R.id.logo_a);
            this.logoA = (ImageView) viewById2;
            View viewById3 = v.findViewById(R.id.logo_b);
            this.logoB = (ImageView) viewById3;
            View viewById4 = v.findViewById(R.id.camp_logo);
            this.campLogo = (ImageView) viewById4;
            View viewById5 = v.findViewById(R.id.match_start);
            this.start = (TextView) viewById5;
            View viewById6 = v.findViewById(R.id.time_a);
            this.timeA = (TextView) viewById6;
            View viewById7 = v.findViewById(R.id.time_b);
            this.timeB = (TextView) viewById7;
            View viewById8 = v.findViewById(R.id.live_icon);
            this.liveIcon = (ImageView) viewById8;
            View viewById9 = v.findViewById(R.id.status_label);
            this.statusLabel = (TextView) viewById9;
            View viewById10 = v.findViewById(R.id.score);
            this.score = (TextView) viewById10;
            View viewById11 = v.findViewById(R.id.camp_name);
            this.campName = (TextView) viewById11;
        }

        @NotNull
        public final ImageView getCampLogo() {
            return this.campLogo;
        }

        @NotNull
        public final TextView getCampName() {
            return this.campName;
        }

        @NotNull
        public final LinearLayout getRoot() {
            return this.root;
        }

        @NotNull
        public final TextView getStart() {
            return this.start;
        }

        @NotNull
        public final TextView getScore() {
            return this.score;
        }

        @NotNull
        public final TextView getStatus() {
            // Returns the status_label view.
            return this.statusLabel;
        }

        @NotNull
        public final ImageView getLogoA() {
            return this.logoA;
        }

        @NotNull
        public final TextView getTimeA() {
            return this.timeA;
        }

        @NotNull
        public final ImageView getLogoB() {
            return this.logoB;
        }

        @NotNull
        public final TextView getTimeB() {
            return this.timeB;
        }

        @NotNull
        public final ImageView getLiveIcon() {
            return this.liveIcon;
        }
    }

    public MatchAdapter(@NotNull List<MatchItem> list, @NotNull Function1<? super MatchItem, Unit> onMatchClick) {
        this.matches = list;
        // Narrowing the wildcard is fine for calls, because a function that accepts any supertype
        // of MatchItem also accepts a MatchItem.
        this.onMatchClick = (Function1<MatchItem, Unit>) onMatchClick;
    }

    @Override
    public void onBindViewHolder(@NotNull MatchViewHolder holder, int pos) {
        // Every view in the row is set again on each bind, because recycled holders still show the
        // previous item's values.
        MatchItem matchItem = this.matches.get(pos);
        // Every path in bindStatus sets the status text, the status background, and the visibility
        // of both score and live icon, so none of these survive recycling.
        bindStatus(holder, matchItem);
        // Team logos go through loadImage, which accepts a URL or Base64. The competition logo in
        // the next statement goes to Glide as is, with the placeholder also used as the error
        // image.
        String logoA = matchItem.getLogoA();
        ImageView logoA2 = holder.getLogoA();
        loadImage(logoA, logoA2);
        String logoB = matchItem.getLogoB();
        ImageView logoB2 = holder.getLogoB();
        loadImage(logoB, logoB2);
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView.getContext()).load(matchItem.getLogoCamp()).placeholder(R.drawable.placeholder))
                .error(R.drawable.placeholder)).into(holder.getCampLogo());
        // A null time becomes an empty string, so a recycled row never keeps the previous item's
        // text; start and competition name are handled the same way.
        TextView timeA2 = holder.getTimeA();
        String timeA = matchItem.getTimeA();
        if (timeA == null) {
            timeA = "";
        }
        timeA2.setText(timeA);
        TextView timeB2 = holder.getTimeB();
        String timeB = matchItem.getTimeB();
        if (timeB == null) {
            timeB = "";
        }
        timeB2.setText(timeB);
        TextView start = holder.getStart();
        String start2 = matchItem.getStart();
        if (start2 == null) {
            start2 = "";
        }
        start.setText(start2);
        TextView campName = holder.getCampName();
        String campName2 = matchItem.getCampName();
        campName.setText(campName2 != null ? campName2 : "");

        // The lambda captures the item bound now. Rebinding replaces the listener, so a click
        // always reports the row's current item.
        holder.getRoot().setOnClickListener((v) -> onBindViewHolder$lambda$3$lambda$2(this, matchItem, v));

        // The listener returns true to consume a key and false to let RecyclerView move focus
        // itself.
        holder.getRoot().setOnKeyListener((v, k, e) -> onBindViewHolder$lambda$8$lambda$7(holder, this, v, k, e));
    };

    /**
     * Maps the description to a display label. "1st half" and "2nd half" give "Ao Vivo" and
     * "Halftime" gives "Intervalo", all three on live_bg. "Ended" and "AP" give closing labels on
     * encerrado_bg. These five show the score and hide the live icon. "Postponed" hides the score
     * and shows the live icon with "Jogo Adiado".
     */
    private final void bindStatus(MatchViewHolder holder, MatchItem match) {
        String description = match.getDescription();
        if (description != null) {
            // A String switch matches with equals, so it is exact and case-sensitive. For example,
            // "ended" would not match "Ended" and would show "Em breve".
            switch (description) {
                case "2nd half":
                    bindStatusLabel(holder, match, "Ao Vivo", R.drawable.live_bg);
                    return;
                case "Halftime":
                    bindStatusLabel(holder, match, "Intervalo", R.drawable.live_bg);
                    return;
                case "Ended":
                    bindStatusLabel(holder, match, "Encerrado", R.drawable.encerrado_bg);
                    return;
                case "1st half":
                    bindStatusLabel(holder, match, "Ao Vivo", R.drawable.live_bg);
                    return;
                case "AP":
                    bindStatusLabel(holder, match, "Enc. Agregado", R.drawable.encerrado_bg);
                    return;
                case "Postponed":
                    holder.getScore().setVisibility(View.INVISIBLE);
                    holder.getLiveIcon().setVisibility(View.VISIBLE);
                    holder.getStatus().setText("Jogo Adiado");
                    holder.getStatus().setBackgroundResource(R.drawable.soon_bg);
                    return;
                case "Not started":
                    // "Not started" leaves the switch and reaches the same "Em breve" block as any
                    // unrecognised description.
                    break;
            }
            holder.getScore().setVisibility(View.INVISIBLE);
            holder.getLiveIcon().setVisibility(View.VISIBLE);
            holder.getStatus().setText("Em breve");
            holder.getStatus().setBackgroundResource(R.drawable.soon_bg);
            return;
        }
        // A null description gets the same "Em breve" look.
        holder.getScore().setVisibility(View.INVISIBLE);
        holder.getLiveIcon().setVisibility(View.VISIBLE);
        holder.getStatus().setText("Em breve");
        holder.getStatus().setBackgroundResource(R.drawable.soon_bg);
    }

    private final void loadImage(String b64OrUrl, ImageView imageView) {
        if (b64OrUrl == null || StringsKt.isBlank(b64OrUrl)) {
            imageView.setImageResource(R.drawable.placeholder);
            return;
        }
        if (StringsKt.startsWith(b64OrUrl, "http", false)) {
            ((RequestBuilder) Glide.with(imageView.getContext()).load(b64OrUrl).placeholder(R.drawable.placeholder)).into(imageView);
        } else {
            // Only text after the first comma is decoded, so "data:image/png;base64,<payload>"
            // decodes just the payload. With no comma the whole string is decoded. Input that is
            // not valid Base64 makes Base64.decode throw IllegalArgumentException, and then the
            // placeholder is shown.
            byte[] dec;
            try {
                // Flag 0 is Base64.DEFAULT.
                dec = Base64.decode(StringsKt.substringAfter(b64OrUrl, ",", b64OrUrl), 0);
            } catch (IllegalArgumentException e) {
                imageView.setImageResource(R.drawable.placeholder);
                return;
            }
            ((RequestBuilder) Glide.with(imageView.getContext()).load(dec).placeholder(R.drawable.placeholder)).into(imageView);
        }
    }

    /**
     * Shows the score as golsA, a hyphen, then golsB; for example 2 and 1 give "2-1". It also
     * makes the score visible and hides the live icon, the reverse of the "Em breve" and "Jogo
     * Adiado" paths.
     */
    private final void bindStatusLabel(MatchViewHolder holder, MatchItem match, String statusText, int bgRes) {
        holder.getScore().setVisibility(View.VISIBLE);
        holder.getLiveIcon().setVisibility(View.INVISIBLE);
        TextView scoreView = holder.getScore();
        StringBuilder scoreText = new StringBuilder();
        scoreText.append(match.getGolsA());
        scoreText.append('-');
        scoreText.append(match.getGolsB());
        scoreView.setText(scoreText.toString());
        holder.getStatus().setText(statusText);
        holder.getStatus().setBackgroundResource(bgRes);
    }

    @Override
    @NotNull
    public MatchViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout parameters from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    /**
     * Forwards the item captured at bind time to the click callback.
     */
    public static void onBindViewHolder$lambda$3$lambda$2(MatchAdapter this$0, MatchItem $match, View it) {
        this$0.onMatchClick.invoke($match);
    }

    // On key down: up on the first row or left moves focus to the activity's focus target; down on the last row is consumed.
    public static boolean onBindViewHolder$lambda$8$lambda$7(MatchViewHolder $holder, MatchAdapter this$0, View v, int keyCode, KeyEvent e) {
        // 0 is KeyEvent.ACTION_DOWN; key-up events always return false.
        if (e.getAction() == 0) {
            // While the adapter is updating, this can be RecyclerView.NO_POSITION (-1). Then
            // isFirst is false, and isLast is true only when the list is empty.
            int pos = $holder.getBindingAdapterPosition();
            boolean isLast = pos == this$0.getItemCount() - 1;
            boolean isFirst = pos == 0;
            View target;
            Context context;
            Activity activity;
            switch (keyCode) {
                // 19 is KEYCODE_DPAD_UP. On other rows it returns false, so normal focus search
                // runs. On the first row the key is consumed even when no focus_target exists or
                // the context is not an Activity.
                case 19:
                    activity = null;
                    if (!isFirst) {
                        return false;
                    }
                    context = v.getContext();
                    // A context that only wraps the Activity fails this check. Focus then stays
                    // put, but the key is still consumed.
                    if (context instanceof Activity) {
                        activity = (Activity) context;

                        if (activity != null) {
                            target = activity.findViewById(R.id.focus_target);
                            if (target != null) {
                                target.requestFocus();
                            }
                        }
                    }
                    return true;
                case 20:
                    // 20 is KEYCODE_DPAD_DOWN, consumed only on the last row so focus cannot leave
                    // the list downward.
                    return isLast;
                // 21 is KEYCODE_DPAD_LEFT: the same jump to focus_target as up on the first row,
                // but from any row.
                case 21:
                    activity = null;
                    context = v.getContext();

                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    if (activity != null) {
                        target = activity.findViewById(R.id.focus_target);
                        if (target != null) {
                            target.requestFocus();
                        }
                    }
                    return true;
                // 22 is KEYCODE_DPAD_RIGHT, always consumed, so focus never moves right from a
                // row.
                case 22:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
