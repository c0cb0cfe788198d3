/*
 * Checks PopYardManager's language choice. toggleLanguage moves the chosen language to the front
 * of the list, gives it the plain flag and the other languages foggy ones, and saves both the
 * language and the list to the PopYardManager preferences. setLocaleLanguage reads them back and
 * returns a context localized to the saved language.
 */
package com.telnolix.popyard.space.model

import android.content.Context
import com.telnolix.popyard.space.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PopYardManagerTest {

    /**
     * Reads the current order by index, from 0 up to languageListCount.
     */
    private fun languages() = (0 until PopYardManager.languageListCount).map { PopYardManager.getLanguageAt(it) }

    @Test
    fun toggleMovesTheChoiceFirstWithThePlainFlagAndSavesIt() {
        // Choosing en first fixes the starting order, so the move of tw can be seen.
        PopYardManager.toggleLanguage("en")
        PopYardManager.toggleLanguage("tw")

        assertEquals("tw", PopYardManager.language)
        // tw moves to the front while the rest keep their order: en, then cn.
        assertEquals(listOf("tw", "en", "cn"), languages())
        assertEquals(R.mipmap.flag_tw, PopYardManager.currentLanguageIcon)
        // Only the chosen language, at index 0, has the plain flag; the others get the foggy ones.
        assertEquals(listOf(R.mipmap.flag_tw, R.mipmap.flag_usa_foggy, R.mipmap.flag_cn_foggy),
            (0 until 3).map { PopYardManager.getFlagMipMapResID(it) })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PopYardManager", Context.MODE_PRIVATE)
        assertEquals("tw", prefs.getString("language", null))
        // The list is saved as a string set, so only its members can be compared.
        assertEquals(setOf("cn", "en", "tw"), prefs.getStringSet("languageList", null))
    }

    @Test
    fun theSavedLanguageIsRestoredFirstWithItsFlagAndLocale() {
        // Choosing en makes the state in memory differ from the cn written below, so the restore
        // can be seen.
        PopYardManager.toggleLanguage("en")
        // commit() writes synchronously, so the values are in place before setLocaleLanguage reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PopYardManager", Context.MODE_PRIVATE).edit()
            .putString("language", "cn").putStringSet("languageList", setOf("en", "tw", "cn")).commit()

        val localized = PopYardManager.setLocaleLanguage(RuntimeEnvironment.getApplication())

        assertEquals("cn", PopYardManager.language)
        assertEquals("cn", PopYardManager.getLanguageAt(0))
        // A saved string set has no order, so past slot 0 only membership is checked.
        assertEquals(setOf("cn", "en", "tw"), languages().toSet())
        assertEquals(R.mipmap.flag_cn, PopYardManager.currentLanguageIcon)
        // title_news resolves to its cn string through the returned context.
        assertEquals("新闻", localized.getString(R.string.title_news))
    }
}
