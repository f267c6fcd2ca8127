package com.fenriren.zyon.security

import com.fenriren.zyon.services.PanelService
import java.text.Normalizer
import java.util.Locale

/**
 * Word rules over the panel's lists: sports and novela terms, and the adult keywords whose
 * categories stay behind the parental password.
 */
object NativeFilters {
    private val marks = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private val spaces = "\\s+".toRegex()

    // Lower case without accents and with single spaces: "  Fútbol  Ao Vivo" gives "futbol ao vivo".
    private fun normalize(value: String): String =
        marks.replace(Normalizer.normalize(value.lowercase(Locale.ROOT), Normalizer.Form.NFD), "").trim().replace(spaces, " ")

    /** The terms trimmed, without blank ones or repeats, in their given order and case. */
    fun sanitizeTerms(terms: List<String>?): List<String> =
        terms.orEmpty().map { it.trim() }.filter { it.isNotEmpty() }.distinct()

    /** The terms normalized for comparison, without blank ones or repeats. */
    fun normalizeTokens(terms: List<String>?): List<String> =
        sanitizeTerms(terms).map { normalize(it) }.filter { it.isNotEmpty() }.distinct()

    /** The panel's novela category names; none without a panel. */
    fun getNovelaKeywords(panel: PanelService.PanelResponse?): List<String> = sanitizeTerms(panel?.novelaCategories)

    /** True when the name contains one of the panel's adult keywords, ignoring case and accents. */
    fun isBlockedCategory(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        val normalized = normalize(name)
        return normalizeTokens(PanelService.getCachedPanel()?.adultKeywords).any { normalized.contains(it) }
    }
}
