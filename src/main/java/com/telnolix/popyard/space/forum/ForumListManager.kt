/*
 * Holds one forum tab's topics as a ranked list followed by a stream list, plus the paging cursor
 * for the stream. Row positions run through rankedList and then streamList, forming one combined
 * index for count, getItemAt and isRankedPart. addTopic skips topics already ranked, and
 * addTopicRanked skips topics MyReadListManager marks as read.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType

class ForumListManager(val language: String, val tabIndex: Int) {

    companion object {
        const val TAG = "ForumListManager"
    }

    var nextID = 0
    var nextSID = 0
    var total = 0
    var nextURL = ""
    /** Set when a topic was posted here; the list reloads once when it is shown again. */
    var needRefresh = false
    /**
     * A negative nextSID marks the last page. resetStreamList sets it back to 0.
     */
    val hasMoreData: Boolean
        get() = nextSID >= 0
    var streamList = mutableListOf<TopicItem>()
    var rankedList = mutableListOf<TopicItem>()

    private fun resetStreamList() {
        nextURL = ""
        nextSID = 0
        nextID = 0
        streamList.clear()
    }

    private fun resetRankedList() {
        rankedList.clear()
    }

    fun resetList() {
        resetStreamList()
        resetRankedList()
    }

    fun addTopic(topicItem: TopicItem) :Boolean{
        // Topics are matched by serverId and id against rankedList as it is at the time of the
        // call. A false result tells the caller the topic was skipped.
        if(isInRankedList(topicItem)){
            return false
        }
        streamList.add(topicItem)
        return true
    }

    fun addTopicRanked(topicItem: TopicItem) {
        if(!MyReadListManager.isIn(
                MyReadType.Forum,
                topicItem.serverId,
                topicItem.id)) {
            rankedList.add(topicItem)
        }
    }

    private fun isInRankedList(item: TopicItem): Boolean {
        rankedList.forEach{
            if(it.serverId == item.serverId && it.id == item.id)
                return true
        }
        return false
    }

    fun hasData(): Boolean {
        return streamList.size + rankedList.size > 0
    }

    fun removeAllRankedTopics(){
        rankedList.clear()
    }

    val count: Int
        get() = rankedList.size + streamList.size

    fun getItemAt(position: Int): TopicItem {
        return if (position < rankedList.size) {
            rankedList[position]
        } else {
            // With 3 ranked topics, position 5 maps to streamList[2].
            streamList[position-rankedList.size]
        }
    }

    fun isRankedPart(row: Int): Boolean {
        return row < rankedList.size
    }
}
