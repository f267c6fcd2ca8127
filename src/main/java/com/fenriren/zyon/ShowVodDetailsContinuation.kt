/*
 * Hands the stream and its VodInfoResponse together to bindVodInfo, which performs all the work.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.VodInfoResponse
import com.fenriren.zyon.models.VodStream

fun VodActivity.showVodDetailsContinuation(
    stream: VodStream,
    response: VodInfoResponse
) {
    bindVodInfo(stream, response)
}
