/*
 * Second step of the email change: takes the session and address passed on by step one, asks for
 * the emailed verification code, and sends both to ProfileViewModel.changeEmailStep2.
 * HelpUtils.validateVerificationCode checks the code before any request is made. Results come back
 * through the fetchResult observer, which animates the button while loading and shows errors. A
 * successful response is dispatched on object_name, and a completed change or a ban pops the back
 * stack to profileFragment.
 */
package com.telnolix.popyard.space.myard.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.HelpUtils
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.FragmentChangeEmailStep2Binding
import com.telnolix.popyard.space.model.Status

class ChangeEmailStep2Fragment : Fragment() {

    private lateinit var binding: FragmentChangeEmailStep2Binding
    /**
     * Session value from the step one response, sent together with the code; assigned in
     * setupInput.
     */
    private lateinit var me: String
    private lateinit var email: String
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
        binding = FragmentChangeEmailStep2Binding.inflate(inflater, container, false)

        // Button to go change email
        binding.changeEmailGoButton.setOnClickListener {
            sendCode()
        }

        // setupInput must run first, because setupUI reads the lateinit email and would throw if
        // it were not yet assigned.
        setupInput()
        setupUI()
        setupObserver()
        return binding.root
    }

    private fun setupInput(){
        // A missing argument becomes an empty string rather than a failure, but requireArguments
        // throws if the fragment was created with no bundle at all.
        me = requireArguments().getString("session", "")
        email = requireArguments().getString("email", "")
    }

    private fun setupUI(){
        requireActivity().title = getString(R.string.change_email_verification)

        "${getString(R.string.check_email)}: ${email}".also { binding.checkEmail.text = it }
    }

    /**
     * Nothing is sent when the validator rejects the code.
     */
    private fun sendCode(){
        val code = binding.verificationCodeField.text.toString()

        // Check parameters
        if (!HelpUtils.validateVerificationCode(requireContext(), code)) return

        // Send verification code
        viewModel.changeEmailStep2(me, code)
    }

    private fun setupObserver(){
        // Email verification result
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            // On SUCCESS the animation is reverted after the response is handled, whichever branch
            // changeEmailVerificationOk took.
            when (it.status){
                Status.SUCCESS -> {
                    changeEmailVerificationOk(it.dict)
                    binding.changeEmailGoButton.revertAnimation()
                }
                Status.ERROR -> {
                    binding.changeEmailGoButton.revertAnimation()
                    MyMessage.captainShowNote(requireContext(), it.message, "Error")
                }
                Status.LOADING -> binding.changeEmailGoButton.startAnimation()
                else -> {}
            }
        }
    }

    private fun changeEmailVerificationOk(res: Map<String, String>){
        // Reset fetch result value for next operation
        viewModel.resetFetchResult()

        // An unknown or missing object_name falls through the when with no effect beyond the reset
        // above.
        when (res.getOrDefault("object_name", "")) {
            "new_email_verification_done" -> {
                val done = res.getOrDefault("done", "")
                // Only the exact string 1 counts as done. Any other value, including the empty
                // default, shows the msg text from the response and keeps the user here to retry.
                if (done == "1") {
                    MyMessage.captainShowSuccess(requireContext(), i18n(R.string.your_email_has_been_successfully_updated))
                    // Passing false keeps profileFragment on the stack and removes everything
                    // above it, so both change-email steps are dropped.
                    findNavController().popBackStack(R.id.profileFragment, false)
                } else {
                    val msg = res.getOrDefault("msg", "")
                    MyMessage.captainShowNote(requireContext(), msg, "Info")
                    binding.changeEmailGoButton.revertAnimation()
                }
            }

            "note" -> {
                val message = res.getOrDefault("message", "")
                MyMessage.captainShowNote(requireContext(), HelpUtils.formatError(message), "")
                binding.changeEmailGoButton.revertAnimation()
            }

            "ban" -> {
                val warning = res.getOrDefault("warning", "")
                MyMessage.captainShowNote(requireContext(), HelpUtils.formatError(warning), "")
                // A ban also leaves this flow and returns to the profile screen after the warning.
                findNavController().popBackStack(R.id.profileFragment, false)
            }
        }

    }

    companion object{
        const val TAG = "ResetPEmailStep2Fragment"
    }
}
