/*
 * Returns true when the id was removed from the loading categories.
 */
package com.fenriren.zyon

internal fun removeLoadingCategoryId(activity: LiveActivity, categoryId: String): Boolean =
    activity.loadingCategoryIds.remove(categoryId)
