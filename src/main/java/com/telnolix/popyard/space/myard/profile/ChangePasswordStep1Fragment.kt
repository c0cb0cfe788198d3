/*
 * Collects a new password twice, checks it locally, then asks ProfileViewModel to start a password
 * change with both entries and the current language. The observer on fetchResult drives the
 * button's loading animation and, on success, branches on the response's "object_name": "ban" and
 * "note" are shown as messages, and "new_passwd_verification_challenge" forwards to step 2. The
 * password, the "mi" and "me" values and the email go to step 2 in a navigation bundle.
 * newPassword is kept through saved instance state, so a recreated fragment can still forward it
 * when the server replies.
 */
package com.telnolix.popyard.space.myard.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.databinding.FragmentChangePasswordStep1Binding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status

class ChangePasswordStep1Fragment: Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so step 2 gets its own
     * ProfileViewModel instance rather than sharing this one's fetchResult.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        ProfileViewModel::class.java) }
    private lateinit var binding: FragmentChangePasswordStep1Binding
    /**
     * Assigned only after the local checks pass; it is what step 2 receives, not whatever is typed
     * later.
     */
    private var newPassword = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordStep1Binding.inflate(inflater, container, false)
        // Restores the password that was saved by onSaveInstanceState, so a pending reply can
        // still pass it on after recreation.
        savedInstanceState?.getString("newPassword")?.let { newPassword = it }
        setupUI()
        setupObserver()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("newPassword", newPassword)
    }

    private fun setupUI() {
        requireActivity().title = requireContext().getString(R.string.change_password)

        binding.changePasswordButton.setOnClickListener { toChangePassword() }
    }

    private fun toChangePassword() {
        val passwd1 = binding.passwordTextField.text.toString()
        val passwd2 = binding.verifyTextField.text.toString()

        // On failure nothing is sent and newPassword keeps its previous value.
        if (checkNewPassword(passwd1, passwd2)) {
            newPassword = passwd1
            viewModel.changePasswordStep1(passwd1, passwd2, PopYardManager.language)
        }
    }

    private fun checkNewPassword(passwd1: String, passwd2: String): Boolean {
        if (passwd1.isEmpty()) {
            MyMessage.captainShowNote(requireContext(),
                getString(R.string.password_is_empty),
                "Error")
            return false
        }
        // Checks run in order and stop at the first failure; for example, "abc1234" typed twice
        // fails here at 7 characters before the match check is reached.
        if (passwd1.length < 8) {
            MyMessage.captainShowNote(requireContext(),
                getString(R.string.must_be_at_least_8_long),
                "Error")
            return false
        }
        if (passwd1 != passwd2) {
            MyMessage.captainShowNote(requireContext(),
                getString(R.string.the_passwords_do_not_match),
                "Error")
            return false
        }
        return true
    }

    private fun setupObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when it is rebuilt.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> changedPasswordSuccess(it.dict)
                Status.LOADING -> binding.changePasswordButton.startAnimation()
                Status.ERROR -> changedPasswordError(it.message)
                else -> {}
            }
        }
    }

    private fun changedPasswordSuccess(dict: Map<String, String>) {
        binding.changePasswordButton.stopAnimation()
        // The button is reset before the response is inspected, whichever branch follows.
        binding.changePasswordButton.revertAnimation()

        processStep1Response(dict)
    }

    private fun changedPasswordError(error: String) {
        binding.changePasswordButton.stopAnimation()
        binding.changePasswordButton.revertAnimation()

        // An empty error only resets the button and shows nothing.
        if (error.isNotEmpty()) MyMessage.showError(requireContext(), error)
    }

    private fun processStep1Response(resDict: Map<String, String>) {
        // A missing "object_name" becomes "", which matches no branch, so the reply is silently
        // ignored.
        val objectName = resDict.getOrDefault("object_name", "")
        if (objectName == "ban") {
            val warning = resDict.getOrDefault("warning", "")
            val message = HelpUtils.formatError(warning)
            MyMessage.captainShowNote(requireContext(), message, "")
        } else if (objectName == "note") {
            val message = resDict.getOrDefault("message", "")
            val note = HelpUtils.formatError(message)
            MyMessage.captainShowNote(requireContext(), HelpUtils.itemize(note), "Info")
        } else if (objectName == "new_passwd_verification_challenge") {
            // "mi" becomes step 2's sessionID and "me" its session, which is the value step 2
            // sends with the code.
            val mi = resDict.getOrDefault("mi", "")
            val me = resDict.getOrDefault("me", "")
            val email = resDict.getOrDefault("email", "")
            setupStep2UI(mi, me, email)
        }
    }

    private fun setupStep2UI(sessionID: String, session: String, email: String) {
        val bundle = bundleOf(
            "newPassword" to newPassword,
            "sessionID" to sessionID,
            "session" to session,
            "email" to email
        )
        hideKeyboard(requireActivity())

        // Cleared before leaving, because LiveData hands its last value to a new observer, and
        // this view's observer is attached again when the user comes back.
        viewModel.resetFetchResult()
        findNavController().navigate(R.id.changePasswordStep2Fragment, bundle)
    }

    companion object {

        const val TAG = "ChangePasswordStep1Fragment"

    }

}
