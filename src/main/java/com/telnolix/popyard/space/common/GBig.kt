/*
 * Builds each ICU transliterator the first time its direction is used and reuses it afterwards; by
 * lazy synchronizes that first build across threads.
 */
package com.telnolix.popyard.space.common

import android.icu.text.Transliterator

/**
 * Simplified <-> Traditional Chinese, through ICU's transliterators. Text with no Chinese
 * characters comes back unchanged.
 */
object GBig {

    private val toTraditional: Transliterator by lazy { Transliterator.getInstance("Hans-Hant") }
    private val toSimplified: Transliterator by lazy { Transliterator.getInstance("Hant-Hans") }

    fun traditionalize(s: String): String = toTraditional.transliterate(s)

    fun simplify(s: String): String = toSimplified.transliterate(s)
}
