/*
 * Holds one language and tab's videos in two parts, a ranked list shown first and a stream list
 * after it, plus the paging cursor. Both add methods reject items that MyReadListManager reports
 * as already read for the Video type. Stream adds also reject items already in the ranked list, so
 * ranked items need to be added before stream items for that check to work. Row indices run across
 * both lists in that order.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.common.MyReadType

class VideoListManager(val language: String, val tabIndex: Int) {

    companion object {
        private const val TAG = "VideoListManager"
    }

    var streamList: MutableList<VideoItem> = ArrayList()
    var rankedList: MutableList<VideoItem> = ArrayList()

    var nextId = 0
    var nextSid = 0
    var nextUrl = ""

    /**
     * A negative nextSid marks the end of paging; resetVideoList puts it back to 0, so paging can
     * start again.
     */
    val hasMoreData get() : Boolean { return nextSid >= 0 }
    fun hasData(): Boolean { return streamList.size > 0 || rankedList.size > 0 }

    fun addStream(item: VideoItem): Boolean {
        if (!isInRankedList(item)) {
            if (!MyReadListManager.isIn(MyReadType.Video, item.serverId, item.id)) {
                streamList.add(item)
                return true
            }
        }

        return false
    }

    fun addRanked(item: VideoItem): Boolean {
        if (!MyReadListManager.isIn(MyReadType.Video,item.serverId, item.id)) {
            rankedList.add(item)
            return true
        }

        return false
    }

    /**
     * Linear scan; an item matches only when both serverId and id are equal.
     */
    private fun isInRankedList(newItem: VideoItem): Boolean {
        for (item in rankedList) {
            if (item.serverId == newItem.serverId && item.id == newItem.id) {
                return true
            }
        }
        return false
    }

    fun resetVideoList() {
        streamList.clear()
        rankedList.clear()
        nextUrl = ""
        nextSid = 0
        nextId = 0
    }

    fun getRowCount(): Int {
        return rankedList.size + streamList.size;
    }

    /**
     * Example: with 3 ranked and 5 stream items, row 2 is rankedList[2] and row 4 is
     * streamList[1]; a row at or past getRowCount throws.
     */
    fun getItemAt(row: Int): VideoItem {
        val rankedSize = rankedList.size;
        return if (row < rankedSize) {
            rankedList[row]
        } else {
            streamList[row - rankedSize]
        }
    }
}
