package com.fenriren.zyon

/**
 * Downloads the logo image for refreshHomeVisualAssets.
 */
internal suspend fun refreshLogoFetch(activity: MainActivity) =
    activity.panelService.downloadLogo()
