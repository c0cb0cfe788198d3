/*
 * Shows a login dialog and drives one login round trip. The login button checks the two text
 * fields, starts the button's animation and passes the credentials to a TabMeViewModel. That view
 * model's fetchResult LiveData later reports the outcome. The observer set up in onCreateView
 * turns a success into closing the dialog and running the caller's callback, and an error into
 * stopping the animation and showing the message. The register and forgot-password buttons only
 * start their own activities and leave the dialog open.
 */
package com.telnolix.popyard.space

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.FragmentLoginDialogBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.myard.RegisterActivity
import com.telnolix.popyard.space.myard.ResetPasswordActivity
import com.telnolix.popyard.space.myard.TabMeViewModel

/**
 * The callback is held only by this instance; a dialog the framework rebuilds after a
 * configuration change gets none, so a login there only closes it.
 */
class LoginDialogFragment(private val loginCallBack: () -> Unit) : DialogFragment() {

    /**
     * The framework recreates fragments through a no-argument constructor, and this one supplies
     * an empty lambda as the callback.
     */
    constructor() : this({})

    private lateinit var binding: FragmentLoginDialogBinding

    /**
     * The view model is owned by this fragment rather than its activity, so it lives and clears
     * with the dialog. NewInstanceFactory needs TabMeViewModel to have a no-argument constructor.
     * It is first touched in setupObserver.
     */
    private val viewModel: TabMeViewModel by lazy {
        val activity = this

        ViewModelProvider(
            activity,
            ViewModelProvider.NewInstanceFactory()
        )
            .get(TabMeViewModel::class.java)
    }

    companion object {
        const val TAG = "LoginDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = FragmentLoginDialogBinding.inflate(inflater, container, false).apply {
            root.setBackgroundColor(Color.TRANSPARENT)
        }

        setupUI()
        setupObserver()

        return binding.root
    }

    private fun setupUI() {
        binding.loginButton.setOnClickListener { login() }
        binding.registerButton.setOnClickListener { register() }
        binding.forgetButton.setOnClickListener { forgetPassword() }
    }

    private fun setupObserver() {
        // Statuses other than SUCCESS and ERROR fall into the empty branch and change nothing, so
        // the button keeps animating until one of those two arrives.
        viewModel.fetchResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    successHandle()
                }
                Status.ERROR -> {
                    errorHandler(it.message)
                }
                else -> {

                }
            }
        }
    }

    private fun login() {
        hideKeyboard(requireActivity())
        val userName = binding.userNameEditText.text.toString()
        val password = binding.passwordEditText.text.toString()

        // On a failed check the button never starts animating and no request reaches the view
        // model.
        if (!isValidateLogin(userName, password)) {
            return
        }

        binding.loginButton.startAnimation()
        viewModel.login(
            userName,
            password
        )
    }

    /**
     * The username is checked first, so with both fields empty only its note is shown. A value
     * made only of spaces is not empty and passes.
     */
    private fun isValidateLogin(userName: String, password: String): Boolean {
        if (userName.isEmpty()) {
            showNote(i18n(R.string.user_name_is_required_for_login))
            return false
        }
        if (password.isEmpty()) {
            showNote(i18n(R.string.password_is_required_for_login))
            return false
        }
        return true
    }

    private fun successHandle() {
        binding.loginButton.revertAnimation()
        dismiss()
        loginCallBack()
    }

    private fun errorHandler(error: String?) {
        binding.loginButton.revertAnimation()

        showNote(error)
    }

    fun register() {
        RegisterActivity.start(requireContext())
    }

    private fun showNote(message: String?) {
        MyMessage.captainShowNote(requireContext(), message, "Error")
    }

    private fun forgetPassword() {
        ResetPasswordActivity.start(requireContext())
    }
}
