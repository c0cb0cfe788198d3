package com.telnolix.popyard.space.common

import android.content.Context
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ObjectOutputStream
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MyReadListManagerTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** What a process end does: the lists in memory (and their unsaved marks) are gone, the files stay. */
    private fun forgetLists() {
        for (f in MyReadListManager::class.java.declaredFields) {
            f.isAccessible = true
            if (f.type == List::class.java) f.set(null, mutableListOf<MyReadItem>())
            if (f.type == Boolean::class.javaPrimitiveType) f.setBoolean(null, false)
        }
    }

    @Before
    @After
    fun forgetWhatTheTestsRead() {
        forgetLists()
    }

    @Test
    fun entriesOlderThanAWeekAreDroppedOnRestore() {
        val day = 86_400_000L
        context.openFileOutput("cnForumList.data", Context.MODE_PRIVATE).use {
            ObjectOutputStream(it).writeObject(listOf(
                MyReadItem(2, 10, Date(Date().time - 8 * day)), MyReadItem(2, 11, Date(Date().time - 6 * day))))
        }
        PopYardManager.language = "tw"

        MyReadListManager.restore(context)

        assertFalse(MyReadListManager.isIn(MyReadType.Forum, 2, 10))
        assertTrue(MyReadListManager.isIn(MyReadType.Forum, 2, 11))
        assertFalse(MyReadListManager.isIn(MyReadType.Forum, 1, 11))
    }

    @Test
    fun eachLanguageGroupKeepsItsOwnFilesAcrossARestart() {
        PopYardManager.language = "en"
        MyReadListManager.addItem(MyReadType.News, 1, 5)
        PopYardManager.language = "cn"
        MyReadListManager.addItem(MyReadType.Video, 2, 302)
        MyReadListManager.save(context)

        assertEquals(setOf("enNewsList.data", "cnVideoList.data"), context.fileList().filter { it.endsWith("List.data") }.toSet())
        forgetLists()
        PopYardManager.language = "en"
        MyReadListManager.restore(context)
        assertTrue(MyReadListManager.isIn(MyReadType.News, 1, 5))
        assertFalse(MyReadListManager.isIn(MyReadType.Video, 2, 302))
        PopYardManager.language = "tw"
        assertFalse(MyReadListManager.isIn(MyReadType.News, 1, 5))
        MyReadListManager.restore(context)
        assertTrue(MyReadListManager.isIn(MyReadType.Video, 2, 302))
    }
}
