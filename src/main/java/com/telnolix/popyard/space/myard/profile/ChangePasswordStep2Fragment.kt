/*
 * Takes the new password, session values and email handed over by step 1, shows the address the
 * code was sent to, and sends the typed verification code with the session to ProfileViewModel.
 * The fetchResult observer re-enables the button and branches on "object_name": "ban" and "note"
 * are shown as messages. A "new_passwd_verification_done" reply with "done" equal to "1" stores
 * the password in TabMeManager, saves it and pops back to the profile screen. onActivityCreated
 * reads the arguments before building the UI, so the tip text already has the email.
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
import com.telnolix.popyard.space.databinding.FragmentChangePasswordStep2Binding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.TabMeManager

class ChangePasswordStep2Fragment: Fragment() {

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ProfileViewModel::class.java) }
    private lateinit var binding: FragmentChangePasswordStep2Binding
    private var newPassword = ""
    private var sessionID = ""
    /**
     * Public, but overwritten from the arguments each time setupInput runs.
     */
    var session = ""
    var email = ""
    private var vcode = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before setupUI, which puts email into the tip text.
        setupInput()
        setupUI()
        setupObserver()
    }

    private fun setupInput() {
        // A missing argument yields "" rather than an exception, but requireArguments itself
        // throws if no bundle was passed.
        newPassword = requireArguments().getString("newPassword", "")
        sessionID = requireArguments().getString("sessionID", "")
        session = requireArguments().getString("session", "")
        email = requireArguments().getString("email", "")
    }

    private fun setupUI() {
        requireActivity().title = requireContext().getString(R.string.change_password)

        val tipText = i18n(R.string.check_email) + ": " + email
        binding.tipTextView.text = tipText

        binding.goButton.setOnClickListener { step2Handle() }
    }

    private fun step2ValidateInputs(): Boolean {
        // Stored in the field, so step2Handle sends exactly the code that was validated.
        vcode = binding.vcodeTextField.text.toString()

        return HelpUtils.validateVerificationCode(requireContext(), vcode)
    }

    private fun step2Handle() {
        if (!step2ValidateInputs()) return

        val language = PopYardManager.language
        // Stays disabled until the success or error handler runs, so the same code cannot be
        // submitted twice while a request is pending.
        binding.goButton.isEnabled = false

        // Only the session and code are sent; newPassword is used locally, and only once the
        // server confirms.
        viewModel.changePasswordStep2(session, vcode, language)
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> changedPasswordStep2Success(it.dict)
                Status.LOADING -> binding.goButton.startAnimation()
                Status.ERROR -> changedPasswordStep2Error(it.message)
                else -> {}
            }
        }
    }

    private fun changedPasswordStep2Success(dict: Map<String, String>) {
        binding.goButton.stopAnimation()
        binding.goButton.revertAnimation()
        binding.goButton.isEnabled = true

        processStep2Response(dict)
    }

    private fun changedPasswordStep2Error(error: String) {
        binding.goButton.stopAnimation()
        binding.goButton.revertAnimation()
        // Re-enabled on every error, so the user can correct the code and retry.
        binding.goButton.isEnabled = true

        // Unlike step 1, the note is shown even when the error text is empty.
        MyMessage.captainShowNote(requireContext(), error, "")
    }

    private fun processStep2Response(resDict: Map<String, String>) {
        val objectName = resDict.getOrDefault("object_name", "")
        // Any other or missing "object_name" falls through with no message, though the button is
        // already usable again.
        when (objectName) {
            "ban" -> {
                val warning = resDict.getOrDefault("warning", "")
                val message = HelpUtils.formatError(warning)
                MyMessage.captainShowNote(requireContext(), message, "")
            }
            "note" -> {
                val message = resDict.getOrDefault("message", "")
                val note = HelpUtils.formatError(message)
                MyMessage.captainShowNote(requireContext(), note, "")
            }
            "new_passwd_verification_done" -> {
                val done = resDict.getOrDefault("done", "")
                // Any value other than "1", including a missing "done", shows the server's "msg"
                // instead.
                if (done == "1") {
                    val noteMsg = i18n(R.string.password_resetting_is_done_successfully)
                    MyMessage.captainShowDone(requireContext(), noteMsg)

                    // The stored password is updated only after confirmation, then saved.
                    TabMeManager.password = newPassword
                    TabMeManager.save()

                    // With inclusive false, both password steps are popped and profileFragment is
                    // left on top.
                    findNavController().popBackStack(R.id.profileFragment, false)
                } else {
                    val message = resDict.getOrDefault("msg", "")
                    MyMessage.captainShowNote(requireContext(), message, "")
                }
            }
        }
    }

    companion object {

        const val TAG = "ChangePasswordStep2Fragment"

    }

}
