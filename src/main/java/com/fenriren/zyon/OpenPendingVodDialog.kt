/*
 * Shows the play options dialog for the given stream, and nothing more.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.VodStream

fun VodActivity.openPendingVodDialog(
    stream: VodStream
) {
    showPlayOptionsDialog(stream)
}
