/*
 * Ends a load-more round. When the counter shows new items, it re-sorts visibleStreams and sends
 * them to the adapter. It then logs the outcome and always clears isLoading, even if an exception
 * was thrown.
 */
package com.fenriren.zyon

import android.util.Log
import kotlin.jvm.internal.Ref

fun VodActivity.loadMoreUiUpdate(added: Ref.IntRef): Int {
    // The Int returned is the value of whichever Log call ran last.
    return try {
        if (added.element > 0) {
            // Sorting happens before the adapter gets the list, so it receives them ordered.
            visibleStreams = sortStreams(visibleStreams)
            vodAdapter.submitStreams(visibleStreams)
            Log.d("VodActivity", "🔄 UI atualizada com ${added.element} novos itens. Total: ${visibleStreams.size}")
        } else {
            Log.d("VodActivity", "Nenhum novo item para adicionar nesta rodada.")
        }
    } catch (e: Exception) {
        Log.e("VodActivity", "Erro ao atualizar UI com mais VODs: ${e.message}")
    } finally {
        isLoading = false
    }
}
