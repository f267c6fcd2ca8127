/*
 * Gson type token that turns a JSON array into a list of SeriesEpisode.
 */
package com.fenriren.zyon;

import com.fenriren.zyon.models.SeriesEpisode;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EpisodeListType extends TypeToken<List<? extends SeriesEpisode>> {
}
