/*
 * Base for post-area fragments that ties each fragment to its host activity while attached and
 * offers a shared way to open a forum topic. On attach it keeps the activity as an
 * OnPostOperationsListener if the activity implements the interface, and registers itself as the
 * current fragment. On detach the reference is dropped. Subclasses override
 * showBrowseRemarkButton, which does nothing here.
 */
package com.telnolix.popyard.space.post

import android.content.Context
import androidx.fragment.app.Fragment
import com.telnolix.popyard.space.forum.ForumDetailActivity
import com.telnolix.popyard.space.forum.TabForumManager
import com.telnolix.popyard.space.forum.TopicItem
import com.telnolix.popyard.space.model.PopYardManager

open class BasePostFragment: Fragment() {

    var mOnPostOperationsListener: OnPostOperationsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface the listener stays null, and every later ?.
        // call through it does nothing.
        mOnPostOperationsListener = if(activity is OnPostOperationsListener) {
            activity as OnPostOperationsListener
        } else null
        mOnPostOperationsListener?.setCurrentActiveFragment(this)
    }

    override fun onDetach() {
        super.onDetach()
        mOnPostOperationsListener = null
    }

    open fun showBrowseRemarkButton(type: String, from: String, rootId: Int, postId: Int, descendants: Int){}

    /**
     * Builds a TopicItem from string values, with defaults for absent keys. E.g. {"id" to "12"}
     * gives id 12, serverId 0 and url "". A non-numeric "sid" or "id" makes toInt throw
     * NumberFormatException.
     */
    open fun gotoTopicDetailActivity(dict: Map<String, String>){
        val forumItem = TopicItem()
        forumItem.url = dict.getOrDefault("url", "")
        forumItem.lan = dict.getOrDefault("lan", PopYardManager.language)
        forumItem.serverId = dict.getOrDefault("sid", "0").toInt()
        forumItem.id = dict.getOrDefault("id", "0").toInt()

        // The topic reaches ForumDetailActivity through TabForumManager rather than through the
        // start call's arguments; requireContext throws if the fragment is not attached.
        TabForumManager.currentSelectedForumItem = forumItem
        ForumDetailActivity.start(requireContext(), true, -1, "forum")
    }

    companion object {
        // Fragment Custom TAG
        const val TAG = "BasePostFragment"
    }
}
