/*
 * Gson type token capturing List<Category> for generic JSON deserialization.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import com.google.gson.reflect.TypeToken

class CategoryListToken : TypeToken<List<Category>>()
