/*
 * Screen for writing a new memo: it checks the title, passes title and content to
 * MemoListViewModel and reacts to that model's fetchResult stream. LOADING starts the button
 * animation, ERROR reverts it and shows the message, and SUCCESS sets MyMemoListData flags and
 * returns to the memo list. The click listener and the observer are set in onActivityCreated,
 * after onCreateView has created the binding.
 */
package com.telnolix.popyard.space.myard.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.databinding.FragmentMymemoEditBinding
import com.telnolix.popyard.space.model.Status

class CreateMemoFragment : Fragment() {

    companion object {
        const val TAG = "CreateMemoFragment"

        @JvmStatic
        fun newInstance() = CreateMemoFragment()
    }

    private lateinit var binding: FragmentMymemoEditBinding

    /**
     * Using this fragment as the owner with NewInstanceFactory scopes the view model to this
     * screen, so it is not shared with the list screen; lazy creates it on first use.
     */
    private val viewModel : MemoListViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(MemoListViewModel::class.java)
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
        requireActivity().title = getString(R.string.create_memo)
        binding.goButton.setOnClickListener {
            submitNewMemo()
        }
        setupUI()
        setupObserver()
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.create_memo)
    }

    private fun submitNewMemo() {
        val title = binding.titleTextField.text.toString()
        val content = binding.contentTextField.text.toString()

        if (checkNewMemo(title, content)) {
            viewModel.submitNewMemo(title, content)
        }
    }

    private fun checkNewMemo(title: String, content: String) : Boolean {
        // trim makes a whitespace-only title such as "   " fail with an error note; an empty
        // content is allowed.
        if (title.trim().isEmpty()) {
            val message = getString(R.string.title_cannot_be_empty)
            MyMessage.captainShowNote(requireContext(), message, "Error")
            return false
        }
        return true
    }

    private fun setupObserver() {
        // Tied to the view lifecycle, so a recreated view gets the last posted value again; that
        // is why gotoList resets the result before leaving.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    MyMemoListData.isNeedRefresh = true
                    MyMemoListData.isNeedToastMemoCreated = true
                    gotoList() // back to list, hide keyboard also.
                }
                Status.LOADING -> {
                    binding.goButton.startAnimation()
                }
                Status.ERROR -> {
                    binding.goButton.revertAnimation()
                    MyMessage.captainShowNote(requireContext(), it.message, "Error")
                }
                else -> {}
            }
        }
    }

    private fun gotoList() {
        val activity = requireActivity()
        hideKeyboard(activity)
        // Posts a neutral result so the SUCCESS just handled is no longer the stream's latest
        // value.
        viewModel.resetFetchResult()
        MyMemoListData.isNeedRefresh = true
        // Pops back to memoFragment but keeps it on the stack, so the list screen is reused and
        // reads isNeedRefresh.
        findNavController().popBackStack(R.id.memoFragment, false)
    }
}
