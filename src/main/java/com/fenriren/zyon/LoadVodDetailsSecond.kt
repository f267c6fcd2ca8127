/*
 * Delegates to bindBasicDetails with the given stream; nothing else runs here.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.VodStream

fun VodActivity.loadVodDetailsSecond(stream: VodStream) {
        bindBasicDetails(stream)
    
}
