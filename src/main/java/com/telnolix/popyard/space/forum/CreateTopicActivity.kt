/*
 * Collects a new forum topic's title, content and signature, checks them, and sends them through
 * CreateTopicViewModel, whose fetchResult updates are routed to successHandler or errorHandler.
 * onCreate reads the intent extras, builds the UI, loads a memo draft only on first creation when
 * type is "note", and then attaches the observer. checkPost copies the fields into the input
 * properties before createNewTopic reads them. If the user is not logged in, submitting opens a
 * login dialog whose callback retries the submit.
 */
package com.telnolix.popyard.space.forum

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.ActivityCreateTopicBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager
import com.telnolix.popyard.space.myard.memo.MemoDetailData
import com.telnolix.popyard.space.myard.memo.MyMemoListData

class CreateTopicActivity : AppCompatActivity() {

  private lateinit var binding : ActivityCreateTopicBinding

  /**
   * Replaced by the required "type" extra; "note" makes setupData load a memo draft, and the value
   * is passed unchanged to createNewTopic.
   */
  var type = "note"
  var lan = PopYardManager.language
  var position = -1
  /**
   * newsId, memoId and parentId default to 0; only memoId is read from the intent here.
   */
  var newsId  = 0
  var memoId  = 0
  var parentId = 0

  /**
   * 0 means no forum was passed in, which shows the spinner; checkPost rejects any value of 0 or
   * below.
   */
  var forumId = 0
  var forumServerId = 0

  /**
   * Filled by checkPost just before createNewTopic reads them.
   */
  var inputTitle = ""
  var inputContent = ""
  var inputSignature = ""

  /**
   * The ViewModel outlives recreation of the activity, so the new observer receives fetchResult's
   * last value again.
   */
  private val viewModel: CreateTopicViewModel by lazy {
    ViewModelProvider(
      this,
      ViewModelProvider.NewInstanceFactory()
    )[CreateTopicViewModel::class.java]
  }

  /**
   * Stays 0 in this class and is passed as-is to createNewTopic, like forumServerId.
   */
  var newsServerId = 0

  /**
   * Set only by setupData, so successHandler checks isInitialized before reading it; after a
   * recreation it stays unset.
   */
  lateinit var memoData : MemoDetailData

  companion object {
    const val TAG = "CreateTopicActivity"
    /**
     * params must hold the "type" and "lan" strings, or the !! in onCreate throws.
     */
    fun start(context: Context, params: Bundle) {
      val starter = Intent(context, CreateTopicActivity::class.java)
      starter.putExtras(params)
      context.startActivity(starter)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_create_topic)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    type = intent.getStringExtra("type")!!
    lan = intent.getStringExtra("lan")!!
    // Missing int extras become 0, so a missing forumId leads to the spinner being shown.
    position = intent.getIntExtra("position", 0)
    memoId = intent.getIntExtra("memoId", 0)
    forumId = intent.getIntExtra("forumId", 0)


    setupUI()
    // Skipped on recreation so the draft is not loaded again over the restored screen.
    if (savedInstanceState == null) {
      setupData()
    }
    setupObserver()
  }


  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  fun setupUI() {
    title = i18n(R.string.create_topic)
    // Logging in from here uses action "setupUI", which loginCallBack ignores, so nothing is
    // submitted afterwards.
    if (!TabMeManager.isLogin) {
      binding.signatureEditText.setHint(R.string.sign_a_name_for_post)
      popupLogin("setupUI")
    } else {
      binding.signatureEditText.setText(TabMeManager.userName)
    }
    if (forumId == 0) {
      setupSpinner()
    } else {
      binding.forumSpinner.visibility = View.GONE
    }
    binding.goButton.setOnClickListener { submit() }
  }

  private fun setupSpinner() {
    val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, ForumLabels.getSpinnerList())
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.forumSpinner.adapter = adapter
    binding.forumSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onNothingSelected(parent: AdapterView<*>?) = TODO("Not yet implemented")

