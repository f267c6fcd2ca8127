/*
 * Records a category's live count, clears its loading mark, and redraws the adapter.
 */
package com.fenriren.zyon

internal fun storeLiveCategoryCount(activity: LiveActivity, categoryId: String, count: Int) {
    activity.categoryCounts[categoryId] = count
    activity.loadingCategoryIds.remove(categoryId)
    activity.categoryAdapter.notifyDataSetChanged()
}
