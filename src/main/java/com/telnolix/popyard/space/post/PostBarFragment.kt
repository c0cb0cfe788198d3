/*
 * Shows the collapsed bar state of the post area. It reads its navigation arguments in onCreate,
 * inflates its view binding, and then, once the activity is created, wires three buttons. Edit and
 * browse go through the host listener to the editor and browser, and home goes to the main screen.
 * Last, it decides from type, from, rootId, postId and descendants whether the browse button is
 * visible and whether its counter is filled in.
 */
package com.telnolix.popyard.space.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnolix.popyard.space.MainActivity
import com.telnolix.popyard.space.databinding.FragmentPostBarBinding

class PostBarFragment: BasePostFragment() {
    companion object {
        // Fragment Custom TAG
        const val TAG = "PostBarFragment"

        @JvmStatic
        fun newInstance(): PostBarFragment {
            return PostBarFragment()
        }
    }


    private var binding: FragmentPostBarBinding? = null

    /**
     * These defaults apply only when there is no arguments bundle; with a bundle, missing ints
     * read as 0.
     */
    private var type = "post"
    private var from = "TopicList"
    private var rootId = 0
    private var postId = 0
    private var descendants = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null for a missing key, and null.toString() gives the text "null",
            // which matches no branch in showBrowseRemarkButton, so the browse button is hidden.
            type = it.getString("type").toString()
            from = it.getString("from").toString()
            rootId = it.getInt("rootId")
            postId = it.getInt("postId")
            descendants  = it.getInt("descendants")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Runs after onCreateView, so the binding exists by the time setupUI dereferences it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
    }

    /**
     * Every access uses binding!!, so calling this before the view is inflated throws.
     */
    fun setupUI(){
        binding!!.rightEditView.setOnClickListener{
            mOnPostOperationsListener?.gotoPostEditor(this)
        }
        binding!!.leftBrowseView.setOnClickListener{
            mOnPostOperationsListener?.gotoPostBrowse(this)
        }
        binding!!.gohome.setOnClickListener{
            MainActivity.gotoHome(requireContext())
        }
        // Uses this fragment's own argument copies, not the activity's fields.
        showBrowseRemarkButton(type, from, rootId, postId, descendants)
    }

    /**
     * "topic", "forum" and "post" (unless from is "topic") share one rule: on the root post
     * (postId == rootId), browse shows only when descendants > 0; on any other post it always
     * shows. For "news" it shows when postId > 0, and other types hide it. Example: "forum",
     * rootId 5, postId 5, descendants 0 is hidden; postId 7 is shown. The counter is set only when
     * descendants > 0, otherwise it keeps its earlier text.
     */
    override fun showBrowseRemarkButton(type: String, from: String, rootId: Int, postId: Int, descendants: Int) {
        // Does nothing when the view has not been inflated.
        binding?.let {
            if(type == "news"){
                if(postId > 0){
                    it.leftBrowseView.visibility = View.VISIBLE
                    if(descendants > 0) it.descendantCount.text = descendants.toString()
                }else{
                    // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                    it.leftBrowseView.visibility = View.INVISIBLE
                }
            }else if(type == "topic"){
                if(postId == rootId){
                    if(descendants == 0){
                        it.leftBrowseView.visibility = View.INVISIBLE
                    }else{
                        it.leftBrowseView.visibility = View.VISIBLE
                        it.descendantCount.text = descendants.toString()
                    }
                }else{
                    it.leftBrowseView.visibility = View.VISIBLE
                    if(descendants > 0) it.descendantCount.text = descendants.toString()
                }
            }else if(type == "forum"){
                if(postId == rootId){
                    if(descendants == 0){
                        it.leftBrowseView.visibility = View.INVISIBLE
                    }else{
                        it.leftBrowseView.visibility = View.VISIBLE
                        it.descendantCount.text = descendants.toString()
                    }
                }else{
                    it.leftBrowseView.visibility = View.VISIBLE
                    if(descendants > 0) it.descendantCount.text = descendants.toString()
                }
            }else if(type == "post"){
                // A post opened from a topic never shows the browse button, whatever its counts.
                if(from == "topic"){
                    it.leftBrowseView.visibility = View.INVISIBLE
                }else{
                    if(postId == rootId){
                        if(descendants == 0){
                            it.leftBrowseView.visibility = View.INVISIBLE
                        }else{
                            it.leftBrowseView.visibility = View.VISIBLE
                            it.descendantCount.text = descendants.toString()
                        }
                    }else{
                        it.leftBrowseView.visibility = View.VISIBLE
                        if(descendants > 0) it.descendantCount.text = descendants.toString()
                    }
                }
            }else{
                it.leftBrowseView.visibility = View.INVISIBLE
            }
        }
    }

}
