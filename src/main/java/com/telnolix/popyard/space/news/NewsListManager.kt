/*
 * Holds one news tab's list state: ranked items, stream items and the stream's paging cursor
 * (nextURL, nextSID, nextID). Ranked items come first in position order, so getItemAt and
 * newsCount treat the two lists as one. Adds skip stories that MyReadListManager.isIn reports. A
 * story, keyed by serverId and id, sits in only one list, and the ranked list takes precedence.
 */
package com.telnolix.popyard.space.news

import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType

class NewsListManager(val language: String, val tabIndex: Int, val type: String) {
    var nextURL: String = ""
    var nextSID = 0
    var nextID = 0
    var streamList = mutableListOf<NewsItem>()
    var rankedList = mutableListOf<NewsItem>()

    fun hasData(): Boolean {
        return streamList.isNotEmpty() || rankedList.isNotEmpty()
    }

    val hasMoreData: Boolean
        get() = nextSID >= 0

    fun hasMoreData(): Boolean {
        return nextSID >= 0
    }

    private val rankedCount: Int
        get() = rankedList.count()

    // The ranked and stream replies are parsed on their own threads, so adding is one step at a
    // time, and a ranked item takes its story out of the stream when the stream came first.
    @Synchronized
    fun addStreamNews(newsItem: NewsItem): Boolean {
        if (isInRankedList(newsItem)) {
            return false
        }
        if (MyReadListManager.isIn(MyReadType.News, newsItem.serverId, newsItem.id)) {
            return false
        }
        streamList.add(newsItem)
        return true
    }

    @Synchronized
    fun addRankedNews(newsItem: NewsItem): Boolean {
        if (MyReadListManager.isIn(MyReadType.News, newsItem.serverId, newsItem.id)) {
            return false
        }
        // Stories are matched by serverId plus id, the same key that isInRankedList uses.
        streamList.removeAll { it.serverId == newsItem.serverId && it.id == newsItem.id }
        rankedList.add(newsItem)
        return true
    }

    private fun isInRankedList(newsItem: NewsItem): Boolean {
        return rankedList.any {
            (it.serverId == newsItem.serverId && it.id == newsItem.id)
        }
    }

    val newsCount: Int
        @Synchronized get() = rankedList.count() + streamList.count()

    fun ifNeedUpdateRanked(): Boolean {
        return true
    }

    fun resetRanked() {
        rankedList.clear()
    }

    fun resetStreamNews() {
        // An empty nextURL and a nextSID of 0 make the next stream fetch start again with the
        // first-page query.
        nextURL = ""
        nextSID = 0
        nextID = 0
        streamList.clear()
    }

    @Synchronized
    fun getItemAt(position: Int): NewsItem {
        // For example, with 3 ranked items, position 2 is rankedList[2] and position 5 is
        // streamList[2].
        return if (position < rankedCount) {
            rankedList[position]
        } else {
            streamList[position - rankedCount]
        }
    }

    override fun toString() = "$language $type $tabIndex"

    companion object {
        const val TAG = "NewsListManager"
    }
}
