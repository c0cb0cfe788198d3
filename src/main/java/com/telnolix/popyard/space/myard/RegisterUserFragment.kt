/*
 * Collects the registration fields, checks them on the device, then asks TabMeViewModel for a
 * server-side check and reacts to the result it publishes. Focus listeners swap the tip text for
 * the field in focus. The button runs registerCheck, which copies the field text into the member
 * strings, and only if every check passes are the inputs disabled and viewModel.registerCheck
 * called. The observer sends LOADING to the button animation, ERROR to registerUserError and
 * SUCCESS to successHandler, which branches on the returned "object_name". The members must be
 * filled by registerCheck before the captcha branch copies them into its navigation bundle.
 */
package com.telnolix.popyard.space.myard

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
import com.telnolix.popyard.space.databinding.FragmentRegisterUserBinding
import com.telnolix.popyard.space.model.Status

class RegisterUserFragment : Fragment() {

    companion object {
        const val TAG = "RegisterUserFragment"
    }

    private lateinit var binding: FragmentRegisterUserBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and built on first access, which is
     * setupObserver. NewInstanceFactory needs TabMeViewModel to have a no-argument constructor.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabMeViewModel::class.java)
    }

    private fun getTip4UserName() = getString(R.string.tip_4UserName)
    private fun getTip4Email() = getString(R.string.tip_4Email)
    private fun getTip4Password() = getString(R.string.tip_4Password)
    private fun getTip4RepeatPassword() = getString(R.string.tip_4RepeatPassword)

    /**
     * These hold the values from the last registerCheck run, not live field text. The captcha
     * branch forwards userName, email and password. repeatPassword only goes to the view model.
     */
    private var userName = ""
    private var email = ""    
    private var password = ""
    private var repeatPassword = ""
    private var errorMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Relies on binding already being set by onCreateView. The observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each listener acts only when its field gains focus. Losing focus leaves the current tip
        // in place.
        binding.usernameTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.registrationTip.text = getTip4UserName()
            }
        }
        binding.emailTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.registrationTip.text = getTip4Email()
            }
        }
        binding.passwordTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.registrationTip.text = getTip4Password()
            }
        }
        binding.repeatPasswordTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.registrationTip.text = getTip4RepeatPassword()
            }
        }

        binding.registerGoButton.setOnClickListener { registerNextStep() }

        setupObserver()

    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            // Any status other than these three is ignored.
            when (it.status) {
                Status.SUCCESS -> successHandler(it.dict)
                Status.LOADING -> {
                    binding.registerGoButton.startAnimation()
                }
                Status.ERROR -> registerUserError(it.message)
                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        binding.registerGoButton.stopAnimation()
        viewModel.resetFetchResult()
        binding.registrationTip.text = ""
        binding.registerGoButton.stopAnimation()
        binding.registerGoButton.revertAnimation()
        // Example: a map with "object_name" "note" shows its "message" as info and re-enables
        // input for editing. "captcha" navigates on with the inputs still disabled. "warning", any
        // other value or a missing key shows an error and finishes the host activity.
        when (dict["object_name"]) {
            "note" -> {
                MyMessage.captainShowNote(requireContext(), dict.getOrDefault("message", "unknown error"), "Info")
                enableAllInputs()
            }
            "captcha" -> {
                // Hand the captcha data and the entered credentials over to the check screen
                val bundle = bundleOf(
                    "object_name" to "captcha",
                    "me" to dict.get("me"),
                    "mi" to dict.get("mi"),
                    "lan" to dict.get("lan"),
                    "r" to "0",
                    "op" to dict.get("op"),
                    "captcha" to dict.get("captcha"),
                    "user" to userName,
                    "email" to email,
                    "password" to password
                )
                findNavController().navigate(R.id.registerCheckFragment, bundle)
            }
            "check_failed" -> {
                MyMessage.captainShowNote(requireContext(), dict.getOrDefault("error", "unknown error"), "Error")
                enableAllInputs()
            }
            "warning" -> {
                MyMessage.captainShowNote(requireContext(), dict.getOrDefault("warning", "unknown error"), "Error")
                requireActivity().finish()
            }
            else -> {
                MyMessage.captainShowNote(requireContext(), "unknown error", "Error")
                requireActivity().finish()
            }
        }
    }

    /**
     * Undoes the LOADING state and re-enables input, then shows the message after formatting it
     * with HelpUtils.itemize.
     */
    private fun registerUserError(message: String) {
        enableAllInputs()
        binding.registerGoButton.stopAnimation()
        binding.registerGoButton.revertAnimation()
        errorMessage = HelpUtils.itemize(message)
        MyMessage.captainShowNote(requireContext(), errorMessage, "Error")
    }

    private fun disableAllInputs() {
        binding.usernameTextField.isEnabled = false
        binding.emailTextField.isEnabled = false
        binding.passwordTextField.isEnabled = false
        binding.repeatPasswordTextField.isEnabled = false
    }

    private fun enableAllInputs() {
        binding.usernameTextField.isEnabled = true
        binding.emailTextField.isEnabled = true
        binding.passwordTextField.isEnabled = true
        binding.repeatPasswordTextField.isEnabled = true
    }

    /**
     * Inputs are disabled only after the local checks pass, so a rejected form stays editable. The
     * note, check_failed and ERROR paths enable them again.
     */
    private fun registerNextStep() {
        if (registerCheck()) {
            disableAllInputs()
            viewModel.registerCheck(userName, email, password, repeatPassword)
        }
    }

    /**
     * Fields are read and checked in order, and it stops at the first failure with a single
     * message. Example: the name "abc" fails the length-4 check before the email is read, so email
     * and the passwords keep their earlier values.
     */
    private fun registerCheck(): Boolean {
        userName = binding.usernameTextField.text.toString()
        if (userName.isEmpty()) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.id_is_empty), "Error")
            return false
        }
        if (userName.length < 4) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.id_at_least_4), "Error")
            return false
        }
        email = binding.emailTextField.text.toString()
        // An empty address and an invalid one both show the email_is_empty message.
        if (email.isEmpty() || !HelpUtils.isValidEmail(email)) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.email_is_empty), "Error")
            return false
        }
        password = binding.passwordTextField.text.toString()
        repeatPassword = binding.repeatPasswordTextField.text.toString()
        // The length rule applies only to password. repeatPassword is checked only for equality.
        if (password.length < 8) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.registration_password_at_least_8), "Error")
            return false
        }
        if (password != repeatPassword) {
            MyMessage.captainShowNote(requireContext(), getString(R.string.registration_two_passwords_are_different), "Error")
            return false
        }

        return true

    }

}
