/*
 * Shows a login screen that checks the entered user name and password, sends them to
 * TabMeViewModel.login and reacts to its fetchResult. Before onCreate, attachBaseContext swaps in
 * a context set to the saved language. onCreate binds the layout, then wires the buttons and the
 * observer. A success closes the screen, after first showing a note when the cookie status is
 * SUSPENDED or DISABLED. An error stops the login button's animation.
 */
package com.telnolix.popyard.space.myard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.common.i18n
import com.telnolix.popyard.space.databinding.ActivityLoginBinding
import com.telnolix.popyard.space.model.PopYardManager
import com.telnolix.popyard.space.model.Status
import java.util.Locale

class LoginActivity : AppCompatActivity() {

    companion object {
        const val TAG = "LoginActivity"
        fun start(context: Context) {
            context.startActivity( Intent(context, LoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoginBinding

    /**
     * Lazy, so the provider is first queried on use inside onCreate; NewInstanceFactory builds
     * TabMeViewModel through its no-argument constructor.
     */
    private val viewModel: TabMeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TabMeViewModel::class.java)
    }

    override fun attachBaseContext(newBase: Context?) {
        // setLocaleLanguage reloads the saved language from shared preferences and returns a
        // context configured with that locale, so every resource loads in that language; a null
        // base throws here.
        super.attachBaseContext(PopYardManager.setLocaleLanguage(newBase!!));
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupUI and setupObserver, which both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        setSupportActionBar(binding.infoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupUI()
        setupObserver()
    }

    private fun setupUI() {
        // Locale.ROOT keeps the uppercasing independent of the device locale.
        title = getString(R.string.login).uppercase(Locale.ROOT)
        binding.loginButton.setOnClickListener { login() }
        binding.registerButton.setOnClickListener { register() }
        binding.forgetButton.setOnClickListener { forgetPassword() }
    }

    private fun setupObserver() {
        viewModel.fetchResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The note is only informational: finish below runs for every success,
                    // whatever the cookie status.
                    if (TabMeManager.myCookie.status == "SUSPENDED") {
                        val msg = getString(R.string.suspended)
                        MyMessage.captainShowNote(this, msg, "Error")
                    } else if (TabMeManager.myCookie.status == "DISABLED") {
                        val msg = getString(R.string.disabled)
                        MyMessage.captainShowNote(this, msg, "Error")
                    }
                    finish()
                }
                Status.ERROR -> loginError(it.message)
                else -> {}
            }
        }
    }

    fun register() {
        RegisterActivity.start(this)
    }

    private fun forgetPassword() {
        ResetPasswordActivity.start(this)
    }

    /**
     * Fields are checked in order and the first empty one returns false, so at most one error note
     * appears.
     */
    private fun isValidateLogin(userName: String, password: String): Boolean {
        if (userName.isEmpty()) {
            MyMessage.captainShowNote(this, i18n(R.string.user_name_is_required_for_login), "Error")
            return false
        }
        if (password.isEmpty()) {
            MyMessage.captainShowNote(this, i18n(R.string.password_is_required_for_login), "Error")
            return false
        }
        return true
    }

    private fun login() {
        hideKeyboard(this)
        val userName = binding.userNameEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        if (isValidateLogin(userName, password)) {
            // The animation starts only for valid input; loginError reverts it on failure, and
            // success closes the screen.
            binding.loginButton.startAnimation()
            viewModel.login(userName, password)
        }
    }

    private fun loginError(error: String) {
        binding.loginButton.stopAnimation()
        binding.loginButton.revertAnimation()
        // An empty error message still reverts the button but shows no dialog.
        if (error.isNotEmpty()) {
            MyMessage.showError(this, error)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like Back, closing this screen.
        onBackPressed()
        return true
    }
}
