/*
 * Supplies the top tab titles for each language: "cn" and "tw" get their own arrays, and any other
 * value falls back to English. All three arrays hold twelve entries at matching positions. The
 * current-* properties read PopYardManager.language again on every access, so they follow language
 * changes without caching.
 */
package com.telnolix.popyard.space.video

import com.telnolix.popyard.space.model.PopYardManager

object VideoLabels {

    const val TAG = "VideoLabels"

    val titlesCN =
        arrayOf("推荐", "时政", "科技", "军事", "产经", "体育", "娱乐", "艺术", "文史", "生活", "搞笑", "其他")
    val titlesTW =
        arrayOf("推薦", "時政", "科技", "軍事", "產經", "體育", "娛樂", "藝術", "文史", "生活", "搞笑", "其他")
    val titlesEN =
        arrayOf(
            "Feed",
            "Politics",
            "Academia",
            "Military",
            "Business",
            "Sports",
            "Entertain",
            "Art",
            "History",
            "Life",
            "Fun",
            "Others"
        )

    fun getTitles(language: String): Array<String> {
        return when {
            language == "cn" -> titlesCN
            language == "tw" -> titlesTW
            else -> titlesEN
        }
    }

    val currentTopTabTitles: Array<String>
        get() = getTitles(PopYardManager.language)

    val currentTopTabCount: Int
        get() = currentTopTabTitles.size

    /**
     * The index must be in 0 until currentTopTabCount, otherwise the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getCurrentTopTabTitleAt(index: Int): String {
        return currentTopTabTitles[index]
    }
}
