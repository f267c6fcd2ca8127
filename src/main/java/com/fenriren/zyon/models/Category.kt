/*
 * One category as read by Gson from category_id, category_name and parent_id keys.
 */
package com.fenriren.zyon.models

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("parent_id")
    val parentId: Int
)
