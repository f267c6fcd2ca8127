/*
 * Drag node built on e1 that sends drags to a replaceable ql2 state. e3 opens a UserInput session
 * on d1 and stores that session's receiver in the e1 field, so the f1 forwarder sends each delta
 * there. f3 passes a delta's b value to the target it is given. D3 reapplies every parameter and
 * calls Z0.d1() only when the state, the enabled flag or the direction changed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class Draggable2DNode(
    private var d1: ql2,
    canDrag: (xw7) -> Boolean,
    enabled: Boolean,
    interactionSource: zo6?,
    startDragImmediately: () -> Boolean,
    onDragStarted: suspend CoroutineScope.(startedPosition: s47) -> Unit,
    onDragStopped: suspend CoroutineScope.(velocity: ndb) -> Unit,
    reverseDirection: Boolean
) : e1(
    canDrag, enabled, interactionSource,
    startDragImmediately, onDragStarted, onDragStopped,
    reverseDirection
) {
    // Scope of the drag that is currently running
    var e1: pk2 = nl2.a_4

    override suspend fun f3(target: d1, dragDelta: dl2.b) {
        target.a(dragDelta.b)
    }

    override suspend fun e3(block: suspend (d1) -> Unit) {
        d1.a(xq6.UserInput) {
            this@Draggable2DNode.e1 = this
            block(f1)
        }
    }

    // Forwards each delta to the current drag scope
    private val f1 = object : d1 {
        override fun a(l: Long) {
            e1.a(l)
        }
    }

    override fun l3(): iw7 {
        return g1
    }

    /**
     * Created once per node and returned unchanged by every l3 call.
     */
    private val g1 = fl2.y()

    // Applies new parameters; Z0 is notified when the state, the enabled flag or the direction changed
    fun D3(
        draggableState: ql2,
        canDrag: (xw7) -> Boolean,
        enabled: Boolean,
        interactionSource: zo6?,
        startDragImmediately: () -> Boolean,
        onDragStarted: suspend CoroutineScope.(startedPosition: s47) -> Unit,
        onDragStopped: suspend CoroutineScope.(velocity: ndb) -> Unit,
        reverseDirection: Boolean
    ) {
        var shouldInvalidate = false
        if (this.d1 != draggableState) {
            this.d1 = draggableState
            shouldInvalidate = true
        }
        // The lambdas are replaced without comparison and never set shouldInvalidate.
        this.O0 = canDrag
        if (this.P0 != enabled) {
            this.P0 = enabled
            if (!enabled) d3()
            shouldInvalidate = true
        }
        // d3() runs before the new source is stored, and a change of source alone does not trigger
        // Z0.d1().
        if (this.Q0 != interactionSource) {
            d3()
            this.Q0 = interactionSource
        }
        this.R0 = startDragImmediately
        this.S0 = onDragStarted
        this.T0 = onDragStopped
        if (this.U0 != reverseDirection) {
            this.U0 = reverseDirection
            shouldInvalidate = true
        }
        if (shouldInvalidate) Z0.d1()
    }
}
