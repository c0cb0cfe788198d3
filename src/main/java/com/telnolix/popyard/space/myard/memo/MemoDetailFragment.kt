/*
 * Shows one memo in detail. It reads the list position and memo id from the arguments, builds a
 * MemoDetailData for that id and shares that same object with the RecyclerView adapter and with
 * the view model's fetch. Every status from the view model's fetchResult comes back through a
 * single observer. On success, the "object_name" entry of the result dictionary picks what
 * happens: a note is shown, the header and floating buttons are filled, or a finished trash
 * updates the shared MyMemoListData and returns to the memo list. The fetch runs again on every
 * resume.
 */
package com.telnolix.popyard.space.myard.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentMymemoDetailBinding
import com.telnolix.popyard.space.forum.CreateTopicActivity
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.post.PostDetailActivity

class MemoDetailFragment : Fragment() {

    companion object {
        const val TAG = "MemoDetailFragment"
    }
    
    private lateinit var binding: FragmentMymemoDetailBinding
    /**
     * Created lazily through NewInstanceFactory, so MemoDetailViewModel must have a no-argument
     * constructor. It is scoped to this fragment.
     */
    private val viewModel: MemoDetailViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[MemoDetailViewModel::class.java] }

    /**
     * Assigned in setupInput and never replaced. The adapter and fetch hold the same instance, so
     * notifyDataSetChanged shows whatever fetch wrote into it.
     */
    private lateinit var memoDetail: MemoDetailData

    private var position =  0
    private var memoId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // setupInput later overwrites this with the "position" argument, which falls back to 0
            // when that key is absent.
            position = it.getInt("itemIndex")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMymemoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * setupInput must run before setupAdapter and loadData, because both read memoDetail. On first
     * start, loadData runs here and again in onResume, so fetch is called twice.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupTitle()
        setupInput()
        setupAdapter()
        setupObserver()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun setupInput(){
        this.position = requireArguments().getInt("position", 0)
        this.memoId = requireArguments().getInt("memoId", 0)
        memoDetail = MemoDetailData(memoId)
    }

    private fun setupTitle() {
        requireActivity().title = getString(R.string.memo_detail_screen)
    }

    private fun setupAdapter() {

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = MemoDetailRVAdapter(memoDetail)
        // Refresh and load-more do not reload anything. Both simply close the layout's refresh and
        // load states as having no more data.
        binding.contentArea.setOnLoadMoreListener { finishWithNoMoreData() }
        binding.contentArea.setOnRefreshListener { finishWithNoMoreData() }
    }

    private fun finishWithNoMoreData() {
        binding.contentArea.finishRefreshWithNoMoreData()
        binding.contentArea.finishLoadMoreWithNoMoreData()
    }

    private fun loadData() {
        viewModel.fetch(memoDetail)
    }

    private fun setupObserver() {
        // Bound to viewLifecycleOwner, so results stop reaching the binding once the view is
        // destroyed.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    binding.activityImageView.stopActivityIndicator(false)
                    // The ERROR branch also stops the indicator started on LOADING, so it does not
                    // keep running after a failure.
                    successHandler(result.dict)
                }

                Status.ERROR -> {
                    binding.activityImageView.stopActivityIndicator(false)
                    MyMessage.captainShowNote(requireContext(), result.message,"Error")
                }

                Status.LOADING -> {
                    binding.activityImageView.startActivityIndicator(false)
                }

                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        // Absent keys fall back to "unknown". An absent "object_name" becomes "", which takes the
        // else branch and shows the warning.
        val message = dict.getOrDefault("message", "unknown")
        val warning = dict.getOrDefault("warning", "unknown")
        val type = dict.getOrDefault("object_name", "")

        when (type){
            "note" -> { MyMessage.captainShowNote(requireContext(), message, "Info") }
            "mynote" -> {
                setupHeadLine()
                setupFloatingButtonsAndClickListeners()
                finishWithNoMoreData()
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            "trash_done" -> {
                // position indexes the shared list. isNeedReload is set alongside it for the list
                // screen. popBackStack with inclusive false keeps memoFragment on top.
                MyMemoListData.removeItemAt(position)
                MyMemoListData.isNeedReload = true
                val navController = findNavController()
                navController.popBackStack(R.id.memoFragment, false)
            }
            "ban" -> { MyMessage.captainShowNote(requireContext(), warning, "Ban") }

            else -> {
                MyMessage.captainShowNote(requireContext(), warning, "Error")
            }
        }
    }

    private fun setupHeadLine() {
        binding.title.text = memoDetail.item.title
        binding.infoDateCreated.text = memoDetail.item.createdAt
        // An empty modifiedAt hides the modified-date view instead of showing a blank.
        if (memoDetail.item.modifiedAt != "") {
            binding.infoDateModified.text = memoDetail.item.modifiedAt
            binding.infoDateModified.visibility = View.VISIBLE
        } else {
            binding.infoDateModified.visibility = View.GONE
        }
    }

    private fun setupFloatingButtonsAndClickListeners() {
        // memoId is 0 when the "memoId" argument was absent. In that case, and for any
        // non-positive id, only an error is shown and the floating bar stays as laid out.
        if (memoId > 0) {
            var bundle = bundleOf("position" to position, "memoId" to memoId)
            binding.editButton.setOnClickListener {
                findNavController().navigate(R.id.editMemoFragment, bundle)
            }
            // A positive postId means the memo already has a forum post, so the button opens that
            // post. Otherwise it starts publishing, and takes the id from MyMemoListData at
            // position rather than from memoId.
            if (memoDetail.item.postId > 0) {
                binding.speakerButton.setImageResource(R.drawable.discuss_white)
                binding.speakerButton.setOnClickListener {
                    go2Post(memoDetail.item)
                }

            } else {
                binding.speakerButton.setImageResource(R.drawable.speakerphone)
                binding.speakerButton.setOnClickListener {
                    go2Publish(position, MyMemoListData.getMemoAt(position).id)
                }
            }
            binding.trashButton.setOnClickListener {
                // The outcome arrives through fetchResult. A "trash_done" result removes the list
                // entry and pops back.
                viewModel.trash(position, memoId)
            }
            binding.floatingBar.visibility = View.VISIBLE
        } else {
            MyMessage.showError(requireContext(), R.string.unknown_error)
        }
    }

    private fun go2Publish(position: Int, memoId: Int) {
        val bundle = Bundle()
        // Opens the topic editor in note mode with the current app language, and carries position
        // and memo id along.
        bundle.putString("type", "note")
        bundle.putString("lan", PopYardManager.language)
        bundle.putInt("position", position)
        bundle.putInt("memoId", memoId)
        CreateTopicActivity.start(requireContext(), bundle)
    }

    private fun go2Post(memoItem: MemoItem){
        // Opens the linked forum post, passing its URL, language, server id and post id, tagged as
        // coming from "memo".
        val bundle = bundleOf(
            "from"      to "memo",
            "url"       to memoItem.forumUrl,
            "lan"       to memoItem.lan,
            "serverId"  to memoItem.forumServerId,
            "id"        to memoItem.postId
        )

        PostDetailActivity.start(requireContext(), bundle)
    }
}
