/*
 * Process-wide registry for the people tabs. It caches one PeopleListManager per language and
 * category key and picks the tab titles by PopYardManager.language. It keeps a separate active tab
 * index for each language, so switching language brings back that language's last tab. The tab
 * count, titles and fragments all come from the same title array.
 */
package com.telnolix.popyard.space.people

import com.telnolix.popyard.space.model.PopYardManager

object TabPeopleManager {
    var ifNeedReloading: Boolean = false
    var listManagerDict: MutableMap<String, PeopleListManager> = mutableMapOf()

    fun getPeopleListManager(lan: String, categoryID: Int): PeopleListManager {
        // The key joins language and category: "cn" and 2 give "cn-2". The category becomes the
        // manager's tabIndex, so 0 selects cursor paging.
        val theKey = "$lan-$categoryID"
        if (listManagerDict.containsKey(theKey)) {
            return listManagerDict[theKey]!!
        }

        val manager = PeopleListManager(lan, categoryID)
        listManagerDict[theKey] = manager
        return manager
    }

    const val TAG = "TabPeopleManager"

    private var cn_currentActiveTabIndex: Int = 0
    private var en_currentActiveTabIndex: Int = 0
    private var tw_currentActiveTabIndex: Int = 0
    private fun getCurrentTopTabTitles(): Array<String> {
        return when (PopYardManager.language) {
            "cn" -> PeopleLabels.cn_titles
            "tw" -> PeopleLabels.tw_titles
            else -> PeopleLabels.en_titles
        }

    }
    /**
     * Reads and writes the slot for the current language, so the value depends on
     * PopYardManager.language at the time of the call.
     */
    var currentActiveTabIndex: Int
        get() {
            return when (PopYardManager.language) {
                "cn" -> cn_currentActiveTabIndex
                "tw" -> tw_currentActiveTabIndex
                else -> en_currentActiveTabIndex
            }
        }
        set(value) {
            if (PopYardManager.language == "cn") {
                cn_currentActiveTabIndex = value
            } else if (PopYardManager.language == "tw") {
                tw_currentActiveTabIndex = value
            } else {
                en_currentActiveTabIndex = value
            }
        }

    fun getCurrentTopTabCount(): Int {
        return getCurrentTopTabTitles().size
    }

    fun getCurrentTopTabTitleAt(indexAt: Int): String {
        // indexAt must be below getCurrentTopTabCount, or the array access throws.
        return getCurrentTopTabTitles()[indexAt]
    }

    fun getTabFragment(indexAt: Int): PeopleListFragment {
        return PeopleListFragment.newInstance(indexAt, getCurrentTopTabTitleAt(indexAt))
    }
}
