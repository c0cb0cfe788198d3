/*
 * Collects a new email address and the current password, checks them locally, and asks
 * ProfileViewModel to start an email change. A click on the go button runs submitNewEmail, which
 * validates through checkNewEmail before it calls changeEmailStep1. Results arrive through the
 * fetchResult observer, which animates the button while loading and shows errors. A successful
 * response is routed by its object_name: ban and note responses show a dialog and keep the user
 * here. A verification challenge resets the fetch result and navigates to step two, passing the
 * session and email in a bundle.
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
import com.telnolix.popyard.space.databinding.FragmentChangeEmailStep1Binding
import com.telnolix.popyard.space.model.Status

class ChangeEmailStep1Fragment : Fragment() {

    private lateinit var binding: FragmentChangeEmailStep1Binding
    /**
     * The provider is keyed to this fragment, so the model lives in this fragment's own store and
     * is a separate instance from the one step two builds for itself.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeEmailStep1Binding.inflate(inflater, container, false)

        // Button to go change email
        binding.changeEmailGoButton.setOnClickListener {
            submitNewEmail()
        }

        setupUI()
        // The observer is tied to the view lifecycle, so it stops with the view, and each new view
        // created here registers again.
        setupObserver()
        return binding.root
    }

    private fun setupUI(){
        requireActivity().title = getString(R.string.change_password)

        "${getString(R.string.your_current_email_is)}${MyProfileData.email}".also { binding.currentEmailLabel.text = it }
    }

    private fun submitNewEmail(){
        val newEmail = binding.emailTextField.text.toString()
        val oldPassword = binding.passwordTextField.text.toString()

        // Check parameters
        if (!checkNewEmail(newEmail, oldPassword)) return

        // Send email change request
        viewModel.changeEmailStep1(newEmail, oldPassword)
    }

    /**
     * The checks run in order and stop at the first failure, showing one error note and returning
     * false. An address equal to MyProfileData.email is rejected before the password is looked at.
     * A seven character password such as abc1234 fails the minimum length of eight.
     */
    private fun checkNewEmail(newEmail: String, oldPassword: String): Boolean{
        if (newEmail.isEmpty() || !HelpUtils.isValidEmail(newEmail)) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.email_is_empty), "Error")
            return false
        }

        if (newEmail == MyProfileData.email) {
            MyMessage.captainShowNote(
                requireContext(),
                getString(R.string.the_new_email_account_is_the_same_as_the_old),
                "Error"
            )
            return false
        }

        if (oldPassword.isEmpty()) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.password_is_required_for_this_operation), "Error")
            return false
        }

        if (oldPassword.length < 8){
            MyMessage.captainShowNote(requireContext(), getString(R.string.password_does_not_look_right), "Error")
            return false
        }

        return true
    }

    private fun setupObserver(){
        // Change email request result
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            // LOADING starts the button animation and ERROR reverts it, so any success branch that
            // leaves the user on this screen must revert it too; other statuses are ignored.
            when (it.status){
                Status.SUCCESS -> changeEmailSuccess(it.dict)
                Status.ERROR -> {
                    MyMessage.captainShowNote(requireContext(), it.message, "Error")
                    binding.changeEmailGoButton.revertAnimation()
                }
                Status.LOADING -> binding.changeEmailGoButton.startAnimation()
                else -> {}
            }
        }
    }

    /**
     * Every key is read with an empty string default, so a missing object_name matches none of the
     * three cases and the method returns after the reset with no message.
     */
    private fun changeEmailSuccess(res: Map<String, String>){
        // Hide keyboard
        hideKeyboard(requireActivity())

        // Reset fetch result value for next operation
        viewModel.resetFetchResult()

        // A ban is shown as a formatted warning and the user stays on this screen.
        if (res.getOrDefault("object_name", "") == "ban") {
            val warning = res.getOrDefault("warning", "")
            MyMessage.captainShowNote(
                requireContext(),
                HelpUtils.formatError(warning),
                "Warning"
            )
            binding.changeEmailGoButton.revertAnimation()
            return
        }

        // A note message is formatted and then itemized before it is shown as info.
        if (res.getOrDefault("object_name", "") == "note") {
            val message = res.getOrDefault("message", "")
            MyMessage.captainShowNote(
                requireContext(),
                HelpUtils.itemize(HelpUtils.formatError(message)),
                "Info"
            )
            binding.changeEmailGoButton.revertAnimation()
            return
        }

        if (res.getOrDefault("object_name", "") != "new_email_verification_challenge") return
        // The me and eml values become the session and email arguments that step two reads.
        setupVerificationUI(res.getOrDefault("me", ""), res.getOrDefault("eml", ""))
    }

    private fun setupVerificationUI(session: String, email: String){
        // These bundle keys must match the names ChangeEmailStep2Fragment reads in setupInput.
        val bundle = bundleOf("session" to session, "email" to email)

        // Hide keyboard
        hideKeyboard(requireActivity())

        // Reset fetch result value for next operation
        viewModel.resetFetchResult()
        findNavController().navigate(R.id.changeEmailStep2Fragment, bundle)
    }

    companion object{
        const val TAG = "ChangeEmailStep1Fragment"
    }
}
