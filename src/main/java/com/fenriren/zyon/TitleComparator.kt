/*
 * Orders series streams by title using Kotlin's compareValues ordering.
 */
package com.fenriren.zyon

import com.fenriren.zyon.models.SeriesStream

class TitleComparator : Comparator<SeriesStream> {
    override fun compare(o1: SeriesStream, o2: SeriesStream): Int {
        return compareValues(o1.title, o2.title)
    }
}
