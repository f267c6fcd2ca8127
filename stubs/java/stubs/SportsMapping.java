// Stand-in for the native bodies of SportsResponseMapper (map, mapChannels, mapDescription,
// formatStart, stableId); stubs/native/sports.c hands them on to this class.
package stubs;

import com.fenriren.zyon.sports.model.BroadcastChannel;
import com.fenriren.zyon.sports.model.ChampionshipCategory;
import com.fenriren.zyon.sports.model.MatchItem;
import com.fenriren.zyon.sports.model.RemoteMatch;
import com.fenriren.zyon.sports.model.SportsApiResponse;
import com.fenriren.zyon.sports.service.SportsResponseMapper.MappedPayload;
import com.fenriren.zyon.sports.service.SportsResponseMapper.MatchStatus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps the sports API's matches to rows of the tables jogos, canais and categorias.
 */
public final class SportsMapping {
    private static final Gson GSON = new Gson();

    private SportsMapping() {
    }

    /**
     * Live, upcoming and finished matches, in that order. A championship is one category per league
     * name; a match that repeats (same league, teams, day and hour) is kept once.
     */
    public static MappedPayload map(SportsApiResponse response) {
        List<MatchItem> matches = new ArrayList<>();
        List<BroadcastChannel> channels = new ArrayList<>();
        Map<Integer, ChampionshipCategory> categories = new LinkedHashMap<>();
        if (response != null) {
            Set<Integer> ids = new HashSet<>();
            List<?>[] lists = {response.getAoVivo(), response.getProximos(), response.getEncerrados()};
            MatchStatus[] states = {MatchStatus.LIVE, MatchStatus.UPCOMING, MatchStatus.FINISHED};
            for (int k = 0; k < lists.length; k++) {
                if (lists[k] == null) {
                    continue;
                }
                for (Object item : lists[k]) {
                    RemoteMatch m = (RemoteMatch) item;
                    String league = m.getLiga() == null ? "" : m.getLiga().trim();
                    int campId = stableId(league);
                    categories.putIfAbsent(campId, new ChampionshipCategory(campId, league, m.getLogoLiga()));
                    int id = stableId(league, m.getTimeCasa(), m.getTimeFora(), response.getDataReferencia(), m.getHora());
                    if (!ids.add(id)) {
                        continue;
                    }
                    matches.add(new MatchItem(id, m.getTimeCasa(), campId, m.getLogoCasa(), m.getPlacarCasa(),
                            m.getTimeFora(), m.getLogoFora(), m.getPlacarFora(), mapDescription(m, states[k]),
                            formatStart(response.getDataReferencia(), m.getHora()), league, m.getLogoLiga(), campId));
                    channels.addAll(mapChannels(m, id));
                }
            }
        }
        return new MappedPayload(matches, channels, new ArrayList<>(categories.values()));
    }

    /**
     * The detailed channels when the API sends them (their keys are BroadcastChannel's), else one
     * channel per name in canais.
     */
    public static List<BroadcastChannel> mapChannels(RemoteMatch match, int matchId) {
        List<BroadcastChannel> result = new ArrayList<>();
        if (match.getCanaisDetalhe() != null && !match.getCanaisDetalhe().isEmpty()) {
            for (Object detail : match.getCanaisDetalhe()) {
                BroadcastChannel channel = GSON.fromJson(GSON.toJsonTree(detail), BroadcastChannel.class);
                channel.setId(0);
                channel.setJogoId(matchId);
                result.add(channel);
            }
        } else if (match.getCanais() != null) {
            for (String name : match.getCanais()) {
                if (name != null && !name.trim().isEmpty()) {
                    result.add(new BroadcastChannel(0, matchId, null, null, null, name.trim(), name.trim()));
                }
            }
        }
        return result;
    }

    /** The status words MatchAdapter knows: "1st half", "Halftime", "2nd half", "Ended", "Postponed", "Not started". */
    public static String mapDescription(RemoteMatch match, MatchStatus status) {
        String moment = (match.getMomento() == null ? "" : match.getMomento()).toLowerCase(Locale.ROOT);
        String state = (match.getStatus() == null ? "" : match.getStatus()).toLowerCase(Locale.ROOT);
        switch (status) {
            case LIVE:
                if (moment.contains("interv") || moment.contains("half time") || moment.contains("halftime")) {
                    return "Halftime";
                }
                if (moment.contains("2º") || moment.contains("2°") || moment.contains("2nd") || moment.contains("segundo")) {
                    return "2nd half";
                }
                // A minute ("67'") past 45 is the second half.
                String minute = moment.replaceAll("^\\D*(\\d+).*$", "$1");
                return minute.matches("\\d{1,3}") && Integer.parseInt(minute) > 45 ? "2nd half" : "1st half";
            case FINISHED:
                return "Ended";
            default:
                return state.contains("adiad") || state.contains("postpon") ? "Postponed" : "Not started";
        }
    }

    /** "2024-05-01" and "16:00" give "01/05 16:00"; a part that is missing is left out. */
    public static String formatStart(String date, String hour) {
        String day = date == null ? "" : date.trim();
        if (day.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            day = day.substring(8, 10) + "/" + day.substring(5, 7);
        }
        return (day + " " + (hour == null ? "" : hour.trim())).trim();
    }

    /** A non-negative id that is the same on every run for the same parts. */
    public static int stableId(String... parts) {
        StringBuilder key = new StringBuilder();
        for (String part : parts) {
            key.append(part == null ? "" : part.trim().toLowerCase(Locale.ROOT)).append('|');
        }
        return key.toString().hashCode() & 0x7fffffff;
    }
}
