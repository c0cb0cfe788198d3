/*
 * Login screen that checks the typed user name and password locally, then calls
 * TabMeViewModel.login and reacts to the fetchResult LiveData it observes. On success it asks the
 * parent fragment, when that is a TabMeFragment, to switch to the MyYard view. On error it resets
 * the animated login button and shows the message. The other buttons only open the registration,
 * password reset, about, contact, privacy and terms screens.
 */
package com.telnolix.popyard.space.myard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.FragmentLoginBinding
import com.telnolix.popyard.space.model.Status
import java.util.Locale

class LoginFragment : Fragment() {

    private lateinit var binding: FragmentLoginBinding
    /**
     * Created lazily on first use and scoped to this fragment, not to the parent or the activity.
     * NewInstanceFactory needs TabMeViewModel to have a no-argument constructor.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabMeViewModel::class.java)
    }

    companion object{
        private const val TAG = "LoginFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Locale.ROOT keeps the upper-casing independent of the device language.
        requireActivity().title = getString(R.string.login).uppercase(Locale.ROOT)

        binding.loginButton.setOnClickListener { login() }
        binding.registerButton.setOnClickListener { register() }
        binding.forgetButton.setOnClickListener { forgetPassword() }
        binding.aboutButton.setOnClickListener { showAbout() }
        binding.privacyButton.setOnClickListener { showPrivacy() }
        binding.serviceButton.setOnClickListener { showTerms() }
        binding.contactButton.setOnClickListener{ showContact()}

        setupObserver()
    }


    private fun setupObserver() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view never gets two observers.
        viewModel.fetchResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    changeToMyYardFragment()
                }
                Status.LOADING -> {
                    binding.loginButton.stopAnimation()
                }
                Status.ERROR -> {
                    loginError(it.message)
                }

                else -> {}
            }
        }
    }

    fun register() {
        RegisterActivity.start(requireContext())
    }

    private fun forgetPassword(){
        ResetPasswordActivity.start(requireContext())
    }

    private fun showAbout(){
        startActivity(Intent(context, MyAboutActivity::class.java))
    }

    private fun showPrivacy(){
        val privacyIntent = Intent(context, TermsAndPolicyActivity::class.java)
        // Privacy and terms open the same activity. Only this "indicator" extra differs: "Privacy"
        // here, and "Terms" in showTerms.
        privacyIntent.putExtra("indicator","Privacy")
        startActivity(privacyIntent)
    }

    private fun showTerms(){
        val termsIntent = Intent(context, TermsAndPolicyActivity::class.java)
        termsIntent.putExtra("indicator","Terms")
        startActivity(termsIntent)
    }

    private fun showContact(){
        startActivity(Intent(context, MyContactActivity::class.java))
    }

    /**
     * Stops at the first failing check and shows one error note. For example, "abc" is rejected as
     * a wrong user name because it is shorter than 4 characters. The password is only checked for
     * being non-empty.
     */
    private fun isValidateLogin(userName: String, password: String): Boolean {

        if (userName.isEmpty()) {
            MyMessage.captainShowNote(requireContext(), i18n(R.string.user_name_is_required_for_login), "Error")
            return false
        } else if (userName.length < 4) {
            MyMessage.captainShowNote(requireContext(), i18n(R.string.wrong_user_name), "Error")
            return false
        }

        if (password.isEmpty()) {
            MyMessage.captainShowNote(requireContext(), i18n(R.string.password_is_required_for_login), "Error")
            return false
        }

        return true

    }

    private fun login() {

        hideKeyboard(requireActivity())

        val userName = binding.userNameEditText.text.toString()
        val password = binding.passwordEditText.text.toString()

        // When validation fails, nothing is sent and the button stays idle; the note has already
        // been shown.
        if (isValidateLogin(userName, password)) {

            binding.loginButton.startAnimation()

            viewModel.login(userName, password)

        }
    }

    /**
     * The safe cast makes this a no-op when the fragment is not hosted by a TabMeFragment.
     */
    private fun changeToMyYardFragment() {
        (parentFragment as? TabMeFragment)?.changeToMyYardFragment()
    }

    /**
     * The button is always stopped and reverted so the user can retry. An empty message resets the
     * button without showing an error.
     */
    private fun loginError(error: String) {

        binding.loginButton.stopAnimation()
        binding.loginButton.revertAnimation()

        if (error.isNotEmpty()) {
            MyMessage.showError(requireContext(), error)
        }
    }

}
