/*
 * Forwards the chosen category to the activity's selectCategory method.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.Category

fun selectCategoryCoroutine(activity: SeriesActivity, category: Category) {
    activity.selectCategory(category)
}
