/*
 * Shows a screen with three buttons, each opening a trash-related activity through that activity's
 * static start method using the fragment's context. The binding is created in onCreateView, and
 * the listeners are attached in onActivityCreated, which runs after the view exists, so binding is
 * already set when they are wired.
 */
package com.telnolix.popyard.space.myard.trash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telnolix.popyard.space.databinding.FragmentMytrashBinding

class TrashFragment : Fragment() {
    companion object {
        const val TAG = "TrashFragment"

        @JvmStatic
        fun newInstance() = TrashFragment()
    }

    /**
     * Any access before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMytrashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves it to the fragment manager to add the root to
        // the container.
        binding = FragmentMytrashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.trashMemoButton.setOnClickListener {
            gotoTrashMemoActivity()
        }
        binding.trashPortalButton.setOnClickListener {
            gotoTrashPortalActivity()
        }
        binding.trashCollectButton.setOnClickListener {
            gotoTrashCollectActivity()
        }
    }

    private fun gotoTrashMemoActivity() {
        // requireContext throws IllegalStateException if the fragment is detached when a click
        // arrives.
        TrashMemoActivity.start(requireContext())
    }

    private fun gotoTrashCollectActivity() {
        TrashCollectActivity.start(requireContext())
    }

    private fun gotoTrashPortalActivity() {
        TrashPortalActivity.start(requireContext())
    }
}
