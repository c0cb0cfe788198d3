/*
 * Shows the account profile and links to the change-password and change-email flows. Once the host
 * activity exists, it wires the two buttons, sets the title, subscribes to the fragment-scoped
 * ProfileViewModel's fetchResult and then asks it to fetch. The profile values do not travel in
 * the result: on a successful result the fields are copied from the shared MyProfileData object. A
 * successful result with a message ends the host activity, while an error only hides the spinner.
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
import com.telnolix.popyard.space.common.MyMessage
import com.telnolix.popyard.space.common.startActivityIndicator
import com.telnolix.popyard.space.common.stopActivityIndicator
import com.telnolix.popyard.space.databinding.FragmentProfileBinding
import com.telnolix.popyard.space.model.Status

class ProfileFragment : Fragment() {

    companion object {
        const val TAG = "ProfileFragment"

        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModelFactory: ViewModelProvider.NewInstanceFactory
    private lateinit var viewModel: ProfileViewModel
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = ViewModelProvider.NewInstanceFactory()
        // The ViewModel is scoped to this fragment, so it and its last posted result survive a
        // configuration change; NewInstanceFactory builds it through its no-argument constructor.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding) {
            changePasswordButton.setOnClickListener {
                changePassword()
            }
            changeEmailButton.setOnClickListener {
                changeEmail()
            }
        }
        // The title, the subscription and the fetch all touch the binding, so they run only after
        // onCreateView has inflated it.
        setupUI()
        setupObserver()
        loadData()
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.profile).uppercase()
    }

    private fun loadData() {
        isLoading = true
        startActivityIndicator(binding.activityImageView, false)
        viewModel.fetch()
    }

    private fun setupData() {
        with(binding) {
            // Each field takes whatever MyProfileData holds right now, so a call made while one of
            // fetch's two requests is still pending shows only the values present at that moment.
            usernameTextField.setText(MyProfileData.username)
            emailTextField.setText(MyProfileData.email)
            sinceTextField.setText(MyProfileData.dateJoin)
            lastLoginTextField.setText(MyProfileData.timeLast)
            noteNumberTextField.setText(MyProfileData.noteNumber)
            postNumberTextField.setText(MyProfileData.postNumber)
            spaceTextField.setText(MyProfileData.space)
        }
    }

    private fun setupObserver() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a late
        // result never touches a binding that is gone.
        viewModel.fetchResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    when {
                        // A successful response carrying a message is treated as a failure
                        result.message.isNotEmpty() -> {
                            MyMessage.showError(requireContext(), result.message, "")
                            // Finishing the activity leaves the whole screen, so the spinner is
                            // not stopped on this path.
                            requireActivity().finish()
                        }
                        else -> {
                            stopActivityIndicator(binding.activityImageView, false)
                            setupData()
                        }
                    }
                }
                // Errors only hide the spinner and show no message; the fields keep any values
                // they already had.
                Status.ERROR -> {
                    stopActivityIndicator(binding.activityImageView, false)
                }
                else -> {
                }
            }
        }
    }

    private fun changePassword() {
        // Both buttons move to the first step of a flow in the navigation graph; those screens are
        // expected to report through this ViewModel's own stream.
        findNavController().navigate(R.id.changePasswordStep1Fragment)
    }

    private fun changeEmail() {
        findNavController().navigate(R.id.changeEmailStep1Fragment)
    }
}
