/*
 * Models one movie entry and reads it from JSON through its own Gson deserializer. The
 * @JsonAdapter annotation sends reading to Reader, which builds each field from a CategoryDataKt
 * reader: asDoubleFlexible for rating, asJoinedString for genre and the scalar and list readers
 * for the rest. For the release date and the TMDB id, Reader reads two possible keys, while Gson
 * writes only the key in @SerializedName. getEpisodeRunTimeAsLong converts the stored text of the
 * run time only when it is called.
 */
package com.fenriren.zyon.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One movie of get_vod_streams, read through the flexible readers of CategoryData (a rating or a
 * run time may come as "" or as text; a genre as a list).
 */
@JsonAdapter(VodStream.Reader::class)
data class VodStream(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("stream_id") val streamId: Long = 0,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("added") val added: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("episode_run_time") val episodeRunTime: String? = null,
    @SerializedName("tmdb_id") val tmdbId: Long? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_ids") val categoryIds: List<Int>? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
) {
    /** The run time in minutes as a number; null when absent or not a whole number. */
    fun getEpisodeRunTimeAsLong(): Long? = episodeRunTime?.trim()?.toLongOrNull()

    class Reader : JsonDeserializer<VodStream> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): VodStream {
            // asJsonObject throws when the element is not a JSON object, so that element is not
            // read into a VodStream.
            val o = json.asJsonObject
            // The fallback key is used only when the main key is absent: o[...] is null only for a
            // missing key. A present "release_date": null returns a JSON null element, not null,
            // so releaseDate is not consulted. The same holds for tmdb_id and tmdb.
            return VodStream(
                num = CategoryDataKt.asIntFlexible(o["num"]),
                name = CategoryDataKt.asStringFlexible(o["name"]),
                title = CategoryDataKt.asStringFlexible(o["title"]),
                year = CategoryDataKt.asStringFlexible(o["year"]),
                streamId = CategoryDataKt.asLongFlexible(o["stream_id"]) ?: 0L,
                streamIcon = CategoryDataKt.asStringFlexible(o["stream_icon"]),
                rating = CategoryDataKt.asDoubleFlexible(o["rating"]),
                added = CategoryDataKt.asStringFlexible(o["added"]),
                plot = CategoryDataKt.asStringFlexible(o["plot"]),
                genre = CategoryDataKt.asJoinedString(o["genre"]),
                releaseDate = CategoryDataKt.asStringFlexible(o["release_date"] ?: o["releaseDate"]),
                episodeRunTime = CategoryDataKt.asStringFlexible(o["episode_run_time"]),
                tmdbId = CategoryDataKt.asLongFlexible(o["tmdb_id"] ?: o["tmdb"]),
                categoryId = CategoryDataKt.asStringFlexible(o["category_id"]),
                categoryIds = CategoryDataKt.asIntListFlexible(o["category_ids"]),
                containerExtension = CategoryDataKt.asStringFlexible(o["container_extension"])
            )
        }
    }
}
