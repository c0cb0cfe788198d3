/*
 * Shows a captcha image for a pending registration and sends the typed answer through the shared
 * view model. setupInput copies the bundle arguments into fields, including a captcha map holding
 * the image URL and the "me" and "mi" values. setupCaptcha reads that map, so setupInput must run
 * first. The register button gets its click handler only once a non-empty captcha URL is present,
 * and pressing it leads to registerCaptcha. Replies come back through fetchResult and are routed
 * on "object_name": a failed match swaps in a new captcha and reloads the image, while most other
 * outcomes close the activity.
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
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.FragmentRegisterCheckBinding
import com.telnolix.popyard.space.model.Status
import com.telnolix.popyard.space.vendors.GlideApp

class RegisterCheckFragment : Fragment() {
    private lateinit var binding:FragmentRegisterCheckBinding
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabMeViewModel::class.java)
    }
    private var user = ""
    private var email = ""
    private var password = ""
    private var code = ""
    /**
     * Filled by setupInput and replaced on each "captcha_failed" reply; reading it before
     * setupInput runs throws because it is lateinit.
     */
    private lateinit var captchaDict: Map<String, String>
    companion object {
        const val TAG = "RegisterCheckFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: setupUI needs captchaDict from setupInput, and setupObserver needs
     * viewLifecycleOwner, which exists once onCreateView has returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupInput()
        setupUI()
        setupObserver()
    }

    private fun setupInput() {
        user = requireArguments().getString("user", "")
        email = requireArguments().getString("email", "")
        password = requireArguments().getString("password", "")
        captchaDict = mapOf (
            "captcha" to requireArguments().getString("captcha", ""),
            "me" to requireArguments().getString("me", ""),
            "mi" to requireArguments().getString("mi", ""),
        )
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.do_captcha)
        setupCaptcha()
    }

    private fun checkCaptcha() {
        val mi = captchaDict.getOrDefault("mi","")
        val me = captchaDict.getOrDefault("me", "")
        // Both values are needed by registerCaptcha; if either is missing, a generic note is shown
        // and nothing is sent.
        if (mi == "" || me == "") {
            MyMessage.captainShowNote(requireContext(), "unknown error", "Type")
            return
        }
        code = binding.captchaTextField.text.toString()
        if (code.isEmpty()) {
            MyMessage.captainShowNote(
                requireContext(),
                getString(R.string.unlike_captcha_code),
                "Type",
            )
            return
        }
        // Stays disabled while the request is pending; the "error" branch, registerCheckError and
        // setupCaptcha turn it back on.
        binding.captchaTextField.isEnabled = false
        viewModel.registerCaptcha(mi, me, code)
    }

    private fun setupObserver() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed;
        // statuses other than SUCCESS and ERROR are ignored.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    successHandler(result.dict)
                }
                Status.ERROR -> {
                    registerCheckError(result.message)
                }
                else -> { }
            }
        }
    }

    private fun successHandler(dict: Map<String, String>) {
        binding.registerGoButton.stopAnimation()
        binding.registerGoButton.revertAnimation()
        // For example,
        // {"object_name":"captcha_failed","error":"failed_to_match","captcha":url,...} replaces
        // the map, shows the localized wrong-captcha note, and reloads the image when the note is
        // dismissed.
        when (dict["object_name"]) {
            "captcha_done" -> {
                val notification = dict.getOrDefault("notification", "Please check email")
                MyMessage.captainShowNote(requireContext(), notification, "CheckEmail") {
                    go2Login()
                }
            }
            "captcha_failed" -> {
                var error = dict.getOrDefault("error", "unknown error")
                // The server sends a fresh captcha with the failure
                captchaDict = mapOf (
                    "captcha" to dict.getOrDefault("captcha", ""),
                    "me" to dict.getOrDefault("me", ""),
                    "mi" to dict.getOrDefault("mi", ""),
                )
                if (error == "failed_to_match") {
                    error = i18n(R.string.wrong_captcha)
                    val description = i18n(R.string.please_try_it_again)
                    MyMessage.captainShowNote(requireContext(), error, description, "Error") {
                        setupCaptcha()
                    }
                } else {
                    MyMessage.captainShowNote(requireContext(), error, "Error") {
                        setupCaptcha()
                    }
                }
            }
            "error" -> {
                val error = dict.getOrDefault("error", "unknown error")
                MyMessage.captainShowNote(requireContext(), error, "Error")
                // Unlike the other branches, this keeps the screen open and lets the user retry
                // the same captcha.
                binding.captchaTextField.isEnabled = true
            }
            "message" -> {
                val error = dict.getOrDefault("message", "unknown error")
                MyMessage.captainShowNote(requireContext(), error, "Info") {
                    go2Login()
                }
            }
            "warning" -> {
                val error = dict.getOrDefault("warning", "unknown error")
                MyMessage.captainShowNote(requireContext(), error, "Error") {
                    go2Login()
                }
            }
            else -> {
                MyMessage.captainShowNote(requireContext(), "unknown error", "Error") {
                    go2Login()
                }
            }
        }
    }

    private fun registerCheckError(error: String) {
        binding.registerGoButton.revertAnimation()
        binding.captchaTextField.isEnabled = true
        // Only "failed_to_match" produces a message; any other error just resets the button and
        // the field.
        if (error.isNotEmpty()) {
            if (error == "failed_to_match") {
                val msg = i18n(R.string.wrong_captcha)
                val description = i18n(R.string.please_try_it_again)
                MyMessage.showError(requireContext(), description, msg)
            }
        }
    }

    private fun setupCaptcha() {
        val url = captchaDict["captcha"]
        if (url != null && url != "") {
            loadCaptchaImage(url)
            binding.captchaTextField.isEnabled = true
            binding.registerGoButton.setOnClickListener {
                checkCaptcha()
            }
        } else {
            MyMessage.captainShowNote(requireContext(), "unknown error", "Error")
        }
        // Cleared in both branches, so an earlier answer is never sent again against a new image.
        binding.captchaTextField.setText("")
    }

    private fun loadCaptchaImage(imageUrl: String) {
        if (imageUrl.isEmpty()) {
            return
        }
        val imageView = binding.myImageView
        // The load is bound to this fragment, so it is cancelled with the fragment's lifecycle;
        // the placeholder shows until the image arrives.
        GlideApp.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.dog_running_small) // Placeholder image
            .into(imageView)
    }

    private fun go2Login() {
        // Ends the host activity instead of navigating to another screen.
        requireActivity().finish()
    }
}
