package com.fenriren.zyon;

import com.fenriren.zyon.models.SeriesEpisode;

import java.util.List;

import unnamed.TypeToken;

/**
 * Captures List<SeriesEpisode> for Gson, since generic arguments are erased at runtime.
 */
public final class EpisodeListType extends TypeToken<List<? extends SeriesEpisode>> {
}
