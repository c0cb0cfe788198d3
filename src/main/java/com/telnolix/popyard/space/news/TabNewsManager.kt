/*
 * Holds the shared state of the news tabs. It keeps the active tab index per language and a type
 * per tab per language, either "all" or "pictorial". It also caches NewsListManager instances by
 * language, type and category. The language is read from PopYardManager.language on every access:
 * "cn" and "tw" have their own slots, and any other value uses the en slots. The type lists are
 * sized in init to the number of titles for each language, so indexes must stay below that size.
 * getListFragment picks NewsListFragment for "all" and NewsGridFragment otherwise.
 */
package com.telnolix.popyard.space.news

import androidx.fragment.app.Fragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.forum.NewsLabels
import com.telnolix.popyard.space.model.PopYardManager

object TabNewsManager {
    const val TAG = "TabNewsManager"

    private var cn_currentActiveTabIndex = 0
    private var tw_currentActiveTabIndex = 0
    private var en_currentActiveTabIndex = 0
    /**
     * Routes reads and writes to the slot of the current language, so switching language restores
     * that language's last tab.
     */
    var currentActiveTabIndex: Int
        get(){
            val lan = PopYardManager.language
            return when (lan) {
                "cn" -> { cn_currentActiveTabIndex }
                "tw" -> { tw_currentActiveTabIndex }
                else -> { en_currentActiveTabIndex }
            }
        }
        set(value){
            val lan = PopYardManager.language
            when (lan) {
                "cn" -> cn_currentActiveTabIndex = value
                "tw" -> tw_currentActiveTabIndex = value
                else -> en_currentActiveTabIndex = value
            }
        }

    var currentSelectedNewsItem = NewsItem()

    //<lan-type-categoryID, NewsListManager>
    private val listManagerDict: MutableMap<String, NewsListManager> = mutableMapOf()

    private val enTypes = mutableListOf<String>()
    private val cnTypes = mutableListOf<String>()
    private val twTypes = mutableListOf<String>()

    /**
     * Creates one "all" entry per title, so every tab starts in list mode.
     */
    init {
        NewsLabels.cn_titles.forEach {
            cnTypes.add("all")
        }
        NewsLabels.tw_titles.forEach {
            twTypes.add("all")
        }
        NewsLabels.en_titles.forEach {
            enTypes.add("all")
        }
    }

    /**
     * Flips the type of the active tab in the current language's list only.
     */
    fun toggleType(){
        val lan = PopYardManager.language
        val type = when(lan){
            "cn" -> {
                cnTypes[currentActiveTabIndex]
            }
            "tw" -> twTypes[currentActiveTabIndex]

            else -> {
                enTypes[currentActiveTabIndex]
            }
        }
        // "all" becomes "pictorial", and any other value becomes "all".
        val newType = if( type == "all") "pictorial" else "all"
        when(lan){
            "cn" -> {
                cnTypes[currentActiveTabIndex] = newType
            }
            "tw" -> {
                twTypes[currentActiveTabIndex] = newType
            }
            else -> {
                enTypes[currentActiveTabIndex] = newType
            }
        }
    }

    private fun getTypeAt(index: Int): String{
        val lan = PopYardManager.language
        return when(lan){
            "cn" -> {
                cnTypes[index]
            }
            "tw" -> {
                twTypes[index]
            }
            else -> {
                enTypes[index]
            }
        }
    }


    /**
     * Returns the icon of the type the button would switch to, so a tab in "all" shows the
     * pictorial icon.
     */
    fun getNextTypeImage(): Int{
        return if(getTypeAt(currentActiveTabIndex) == "all"){
            R.mipmap.pictorial_white
        }else{
            R.mipmap.all_white
        }
    }

    fun getCurrentTabCount(): Int{
        return NewsLabels.currentLabels.size
    }

    /**
     * ID derived from the tab's type and index, so it changes when the type is toggled
     */
    fun getCurrentTabIdAt(index: Int): Long{
        // Example: type "pictorial" at index 2 hashes "pictorial2", and after a toggle "all2"
        // gives a different id.
        return "${getTypeAt(index)}$index".hashCode().toLong()
    }

    /**
     * create NewsListFragment or NewsGridFragment
     */
    fun getListFragment(index: Int): Fragment{
        val label = NewsLabels.getTheLabelAt(index)
        val type = getTypeAt(index)
        val lan = PopYardManager.language
        return if( type == "all"){
            NewsListFragment.newInstance(index, label, type, lan)
        }else{
            NewsGridFragment.newInstance(index, label, type, lan)
        }
    }

    /**
     * Creates a manager lazily on the first request for a key and returns the same instance for
     * later requests. Entries are never removed here.
     */
    fun getListManager(lan: String, categoryID: Int, type: String): NewsListManager{
        val key = "$lan-$type-$categoryID"
        var manager: NewsListManager
        if( listManagerDict.containsKey(key) ){
            manager = listManagerDict[key]!!
        }else{
            manager = NewsListManager(lan, categoryID, type)
            listManagerDict[key] = manager
        }
        return manager
    }
}
