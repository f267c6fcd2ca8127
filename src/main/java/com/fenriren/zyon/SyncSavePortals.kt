package com.fenriren.zyon

import com.fenriren.zyon.models.Portal

/**
 * Saves the given portals to the database for synchronizeCredentialsFromPanel.
 */
internal suspend fun syncSavePortals(activity: MainActivity, portals: List<Portal>) =
    activity.databaseHelper.savePortals(portals)
