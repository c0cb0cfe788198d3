/*
 * Operations a host activity provides to post fragments: tracking the active fragment, switching
 * between editor, browser and bar, and supplying post parameters and topic details.
 */
package com.telnolix.popyard.space.post

import androidx.fragment.app.Fragment
import com.telnolix.popyard.space.forum.TopicDetailItem

interface OnPostOperationsListener {
    fun setCurrentActiveFragment(fragment: BasePostFragment)
    fun gotoPostEditor(fragment: Fragment)
    fun gotoPostBrowse(fragment: Fragment)
    fun gotoPostBar(fragment: Fragment)
    fun getPostParams(): Map<String, String>
    fun getTopicDetail(): TopicDetailItem?
}
