/*
 * Maps a language code to an array of section titles, where a title's position in the array is its
 * index. The two Chinese arrays hold 25 entries each with the same topic at each index, one set in
 * simplified and one in traditional characters. The English array holds 21 entries in an order of
 * its own.
 */
package com.telnolix.popyard.space.people

object PeopleLabels{
    /**
     * Simplified Chinese titles; the trailing comments give each index, 0 through 24.
     */
    val cn_titles = arrayOf(
        "关注",         //0
        "神州",         //1
        "国际",         //2
        "军事",         //3
        "文史",         //4
        "思想",         //5
        "科技",         //6
        "体坛",         //7
        "旅游",         //8
        "娱乐",         //9
        "艺术",         //10
        "摄影",         //11
        "时尚",         //12
        "美食",         //13
        "安居",         //14
        "保健",         //15
        "养育",         //16
        "家事",         //17
        "心绪",         //18
        "谈爱",         //19
        "搞笑",         //20
        "职场",         //21
        "实业",         //22
        "财经",         //23
        "大千"          //24
    )
    /**
     * The same 25 titles at the same indices, in traditional characters.
     */
    val tw_titles = arrayOf(
        "關註",         //0
        "神州",         //1
        "國際",         //2
        "軍事",         //3
        "文史",         //4
        "思想",         //5
        "科技",         //6
        "體壇",         //7
        "旅遊",         //8
        "娛樂",         //9
        "藝術",         //10
        "攝影",         //11
        "時尚",         //12
        "美食",         //13
        "安居",         //14
        "保健",         //15
        "養育",         //16
        "家事",         //17
        "心緒",         //18
        "談愛",         //19
        "搞笑",         //20
        "職場",         //21
        "實業",         //22
        "財經",         //23
        "大千"          //24
    )
    /**
     * English titles, 21 entries with no index comments; their order does not follow the Chinese
     * arrays.
     */
    val en_titles = arrayOf(
        "Follow",
        "Politics",
        "Military",
        "Academia",
        "Business",
        "Finance",
        "Sports",
        "Celebrity",
        "Fashion",
        "Arts",
        "Tourism",
        "Gardening",
        "Dwell",
        "Health",
        "Nursery",
        "Cuisine",
        "Dating",
        "Fun",
        "Literature",
        "History",
        "Others"
    )

    /**
     * The match is exact and case-sensitive, so "en", "CN", an empty string or any other code
     * returns the English array. The array itself is returned, so a caller that writes into it
     * changes it for every later caller.
     */
    fun getLabels(language: String): Array<String> {
        return when (language) {
            "cn" -> cn_titles
            "tw" -> tw_titles
            else -> en_titles
        }
    }
}
