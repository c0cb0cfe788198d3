/*
 * Collects a title, content and signature from the editor form and checks them. It then sends a
 * post-creation request through PostEditorViewModel, using parameters supplied by the hosting
 * listener. Submitting needs a logged-in user; otherwise a login dialog opens, and submit runs
 * again after a successful login. The awaitingResult flag, kept across instance-state saves, gates
 * the LiveData observer so that only a result following this fragment's own request stops the
 * button animation and shows an outcome.
 */
package com.telnolix.popyard.space.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.FragmentPostEditorBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager

class PostEditorFragment : BasePostFragment() {
    lateinit var binding: FragmentPostEditorBinding

    /**
     * Filled by the validators from the form; doSubmitPost relies on validateTitleAndContent
     * having set inputTitle and inputContent just before.
     */
    private var inputSignature = ""
    private var inputTitle = ""
    private var inputContent = ""
    /**
     * True from the moment a request is sent until a SUCCESS or ERROR result arrives; while false,
     * the observer ignores values, such as one LiveData replays to a newly created view.
     */
    private var awaitingResult = false

    // Should be passed in or set here
    private var type: String = "post"
    private var from: String = "TopicList"
    private var rootId: Int = 0  // root post's postId
    private var postId: Int = 0  // the  postId
    private var descendants: Int = 0 // how much replies

