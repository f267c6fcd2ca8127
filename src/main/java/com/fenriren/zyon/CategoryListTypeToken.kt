/*
 * Gson type token carrying the List<Category> type for deserialization.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import com.google.gson.reflect.TypeToken

class CategoryListTypeToken : TypeToken<List<Category>>()
