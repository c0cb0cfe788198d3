/*
 * Gives the forum tab titles for a language code. cn, tw and en each have a fixed array of 14
 * entries, and any other code falls back to English. currentLabels reads PopYardManager.language
 * on every access, so a language change applies to the next lookup.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.model.PopYardManager

object NewsLabels {
    val cn_titles = arrayOf(
        "推荐",
        "本地",
        "中国",
        "国际",
        "科教",
        "军事",
        "体育",
        "娱乐",
        "艺术",
        "文史",
        "观点",
        "生活",
        "产经",
        "其它",
    )

    val tw_titles = arrayOf(
        "推薦",
        "本地",
        "中國",
        "國際",
        "科教",
        "軍事",
        "體育",
        "娛樂",
        "藝術",
        "文史",
        "觀點",
        "生活",
        "產經",
        "其它",
    )

    val en_titles = arrayOf(
        "Feed",
        "Local",
        "Politics",
        "Military",
        "Academia",
        "Business",
        "Finance",
        "Sports",
        "Celebrity",
        "Arts&Style",
        "Life",
        "History",
        "Opinions",
        "Others",
    )

    fun getLabels(language: String): Array<String> {
        return when(language) {
            "cn" -> {
                cn_titles
            }
            "tw" -> {
                tw_titles
            }
            "en" -> {
                en_titles
            }
            else -> {
                en_titles
            }
        }
    }

    /**
     * The labels are recomputed on each read and never cached.
     */
    val currentLabels: Array<String>
        get() = getLabels(PopYardManager.language)

    fun getTheLabelAt(index: Int): String {
        // An index outside 0 to 13 throws ArrayIndexOutOfBoundsException.
        return currentLabels[index]
    }
}
