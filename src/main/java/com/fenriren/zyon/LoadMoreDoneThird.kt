/*
 * Clears isLoading on the activity; this is the whole body of the function.
 */
package com.fenriren.zyon

fun VodActivity.loadMoreDoneThird() {
                    isLoading = false
                
}
