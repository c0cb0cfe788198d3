/*
 * Hosts the "my yard" tab. On view creation it marks this tab as the selected bottom tab, sets the
 * activity title, and fills its child container with either the login screen or the yard screen,
 * based on TabMeManager.isLogin. The two public change methods swap between those screens later.
 */
package com.telnolix.popyard.space.myard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.databinding.FragmentTabMeBinding
import com.telnolix.popyard.space.model.PopYardManager

class TabMeFragment : Fragment() {
    private lateinit var binding : FragmentTabMeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_myard
        setupUI()
        binding = FragmentTabMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupUI() {
        requireActivity().title = getString(R.string.myard).uppercase()

        // Login state is read only when the view is created, so a later login or logout must call
        // one of the change methods to switch screens.
        if(TabMeManager.isLogin) {
            changeToMyYardFragment()
        } else {
            changeToLoginFragment()
        }
    }

    fun changeToLoginFragment() {
        childFragmentManager.beginTransaction().replace(R.id.tab_me_container, LoginFragment()).commit()
    }

    fun changeToMyYardFragment() {
        childFragmentManager.beginTransaction().replace(R.id.tab_me_container, MyardFragment()).commit()
    }

}
