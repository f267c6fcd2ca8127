package com.fenriren.zyon

/**
 * Downloads the background image for refreshHomeVisualAssets.
 */
internal suspend fun refreshBgAssetFetch(activity: MainActivity) =
    activity.panelService.downloadBackground()
