/*
 * Supplies the forum section names shown in the UI, chosen by the app's current language. "cn" and
 * "tw" use 25 section names and any other language uses 21 English ones, so a valid index depends
 * on the active language. The spinner list is built separately with a prompt in front.
 */
package com.telnolix.popyard.space.forum

import com.telnolix.popyard.space.common.toBig5
import com.telnolix.popyard.space.model.PopYardManager

object ForumLabels {

    private val cn_titles =
        arrayOf("速递","神州","国际","军事","文史","思想","科技","体坛","旅游","娱乐","艺术","摄影","时尚","美食","安居","保健","养育","家事","心绪","谈爱","搞笑","职场","实业","财经","大千")
    private val tw_titles =
        arrayOf("速遞","神州","國際","軍事","文史","思想","科技","體壇","旅遊","娛樂","藝術","攝影","時尚","美食","安居","保健","養育","家事","心緒","談愛","搞笑","職場","實業","財經","大千")
    private val en_titles =
        arrayOf("Justin","Politics","Military","Academia","Business","Finance","Sports","Celebrity","Fashion","Arts","Tourism","Gardening","Dwell","Health","Nursery","Cuisine","Dating","Fun","Literature","History","Others")

    fun getLabels(language:String):Array<String>{
        // Any value other than exactly "cn" or "tw", including an empty or unknown code, falls
        // back to English.
        return if( language == "cn" ){ cn_titles }else if(language == "tw"){tw_titles }else{ en_titles }
    }

    /**
     * Reads the language on every call, so the result follows later language changes.
     */
    fun getCurrentLabels():Array<String>{
        return getLabels( PopYardManager.language )
    }

    fun getTheLabelAt(index:Int):String{
        // No bounds check: index 22 returns a label under "cn" but throws under English, whose
        // array covers only 0 to 20.
        return getCurrentLabels()[index]
    }

    /**
     * Entry 0 is a prompt, so spinner position n maps to label n-1; "tw" gets the "cn" list in
     * traditional characters.
     */
    fun getSpinnerList():Array<String>{
        return if( PopYardManager.language == "cn" || PopYardManager.language == "tw" ){
            // A new array is built on every call, and for "tw" each simplified name is converted
            // element by element, so the prompt and 24 names keep the same positions in both
            // languages.
            arrayOf("☞ 选择板块：","九派神州","国际风云","军事天地","文史长廊","思想王国","科技时空","体坛纵横","行者无疆","娱乐时分","艺海拾贝","永恒一刻","绮丽达人","美食膳坊","安居置业","医疗保健","天下父母","家长里短","心绪驿站","谈情说爱","笑林丝语","职场秘籍","实业营地","财经演绎","大千世界").map { if (PopYardManager.language == "tw") it.toBig5() else it }.toTypedArray()
        }else{
            // This list has the prompt plus 20 names, four fewer than the Chinese list.
            arrayOf(" ☞ Choose a Forum","Politics","Military","Academia","Business","Finance","Sports","Celebrity","Fashion","Arts","Tourism","Gardening","Dwell","Health","Nursery","Cuisine","Dating","Fun","Literature","History","Others")
        }
    }



}
