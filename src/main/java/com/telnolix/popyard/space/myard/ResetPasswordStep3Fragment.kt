/*
 * Runs the last step of a password reset. It shows the email address the code was sent to, takes
 * the verification code, and sends it through its own TabMeViewModel with the mi and me values
 * from its arguments, which are the keys the step two fragment puts in its bundle. Replies arrive
 * on fetchResult: LOADING animates the go button, ERROR restores it, and SUCCESS is routed by
 * object_name. Every named reply except "redo" shows a note whose callback finishes the hosting
 * activity, while "redo" keeps the screen open so another code can be entered.
 */
package com.telnolix.popyard.space.myard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep3Binding
import com.telnolix.popyard.space.model.Status

class ResetPasswordStep3Fragment: Fragment() {
    private lateinit var binding: FragmentResetPasswordStep3Binding
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TabMeViewModel::class.java]
    }
    /**
     * These are read once in setupInput; an empty mi or me makes resetPasswordVerify do nothing.
     */
    private var mi: String = ""
    private var me: String = ""
    private var email: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordStep3Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupInput()
        setupUI()
        setupObserver()
    }

    private fun setupInput() {
        mi = requireArguments().getString("mi", "")!!
        me = requireArguments().getString("me", "")!!
        // A missing or null eml gives "", and the tip then ends with a bare colon and space.
        email = requireArguments().getString("eml", "")
        val tip = "${getString(R.string.check_email)}: $email"
        binding.tipTextView.text = tip
        binding.goButton.setOnClickListener { resetPasswordVerify() }
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.reset_password)
    }

    private fun setupObserver() {
        // Unlike step two, there is no guard flag here, so every SUCCESS value delivered to the
        // observer is handled.
        viewModel.fetchResult.observe(
            viewLifecycleOwner
        ) {
            when(it.status) {
                Status.SUCCESS -> {
                    successHandler(it.dict)
                }

                Status.LOADING -> {
                    binding.goButton.startAnimation()
                }

                Status.ERROR -> {
                    errorHandler(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * dict["object_name"] is null when the key is absent; null matches no branch and reaches the
     * generic note at the end.
     */
    private fun successHandler(dict: Map<String, String>) {
        binding.goButton.stopAnimation()
        binding.goButton.revertAnimation()

        when(dict["object_name"]) {
            "error" -> {
                val msg = dict.getOrDefault("error", "unknown error")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Error",
                ) {
                    go2Login()
                }
                return
            }
            "warning" -> {
                val msg = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Error",
                ) {
                    go2Login()
                }
                return
            }
            "message" -> {
                val msg = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Info",
                ) {
                    go2Login()
                }
                return
            }
            "done" -> {
                // This is the successful end of the flow: the note is titled "Done", and its
                // callback closes the activity.
                val msg = dict.getOrDefault("notification", "you are done.")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Done",
                ) {
                    go2Login()
                }
                return
            }
            "redo" -> {
                // This branch reads the warning key, not notification as step two does, and passes
                // no callback, so the user can enter another code.
                val msg = dict.getOrDefault("warning", "verification failed")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Error",
                )
                return
            }
        }

        MyMessage.captainShowNote(
            this.requireContext(),
            "unknown error",
            "Error"
        ) { go2Login() }
    }

    /**
     * Returns silently when mi or me is empty, for example when step two's reply lacked them and
     * getString turned the bundled null into "". Only an empty code is rejected; any other text is
     * sent as typed.
     */
    private fun resetPasswordVerify() {
        if(mi == "" || me == "") {
            return
        }

        val code = binding.vcodeTextField.text.toString()
        if (code == "") {
            MyMessage.captainShowNote(
                this.requireContext(),
                getString(R.string.invalid_verification_code),
                "Error"
            )
            return
        }

        viewModel.resetPasswordVerify(
            this.mi,
            this.me,
            code
        )
    }

    /**
     * Ends the animation and re-enables the go button so the code can be sent again. The note has
     * an empty title, and msg may be null.
     */
    private fun errorHandler(
        msg: String?
    ) {
        binding.goButton.stopAnimation()
        binding.goButton.revertAnimation()
        binding.goButton.isEnabled = true
        MyMessage.captainShowNote(
            this.requireContext(),
            msg,
            ""
        )
    }

    /**
     * Finishes the hosting activity, which closes this step together with any earlier step shown
     * in the same activity.
     */
    private fun go2Login() {
        requireActivity().finish()
    }

    companion object {
        const val TAG = "ResetPasswordStep3Fragment"
    }
}
