package com.fenriren.zyon

/**
 * Fetches the panel response for synchronizeCredentialsFromPanel.
 */
internal suspend fun syncPanelFetch(activity: MainActivity) =
    activity.panelService.fetchPanel()
