/*
 * Models one live channel and reads it from JSON through its own Gson deserializer. The
 * @JsonAdapter annotation sends deserialization to Reader, which builds each field from the
 * flexible readers of CategoryDataKt instead of Gson's binding by declared type.
 */
package com.fenriren.zyon.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One channel of get_live_streams. Read through the flexible readers of CategoryData, since panels
 * send ids and numbers as text or numbers; written back by Gson under the same keys.
 */
@JsonAdapter(LiveStream.Reader::class)
data class LiveStream(
    @SerializedName("num") val num: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stream_id") val streamId: Long = 0,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @SerializedName("added") val added: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_ids") val categoryIds: List<Int>? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
) {
    class Reader : JsonDeserializer<LiveStream> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LiveStream {
            // asJsonObject throws when the element is not a JSON object, so that element is not
            // read into a LiveStream.
            val o = json.asJsonObject
            // A key that is absent gives null from o[...]. streamId falls back to 0 whenever its
            // reader returns null, while the other fields stay null.
            return LiveStream(
                num = CategoryDataKt.asIntFlexible(o["num"]),
                name = CategoryDataKt.asStringFlexible(o["name"]),
                streamId = CategoryDataKt.asLongFlexible(o["stream_id"]) ?: 0L,
                streamIcon = CategoryDataKt.asStringFlexible(o["stream_icon"]),
                epgChannelId = CategoryDataKt.asStringFlexible(o["epg_channel_id"]),
                added = CategoryDataKt.asStringFlexible(o["added"]),
                categoryId = CategoryDataKt.asStringFlexible(o["category_id"]),
                categoryIds = CategoryDataKt.asIntListFlexible(o["category_ids"]),
                thumbnail = CategoryDataKt.asStringFlexible(o["thumbnail"])
            )
        }
    }
}
