/*
 * Drives the first step of a password reset. It starts a reset request through the view model as
 * soon as the activity is created, then reacts to each result that fetchResult publishes. A
 * result's "object_name" decides the next move: show a captcha image, open the second step with
 * the response's values, restart the request, or show a note whose callback finishes the activity.
 * The mi and me values from the latest captcha response are stored in fields. They must be present
 * before the next button sends the typed name and code back through the same view model, whose
 * reply returns to the same observer.
 */
package com.telnolix.popyard.space.myard

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.databinding.FragmentResetPasswordStep1Binding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.vendors.GlideApp
import androidx.fragment.app.Fragment

class ResetPasswordStep1Fragment : Fragment() {

    companion object {
        const val TAG = "ResetPasswordFragment"
    }

    private lateinit var binding: FragmentResetPasswordStep1Binding
    private var name = ""
    private var captcha = ""
    /**
     * mi and me are filled only by setupCaptcha and stay empty until a captcha response arrives;
     * resetPasswordCaptcha refuses to send while either is empty.
     */
    private var mi = ""
    private var me = ""
    private var code = ""

    /**
     * Created on first use and scoped to this fragment; NewInstanceFactory builds TabMeViewModel
     * through its no-argument constructor.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TabMeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentResetPasswordStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUI()
        launchRequest() // the 1st resetPassword call
        setupObserver()
    }

    private fun setupUI() {
        requireActivity().setTitle(getString(R.string.do_captcha))
        binding.nextButton.setOnClickListener { resetPasswordCaptcha() }
    }

    private fun launchRequest() {
        viewModel.resetPasswordRequest()
    }

    private fun setupObserver() {
        // Observe Request
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    successHandler(result.dict)
                }
                Status.LOADING -> binding.nextButton.startAnimation()
                Status.ERROR -> {
                    errorHandler(result.message)
                }
                else -> {}
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        binding.nextButton.revertAnimation()
        // For example, {"object_name": "captcha", ...} goes to setupCaptcha, while a missing or
        // unlisted object_name falls to the last branch and shows "unknown error".
        when (dict["object_name"]) {
            "done" -> {
                go2StepII(dict)
            }

            "captcha" -> {
                setupCaptcha(dict)
            }

            "message" -> {
                // Each note branch reads its text from the key named after its type, except
                // "redo", which reads "notification"; a missing key falls back to "unknown error".
                val notification = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(requireContext(), notification, "Info") { go2Login() }
            }

            "warning" -> {
                val notification = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(requireContext(), notification, "Error") { go2Login() }
            }

            "error" -> {
                val notification = dict.getOrDefault("error", "unknown error")
                MyMessage.captainShowNote(requireContext(), notification, "Error") { go2Login() }
            }

            "redo" -> {
                val notification = dict.getOrDefault("notification", "unknown error")
                // Here the callback relaunches the first request instead of leaving the screen.
                MyMessage.captainShowNote(requireContext(), notification, "Error") { go2Redo(dict) }
            }

            else -> {
                MyMessage.captainShowNote(requireContext(), "unknown error", "Error") { go2Login() }
            }
        }
    }

    private fun errorHandler(myError: String) {
        MyMessage.captainShowNote(requireContext(), myError, "Error") { go2Login() }
    }

    private fun setupCaptcha(dict: Map<String, String>) {
        mi = dict.getOrDefault("mi", "")
        me = dict.getOrDefault("me", "")
        captcha = dict.getOrDefault("captcha", "")

        // The fields are already overwritten when this returns, so a response missing only the
        // captcha still leaves mi and me set, while one missing mi or me makes the next button
        // stop with unknown_error.
        if ((mi == "") or (me == "") or (captcha == "")) return

        GlideApp.with(this).load(captcha)
            .placeholder(R.drawable.dog_running_small)
            .into(binding.captchaImage)
        // The safe cast yields null for a drawable that is not an AnimationDrawable, and start is
        // then skipped.
        val frameAnimation = binding.captchaImage.drawable as? AnimationDrawable
        frameAnimation?.start()
    }

    private fun resetPasswordCaptcha() {
        name = binding.nameTextField.text.toString()
        // Only the code is trimmed, so " ab12 " becomes "ab12" and passes the length check, while
        // spaces in the name count toward its length.
        code = binding.codeTextField.text.toString().trim()
        if (name.isEmpty()) {
            val notification = getString(R.string.id_is_empty)
            MyMessage.captainShowNote(requireContext(), notification, "Error")
            return
        }
        // Checks run in order (empty name, name under 4 characters, code not exactly 4, missing mi
        // or me); the first failure shows a note without a callback and sends nothing.
        if (name.length < 4) {
            val notification = getString(R.string.id_is_wrong)
            MyMessage.captainShowNote(requireContext(), notification, "Error")
            return
        }
        if (code.length != 4) {
            val notification = getString(R.string.unlike_captcha_code)
            MyMessage.captainShowNote(requireContext(), notification, "Error")
            return
        }
        if ((mi == "") or (me == "")) {
            val notification = getString(R.string.unknown_error)
            MyMessage.captainShowNote(requireContext(), notification, "Error")
            return
        }
        // The reply comes back through fetchResult and is handled again by successHandler.
        viewModel.resetPasswordCaptcha(name, mi, me, code)
    }

    private fun go2StepII(dict: Map<String, String>) {
        // "object_name" is fixed to "captcha" and "r" to "0"; the other values are copied from the
        // response and are null when a key is absent.
        findNavController().navigate(
            R.id.resetPasswordStep2Fragment, bundleOf(
                "object_name" to "captcha",
                "me" to dict["me"],
                "mi" to dict["mi"],
                "lan" to dict["lan"],
                "r" to "0",
                "op" to dict["op"]
            )
        )
    }

    private fun go2Redo(dict: Map<String, String>) {
        launchRequest()
    }

    private fun go2Login() {
        // Leaving for login means finishing the hosting activity, not navigating inside this
        // graph.
        requireActivity().finish()
    }
}
