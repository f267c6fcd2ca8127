/*
 * Resets the shared isLoading flag on the activity to false, nothing more.
 */
package com.fenriren.zyon

fun VodActivity.loadMoreDoneSecond() {
                            isLoading = false
                        
}
