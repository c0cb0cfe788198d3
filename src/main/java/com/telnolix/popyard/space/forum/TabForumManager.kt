/*
 * Holds shared state for the forum tabs. It caches one ForumListManager per language and category,
 * remembers the selected topic and topic detail, and keeps a separate active tab index for cn, tw
 * and all other languages. Reads and writes of currentActiveTabIndex use the slot chosen by
 * PopYardManager.language at that moment, so changing the language changes which index is seen.
 * Tab titles and the tab count are looked up from ForumLabels on every call.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.model.PopYardManager

object TabForumManager {

    const val TAG = "TabForumManager"

    private val forumListManagersDict = mutableMapOf<String, ForumListManager>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentSelectedForumItem:TopicItem

    var currentSelectedTopicDetail: TopicDetailItem? = null

    private var cn_currentActiveTabIndex = 0
    private var tw_currentActiveTabIndex = 0
    private var en_currentActiveTabIndex = 0
    /**
     * Every language other than cn or tw shares the en slot.
     */
    var currentActiveTabIndex: Int
        get() {
            if(PopYardManager.language == "cn") //简体
                return cn_currentActiveTabIndex
            else if(PopYardManager.language == "tw") //繁体
                return tw_currentActiveTabIndex
            else //英語
                return en_currentActiveTabIndex
        }
        set(value) {
            if(PopYardManager.language == "cn") //简体
                cn_currentActiveTabIndex = value
            else if(PopYardManager.language == "tw") //繁体
                tw_currentActiveTabIndex = value
            else //英語
                en_currentActiveTabIndex = value
        }

    fun getListManager(language:String, categoryID:Int): ForumListManager {
        // one manager per language and category
        val key = "${language}-${categoryID}"
        if (forumListManagersDict.containsKey(key)){
            return forumListManagersDict[key]!!
        }
        val manager = ForumListManager(language, categoryID)
        forumListManagersDict[key] = manager
        return manager;
    }

    /**
     * The fragment is built for the current PopYardManager.language, with the label at index as
     * its title.
     */
    fun getListFragment(index: Int): ForumListFragment {
        val tabInfo = ForumLabels.getTheLabelAt(index)
        val language = PopYardManager.language
        return ForumListFragment.newInstance(
            topTabIndex = index,
            topTabTitle = tabInfo,
            lan = language,
        )
    }

    /**
     * Computed on each access, so it follows whatever ForumLabels returns now, and an out-of-range
     * index in getCurrentTopTabTitleAt throws.
     */
    private val currentTopTabTitles: Array<String>
        get() = ForumLabels.getCurrentLabels()

    fun getCurrentTopTabCount() = this.currentTopTabTitles.size

    fun getCurrentTopTabTitleAt(index:Int) = this.currentTopTabTitles[index]
}
