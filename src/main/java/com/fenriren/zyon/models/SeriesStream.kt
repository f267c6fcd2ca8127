/*
 * Models one series entry and reads it from JSON through its own Gson deserializer. The
 * @JsonAdapter annotation sends reading to Reader. Reader passes each key through a matching
 * CategoryDataKt reader: asJoinedString for cast, director and genre, asStringListFlexible for
 * backdrop_path, asIntListFlexible for category_ids and the scalar readers for the rest. The
 * @SerializedName keys are the same ones Reader reads, so an object written by Gson under these
 * keys can be read back by Reader.
 */
package com.fenriren.zyon.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One series of get_series, read through the flexible readers of CategoryData (backdrop_path may
 * be one string or a list; cast and genre may be lists). Panels send both releaseDate and
 * release_date: the second is releaseDateAlt.
 */
@JsonAdapter(SeriesStream.Reader::class)
data class SeriesStream(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("series_id") val seriesId: Long = 0,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null,
    @SerializedName("release_date") val releaseDateAlt: String? = null,
    @SerializedName("last_modified") val lastModified: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @SerializedName("tmdb") val tmdb: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_ids") val categoryIds: List<Int>? = null
) {
    /**
     * Each field reads only its own key. releaseDate and releaseDateAlt are filled separately with
     * no fallback between them, so a reader of this model has to check both.
     */
    class Reader : JsonDeserializer<SeriesStream> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SeriesStream {
            // asJsonObject throws when the element is not a JSON object, so that element is not
            // read into a SeriesStream.
            val o = json.asJsonObject
            // seriesId falls back to 0 when its reader returns null; every other field stays null
            // when its key is absent or its reader returns null.
            return SeriesStream(
                num = CategoryDataKt.asIntFlexible(o["num"]),
                name = CategoryDataKt.asStringFlexible(o["name"]),
                title = CategoryDataKt.asStringFlexible(o["title"]),
                year = CategoryDataKt.asStringFlexible(o["year"]),
                seriesId = CategoryDataKt.asLongFlexible(o["series_id"]) ?: 0L,
                cover = CategoryDataKt.asStringFlexible(o["cover"]),
                plot = CategoryDataKt.asStringFlexible(o["plot"]),
                cast = CategoryDataKt.asJoinedString(o["cast"]),
                director = CategoryDataKt.asJoinedString(o["director"]),
                genre = CategoryDataKt.asJoinedString(o["genre"]),
                releaseDate = CategoryDataKt.asStringFlexible(o["releaseDate"]),
                releaseDateAlt = CategoryDataKt.asStringFlexible(o["release_date"]),
                lastModified = CategoryDataKt.asStringFlexible(o["last_modified"]),
                rating = CategoryDataKt.asStringFlexible(o["rating"]),
                backdropPath = CategoryDataKt.asStringListFlexible(o["backdrop_path"]),
                tmdb = CategoryDataKt.asStringFlexible(o["tmdb"]),
                categoryId = CategoryDataKt.asStringFlexible(o["category_id"]),
                categoryIds = CategoryDataKt.asIntListFlexible(o["category_ids"])
            )
        }
    }
}
