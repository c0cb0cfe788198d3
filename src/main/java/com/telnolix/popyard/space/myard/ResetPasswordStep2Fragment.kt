/*
 * Runs the second step of a password reset. The user types a new password twice, the fragment
 * checks it locally, and then sends it through TabMeViewModel together with the mi and me values
 * from its arguments. Replies come back on the view model's fetchResult LiveData: LOADING animates
 * the next button, ERROR restores it, and SUCCESS is routed by the reply's object_name. Only a
 * "done" reply moves on, navigating to the step three fragment with the identifiers the reply
 * carried. The other named replies except "redo", and any unrecognised reply, pass the note a
 * callback that finishes the hosting activity.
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
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep2Binding
import com.telnolix.popyard.space.model.Status

class ResetPasswordStep2Fragment: Fragment() {
    private lateinit var binding: FragmentResetPasswordStep2Binding
    /**
     * Scoped to this fragment as its ViewModelStoreOwner, so the step three fragment gets a
     * separate TabMeViewModel and never sees this screen's fetchResult.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TabMeViewModel::class.java]
    }
    /**
     * Both are filled from the fragment arguments in setupInput and sent unchanged with the new
     * password; they stay empty if the caller passed neither key.
     */
    private var mi: String = ""
    private var me: String = ""
    /**
     * Cleared before each new request and set only when a "done" reply leads to navigation; the
     * SUCCESS branch of the observer checks it.
     */
    private var stepIIIShown = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordStep2Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when these steps touch views, and
     * viewLifecycleOwner is available for setupObserver.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupInput()
        setupUI()
        setupObserver()
    }

    private fun setupInput() {
        // getString with a non-null default returns "" for a missing key or a null value, so the
        // !! does not fire when an argument is absent.
        mi = requireArguments().getString("mi", "")!!
        me = requireArguments().getString("me", "")!!
        // events binding
        binding.nextButton.setOnClickListener { resetPasswordUpdate() }
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.reset_password)
    }


    /**
     * Both fields are read at click time. Nothing is sent unless checkNewPassword passes, and
     * stepIIIShown is cleared first so the reply to this request is handled.
     */
    private fun resetPasswordUpdate() {
        val passwd1 = binding.passwordTextField.text.toString()
        val passwd2 = binding.verifyTextField.text.toString()
        if(checkNewPassword(passwd1, passwd2)) {
            stepIIIShown = false
            viewModel.resetPasswordUpdate(mi, me, passwd1, passwd2)
        }
    }

    /**
     * Checks run in order: empty, then length, then match, stopping at the first failure with a
     * note. For example, "abc1234" fails the length check at 7 characters, and "abcd1234" against
     * "abcd1235" passes the length check but fails the match. An empty second field is caught by
     * the match check.
     */
    private fun checkNewPassword(
        passwd1: String,
        passwd2:String
    ): Boolean {
        if (passwd1.isEmpty()) {
            MyMessage.captainShowNote(
                this.requireContext(),
                getString(R.string.password_is_empty),
                "Error"
            )
            return false
        }

        if (passwd1.length < 8) {
            MyMessage.captainShowNote(
                this.requireContext(),
                getString(R.string.must_be_at_least_8_long),
                "Error"
            )
            return false
        }

        if (passwd1 != passwd2) {
            MyMessage.captainShowNote(
                this.requireContext(),
                getString(R.string.the_passwords_do_not_match),
                "Error"
            )
            return false
        }

        return true
    }

    private fun setupObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view rather than with
        // the fragment.
        viewModel.fetchResult.observe(
            viewLifecycleOwner
        ) {
            when(it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS status only means a reply came back; the reply's object_name still
                    // decides whether the reset went on. A reply already taken to step three is
                    // not handled again when the view is recreated.
                    if (!stepIIIShown) {
                        successHandler(it.dict)
                    }
                }

                Status.LOADING -> {
                    binding.nextButton.startAnimation()
                }

                Status.ERROR -> {
                    errorHandler(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * A reply without object_name yields "", which matches no branch. Every branch returns, so the
     * generic note at the end is reached only for missing or unrecognised names.
     */
    private fun successHandler(dict: Map<String, String>) {
        binding.nextButton.revertAnimation()

        when(dict.getOrDefault("object_name", "")) {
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
                // Set before navigating so that a later redelivery of this same reply is ignored
                // by the observer.
                stepIIIShown = true
                go2StepIII(dict)
                return
            }
            "redo" -> {
                // This is the only named case with no callback, so the activity stays open and the
                // user can edit both fields and press next again.
                val msg = dict.getOrDefault("notification", "unknown error")
                MyMessage.captainShowNote(
                    this.requireContext(),
                    msg,
                    "Error",
                )
                return
            }
        }

        // Any other object_name value is treated as a failure and ends the activity the same way
        // the error branch does.
        MyMessage.captainShowNote(
            this.requireContext(),
            "unknown error",
            "Error"
        ) { go2Login() }
    }

    /**
     * Fully restores the button, ending its animation and re-enabling it, so another attempt can
     * be made. The note has an empty title, and msg may be null.
     */
    private fun errorHandler(
        msg: String?
    ) {
        binding.nextButton.stopAnimation()
        binding.nextButton.revertAnimation()
        binding.nextButton.isEnabled = true
        MyMessage.captainShowNote(
            this.requireContext(),
            msg,
            ""
        )
    }

    /**
     * Keys missing from the reply go into the bundle as null; the step three fragment reads them
     * back with "" defaults.
     */
    private fun go2StepIII(dict: Map<String, String>) {
        val bundle = bundleOf(
            "me" to dict["me"],
            "mi" to dict["mi"],
            "eml" to dict["eml"]
        )
        findNavController().navigate(
            R.id.resetPasswordStep3Fragment,
            bundle
        )
    }

    /**
     * Finishes the hosting activity instead of navigating back, so both reset steps shown in it
     * close together.
     */
    private fun go2Login() {
        requireActivity().finish()
    }

    companion object {
        const val TAG = "ResetPasswordFragment"
    }
}
