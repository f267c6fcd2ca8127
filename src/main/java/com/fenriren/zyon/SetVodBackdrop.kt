/*
 * Forwards the query string unchanged to onSearchTextChanged and does nothing else.
 */
package com.fenriren.zyon

fun VodActivity.setVodBackdrop(query: String) {
        onSearchTextChanged(query)
    
}