      // The list index becomes the forum id, e.g. the third item sets forumId to 2, while the
      // first item (0) fails checkPost.
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        forumId = position
      }
    }
  }

  private fun setupData() {
    if (type == "note") {
      memoData = MemoDetailData(memoId)
      viewModel.loadDraft(memoData)
    }
  }

  /**
   * Only "submit" resumes work after login.
   */
  private fun loginCallBack(action: String) {
    if (action == "submit") {
      submit()
    }
  }

  private fun popupLogin(action: String) {
    val dialog = LoginDialogFragment { loginCallBack(action) }
    supportFragmentManager.beginTransaction().apply {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      // show() commits the transaction under the tag "df".
      dialog.show(this, "df")
    }

  }

  private fun submit() {
    if (!TabMeManager.isLogin) {
      popupLogin("submit")
    } else {
      if (checkPost()) {
        viewModel.createNewTopic(type, memoId, newsServerId, newsId, forumId, forumServerId, parentId, inputTitle, inputContent, inputSignature)
        // Locks the fields (inputType 0 is TYPE_NULL) and the button so nothing changes or
        // resubmits while the request runs; errorHandler undoes this.
        binding.titleEditText.isEnabled = false
        binding.titleEditText.inputType = 0
        binding.contentEditText.isEnabled = false
        binding.contentEditText.inputType = 0
        binding.signatureEditText.isEnabled = false
        binding.signatureEditText.inputType = 0
        binding.goButton.isClickable = false
      }
    }
  }

  /**
   * Checks in order and stops at the first failure, which shows a note, usually marks the field
   * yellow, and returns false. Empty content passes; 5001 characters fail and 5000 pass. A
   * signature such as "abc" fails the 4-character minimum.
   */
  private fun checkPost() : Boolean {

    inputTitle = binding.titleEditText.text.toString()
    inputContent = binding.contentEditText.text.toString()
    inputSignature = binding.signatureEditText.text.toString()

    // Check for input Not Null
    when {
      forumId <= 0 -> {
        val position = getString(R.string.must_choose_forum)
        MyMessage.captainShowNote(this, position, "Error")
        binding.forumSpinner.setBackgroundColor(Color.YELLOW)
        return false
      }
      inputTitle == "" -> {
        val position = getString(R.string.title_cannot_be_empty)
        MyMessage.captainShowNote(this, position, "Error")
        binding.titleEditText.setBackgroundColor(Color.YELLOW)
        return false
      }
      inputContent.length > 5000 -> {
        val position = getString(R.string.content_is_too_long)
        MyMessage.captainShowNote(this, position, "Error")
        return false
      }
      inputSignature == "" -> {
        val position = getString(R.string.signature_is_required)
        MyMessage.captainShowNote(this, position, "Error")
        binding.signatureEditText.setBackgroundColor(Color.YELLOW)
        if (TabMeManager.isLogin) {
          // Refills an emptied signature with the user name for the next attempt.
          binding.signatureEditText.setText(TabMeManager.userName)
        }
        return false
      }
      inputSignature.length < 4 -> {
        val position = getString(R.string.signature_is_too_short)
        MyMessage.captainShowNote(this, position, "Error")
        binding.signatureEditText.setBackgroundColor(Color.YELLOW)
        return false
      }
        else -> return true
    }
  }

  fun setupObserver() {
    // LOADING starts the button animation; SUCCESS and ERROR stop it in their handlers; any other
    // status is ignored.
    viewModel.fetchResult.observe(this) {
      when (it.status) {
        Status.SUCCESS -> {
          successHandler(it.dict)
        }
        Status.LOADING -> {
          binding.goButton.startAnimation()
        }
        Status.ERROR -> {
          errorHandler(it.message)
        }
        else -> {}
      }
    }

  }
  private fun successHandler(dict: Map<String, String>) {

    binding.goButton.revertAnimation()

    // A result without "object_name" gives "", which falls through to the unknown-error branch.
    when (dict.getOrDefault("object_name" , "")) {

      "mynote" -> {      // load old data back to the screen
        // Fills the fields from the draft object that setupData passed to loadDraft.
        if (::memoData.isInitialized) {
          binding.titleEditText.setText(memoData.item.title)
          binding.contentEditText.setText(memoData.content)
        }
      }

      "error" -> {
        // Error and note replies both go to errorHandler, so the form is unlocked for another try.
        val errorMessage = dict.getOrDefault("warning", "Unknown Error")
        errorHandler(errorMessage)
      }

      "note" -> {
        val mMessage = dict.getOrDefault("message", "Unknown Error")
        errorHandler(mMessage)
      }

      "done" -> {
        // A finished post marks both this forum's list and the list at index 0 for refresh, plus
        // the memo list, so each reloads when shown again. The marks go to the cached list
        // managers, which the list fragments the pager builds read.
        TabForumManager.getListManager(lan, forumId).needRefresh = true
        TabForumManager.getListManager(lan, 0).needRefresh = true
        MyMemoListData.isNeedRefresh = true
        MyMemoListData.isNeedToastPublished = true
        finish()
      }

      else -> {
        MyMessage.captainShowNote(this, "Unknown Error", "Error")
      }
    }
  }
  /**
   * Undoes the lock in submit: inputType 1 is TYPE_CLASS_TEXT, and the button becomes clickable
   * again before the message is shown.
   */
  private fun errorHandler(message: String) {

    binding.goButton.revertAnimation()

    binding.titleEditText.isEnabled = true
    binding.titleEditText.inputType = 1

    binding.contentEditText.isEnabled = true
    binding.contentEditText.inputType = 1

    binding.signatureEditText.isEnabled = true
    binding.signatureEditText.inputType = 1

    binding.goButton.isClickable = true

    MyMessage.captainShowNote(this, message, "Error")

  }
}