    /**
     * Scoped to this fragment, so the ViewModel and its last result outlive configuration changes,
     * matching the restored awaitingResult flag.
     */
    private val viewModel: PostEditorViewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(PostEditorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored so that a request sent before recreation still has its result handled.
        awaitingResult = savedInstanceState?.getBoolean("awaitingResult") ?: false
        // When arguments are present, they replace the defaults above; without them, the defaults
        // stay.
        arguments?.let {
            type = it.getString("type").toString()
            from = it.getString("from").toString()
            rootId = it.getInt("rootId")
            postId = it.getInt("postId")
            descendants = it.getInt("descendants")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("awaitingResult", awaitingResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostEditorBinding.inflate(inflater, container, false)

        setupUI()
        setupObserver()

        return binding.root
    }

    /**********************************************************
     * Operation
     **********************************************************/

    fun setupUI() {
        binding.leftEditView.setOnClickListener {
            mOnPostOperationsListener?.gotoPostBar(this@PostEditorFragment)
        }

        binding.rightBrowseView.setOnClickListener {
            mOnPostOperationsListener?.gotoPostBrowse(this@PostEditorFragment)
        }

        binding.goButton.setOnClickListener {
            submit()
        }

        // Prefills the signature with the user name only when logged in; otherwise the field is
        // left as the layout has it.
        updateSignature()
        showBrowseRemarkButton(type, from, rootId, postId, descendants)
    }

    private fun updateSignature() {
        if (TabMeManager.isLogin) {
            inputSignature = TabMeManager.userName
            binding.signatureEditText.setText(inputSignature)
        }
    }

    private fun submit() {
        if (!TabMeManager.isLogin) {
            popupLogin("submit")
            return
        }
        // count numbers each error line; if both checks fail, the message reads "1. ..." followed
        // by a blank line and "2. ...".
        var count = 1
        var message = ""
        if (validateTitleAndContent()==0){
            message = "${count++}. ${i18n(R.string.write_something_please)}"
        }
        // The signature is checked even when the title/content check has failed, so all errors are
        // shown in one message.
        if (!validateSignature()) {
            message += if (message.isEmpty()) "${count++}. ${i18n(R.string.signature_is_required)}"
                        else "\n\n${count++}. ${i18n(R.string.signature_is_required)}"
        }

        if (message.isNotEmpty()) MyMessage.showError(requireContext(), message)
            else doSubmitPost()
    }

    // return 0, title content both blank
    // return -1, title blank
    // return 1, okay
    private fun validateTitleAndContent(): Int {
        inputTitle = binding.titleEditText.text?.trim().toString()
        inputContent = binding.contentEditText.text.trim().toString()
        // A blank title with non-blank content returns -1, which submit accepts; doSubmitPost then
        // derives the title from the content.
        return if (inputContent.isEmpty() && inputTitle.isEmpty()) 0 else (if (inputTitle.isEmpty()) -1 else 1)
    }

    // return false: empty
    private fun validateSignature(): Boolean {
        inputSignature = binding.signatureEditText.text?.trim().toString()
        return inputSignature.isNotEmpty()
    }

    private fun doSubmitPost() {
        // The listener must be set and its map must hold "type"; otherwise the !! operators throw.
        val postParams = mOnPostOperationsListener!!.getPostParams().toMutableMap()

        // maybe lan for postbar is empty
        if (postParams.getOrDefault("lan", "").isEmpty()) postParams.put("lan", PopYardManager.language)

        val lan = postParams["lan"] ?: PopYardManager.language
        val postType = postParams["type"]!!
        val memoId = postParams["memoId"] ?: "0"
        val newsServerId = postParams["newsServerId"] ?: "0"
        val newsId = postParams["newsId"] ?: "0"
        val forumId = postParams["forumId"] ?: ""
        val forumServerId = postParams["forumServerId"] ?: "0"

        val parentId = postParams["parentId"] ?: "0" // if is a new  post,  is 0

        // if post title is blank, cut content to be title...
        if (inputTitle.isEmpty()) inputTitle = HelpUtils.cutOffTail(lan, inputContent, 60, true)
        // These puts change only the local copy of the map; the request itself takes the values
        // passed as arguments below.
        postParams.put("title", inputTitle)
        postParams.put("content", inputContent)
        postParams.put("signature", inputSignature)

        binding.goButton.startAnimation()
        // Set before createPost so the result emitted later passes the observer's guard.
        awaitingResult = true
        viewModel.createPost(lan,  postType, memoId, newsServerId, newsId, forumId, forumServerId, parentId,   inputTitle, inputContent, inputSignature)
    }

    fun loginCallBack(action: String) {
        // Only the "submit" action is re-run; any other action string is ignored.
        if (action == "submit") submit()
    }

    // show login ui and handle login success
    private fun popupLogin(action: String) {
        val dialogFragment = LoginDialogFragment {
            // The lambda expression to execute after successful login
            loginCallBack(action)
        }

        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialogFragment.show(transaction, "df")
    }

    /**********************************************************
     * Data
     **********************************************************/
    private fun setupObserver() {
        viewModel.fetchResult.observe(
            viewLifecycleOwner
        ) { result ->
            if (!awaitingResult) return@observe
            when (result.status) {
                // The flag is cleared before handling, so any later emission of the same value is
                // ignored.
                Status.SUCCESS -> { awaitingResult = false; createPostSuccess(result.dict) }
                Status.ERROR -> { awaitingResult = false; createPostError() }
                else -> {}
            }

        }
    }

    private fun createPostSuccess(resultDict: Map<String, String>) {
        binding.goButton.revertAnimation()

        // "object_name" selects the outcome: "goto" opens the topic detail, "message" or "warning"
        // shows that key's text, and anything else, including a missing key, shows a generic note.
        val result = resultDict.getOrDefault("object_name", "")
        when (result) {
            "goto" -> gotoTopicDetailActivity(resultDict)
            "message" -> MyMessage.captainShowNote(
                requireContext(),
                resultDict.getOrDefault("message", "unknown error"), "Error"
            )
            "warning" -> MyMessage.captainShowNote(
                requireContext(),
                resultDict.getOrDefault("warning", "unknown error"), "Error"
            )
            else -> MyMessage.captainShowNote(requireContext(), "unknown error", "Error")
        }
    }

    /**
     * On the error path the button animation is only stopped; no message is shown here.
     */
    private fun createPostError() {
        binding.goButton.revertAnimation()
    }

    override fun showBrowseRemarkButton(
        type: String,
        from: String,
        rootId: Int,
        postId: Int,
        descendants: Int
    ) {
        // With zero or fewer replies, the browse view keeps its layout visibility and the count is
        // not set.
        if (descendants > 0) {
            binding.rightBrowseView.visibility = View.VISIBLE
            binding.descendantCount.text = descendants.toString()
        }
    }

    /**********************************************************
     * Companion object
     **********************************************************/
    companion object {
        const val TAG = "PostEditorFragment"

        @JvmStatic
        fun newInstance(): PostEditorFragment {
            return PostEditorFragment()
        }
    }
}
