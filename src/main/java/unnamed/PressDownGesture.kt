/*
 * Passes g's c to onDown, then, when onRelease is set, reads events until one lacks a matching
 * entry with d set, and calls onRelease.
 */
package unnamed

import androidx.compose.ui.util.fastAny

suspend fun lx7.detectPressDownGesture(
    onDown: hca,
    onRelease: (() -> Unit)? = null
) {
    d {
        val down = g(false)
        onDown.a(down.c)
        if (onRelease == null) return@d
        while (true) {
            val event = t()
            val hasUpEvent = event.a.fastAny { it.a == down.a && it.d }
            if (hasUpEvent) continue
            onRelease()
            break
        }
    }
}
