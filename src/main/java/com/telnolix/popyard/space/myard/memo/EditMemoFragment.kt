/*
 * Screen for editing one memo. It reads the memo id and list position from its arguments, hands a
 * MemoDetailData to MemoDetailViewModel, and watches fetchResult to run the button animation and
 * show errors. On success, the map's object_name decides the phase: "mynote" fills the fields and
 * arms the save button, and "back_from_update_note" writes the saved values into MyMemoListData
 * and leaves. The fragment gives the same MemoDetailData instance to both fetch and update, so the
 * fields it reads and writes live on that one object.
 */
package com.telnolix.popyard.space.myard.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.databinding.FragmentMymemoEditBinding
import com.telnolix.popyard.space.model.Status

class EditMemoFragment : Fragment() {
    companion object {
        const val TAG = "EditMemoFragment"

        @JvmStatic
        fun newInstance() = EditMemoFragment()
    }

    private lateinit var binding: FragmentMymemoEditBinding
    private lateinit var memoDetail: MemoDetailData
    private var position = 0
    private var memoId = 0
    /**
     * Created on first use with the plain NewInstanceFactory and scoped to this fragment, so the
     * view model needs a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(MemoDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMymemoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are read before MemoDetailData is built, otherwise it would get the default id
        // 0; the observer is registered before loadData starts the request.
        setupInput()
        memoDetail = MemoDetailData(memoId)

        setupUI()
        setupObserver()
        loadData()
    }

    private fun setupInput() {
        // requireArguments throws if the fragment has no argument bundle; missing keys fall back
        // to 0.
        position = requireArguments().getInt("position", 0)
        memoId = requireArguments().getInt("memoId", 0)
    }

    private fun setupUI() {
        requireActivity().setTitle(getString(R.string.edie_memo))
    }

    private fun loadData() {
        viewModel.fetch(memoDetail)
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.LOADING -> {
                    binding.goButton.startAnimation()
                }
                Status.SUCCESS -> successHandler(result.dict)
                Status.ERROR -> {
                    binding.goButton.revertAnimation()
                    MyMessage.captainShowNote(requireContext(), result.message, "Error")
                }
                else -> {}
            }
        })
    }

    /**
     * Any object_name other than the two handled ones only stops the button animation.
     */
    private fun successHandler(dict: Map<String, String>) {
        val objectName = dict["object_name"]
        if (objectName == "mynote") {
            setupData()
        } else if (objectName == "back_from_update_note") {
            goback(dict)
        }
        binding.goButton.revertAnimation()
    }

    private fun setupData() {
        binding.titleTextField.setText(memoDetail.item.title)
        binding.contentTextField.setText(memoDetail.content)

        // The save action is wired only for a memo with a positive id; otherwise the button gets
        // no click listener here.
        if (memoDetail.item.id > 0) {
            binding.goButton.setOnClickListener {
                submitMemo()
            }
        }
    }

    private fun submitMemo() {
        val title = binding.titleTextField.text.toString()
        val content = binding.contentTextField.text.toString()
        if (checkMemo(title, content)) {
            memoDetail.item.title = title
            memoDetail.content = content
            viewModel.update(memoDetail)
        }
    }

    /**
     * Only the title is checked: "  " trims to empty and is rejected with a note, while empty
     * content passes.
     */
    private fun checkMemo(subject: String, content: String): Boolean {
        if (subject.trim().isEmpty()) {
            MyMessage.captainShowNote(
                requireContext(), getString(R.string.title_cannot_be_empty), "Error"
            )
            return false
        }
        return true
    }

    private fun goback(dict: Map<String, String>) {
        val activity = requireActivity()
        hideKeyboard(activity)
        viewModel.resetFetchResult()

        val title = dict["title"]
        val dateModified = dict["date_modified"]
        val timeModified = dict["time_modified"]
        // The row at the position this screen was opened with takes the server's title and
        // modification date and time, and isNeedReload flags the list for reloading.
        MyMemoListData.updateItemAt(position, title, dateModified, timeModified, null)
        MyMemoListData.isNeedReload = true

        val navController = findNavController()
        // Pops up to and including this destination, returning to the screen below it.
        navController.popBackStack(R.id.editMemoFragment, true)
    }
}
