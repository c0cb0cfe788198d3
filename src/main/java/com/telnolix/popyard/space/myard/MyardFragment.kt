/*
 * Shows the account tab's menu screen. Each button opens another activity, and the logout button
 * asks the fragment's view model to log out. Click listeners and the observer are attached in
 * onViewCreated, after onCreateView has inflated the binding. When the view model's fetchResult
 * reports success or error, the logout button's animation is ended and the message is shown. If
 * the parent is a TabMeFragment, it is then asked to switch to its login fragment.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentMyardBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.collect.CollectActivity
import com.telnolix.popyard.space.myard.follow.FollowActivity
import com.telnolix.popyard.space.myard.memo.MemoActivity
import com.telnolix.popyard.space.myard.portal.MyPortalActivity
import com.telnolix.popyard.space.myard.profile.ProfileActivity
import com.telnolix.popyard.space.myard.trash.TrashActivity

class MyardFragment : Fragment() {

    /**
     * Created on first use and scoped to this fragment. NewInstanceFactory builds TabMeViewModel
     * through its no-argument constructor, and the same instance is returned while the fragment
     * lives.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabMeViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; reading it before then, from a click handler or the observer,
     * would throw because it is lateinit.
     */
    private lateinit var binding: FragmentMyardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host activity's title is reset to the uppercased tab name
        // each time this fragment comes back to the foreground.
        requireActivity().setTitle(getString(R.string.myard).uppercase())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.memoButton.setOnClickListener { gotoMemoActivity() }

        binding.portalButton.setOnClickListener { gotoPortalActivity() }

        binding.followButton.setOnClickListener { gotoFollowActivity() }

        binding.collectButton.setOnClickListener { gotoCollectActivity() }

        binding.profileButton.setOnClickListener { gotoProfileActivity() }

        binding.trashButton.setOnClickListener { gotoTrashActivity() }

        binding.logoutButton.setOnClickListener { logout() }

        binding.aboutButton.setOnClickListener { showAbout() }

        binding.privacyButton.setOnClickListener { showPrivacy() }

        binding.serviceButton.setOnClickListener { showTerms() }

        binding.contactButton.setOnClickListener { showContact() }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and attached again with the next view.
        setupObserver()
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            // Success and error take the same path, so a failed logout also leads to the login
            // screen. Any other status is ignored and leaves the button animating.
            when (it.status) {
                Status.SUCCESS -> changeToLoginFragment(it.message)
                Status.ERROR -> changeToLoginFragment(it.message)
                else -> {}
            }
        }
    }

    private fun gotoMemoActivity() {
        MemoActivity.start(requireContext())
    }

    private fun gotoFollowActivity() {
        FollowActivity.start(requireContext())
    }

    private fun gotoPortalActivity() {
        MyPortalActivity.start(requireContext())
    }

    private fun gotoCollectActivity() {
        CollectActivity.start(requireContext())
    }

    private fun gotoProfileActivity() {
        ProfileActivity.start(requireContext())
    }

    private fun gotoTrashActivity() {
        TrashActivity.start(requireContext())
    }

    private fun showAbout() {
        startActivity(Intent(context, MyAboutActivity::class.java))
    }

    private fun showPrivacy() {
        val intent = Intent(context, TermsAndPolicyActivity::class.java)
        // Privacy and terms open the same activity; the value under the "indicator" key is the
        // only difference between the two intents.
        intent.putExtra("indicator", "Privacy")
        startActivity(intent)
    }

    private fun showTerms() {
        val intent = Intent(context, TermsAndPolicyActivity::class.java)
        intent.putExtra("indicator", "Terms")
        startActivity(intent)
    }

    private fun showContact() {
        startActivity(Intent(context, MyContactActivity::class.java))
    }

    private fun logout() {
        // The animation starts before the request and is stopped in changeToLoginFragment once
        // fetchResult reports back.
        binding.logoutButton.startAnimation()
        viewModel.logout()
    }

    private fun changeToLoginFragment(message: String?) {
        binding.logoutButton.stopAnimation()
        binding.logoutButton.revertAnimation()

        // A null message falls back to an empty string, so the message call still runs.
        MyMessage.showCookie(requireContext(), message ?: "")
        // Only a TabMeFragment parent is told to switch. Under any other parent, the fragment just
        // shows the message and stays on screen.
        if (parentFragment is TabMeFragment) {
            val parent = parentFragment as TabMeFragment
            parent.changeToLoginFragment()
        }
    }

    companion object {
        const val TAG = "MyardFragment"

        @JvmStatic
        fun newInstance(): MyardFragment {
            return MyardFragment()
        }
    }
}
