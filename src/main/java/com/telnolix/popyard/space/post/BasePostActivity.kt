/*
 * Switches a post area between a bar, an editor and a browser destination through the navigation
 * controller, and resizes the container that hosts them inside a ConstraintLayout to fit each one.
 * Subclasses call the protected goto methods with a fragment inside the nav host, the layout and
 * the container's view ID. Each destination gets the activity's type, from, rootId, postId and
 * descendants fields as arguments, read at call time, so they must be set before navigating.
 * Fragments register themselves through setCurrentActiveFragment when they attach. Opening the
 * editor while TabMeManager.isLogin is false also pops up a login dialog.
 */
package com.telnolix.popyard.space.post

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.TransitionManager
import com.telnolix.popyard.space.LoginDialogFragment
import com.telnolix.popyard.space.R
import com.telnolix.popyard.space.common.dipToPixels
import com.telnolix.popyard.space.common.hideKeyboard
import com.telnolix.popyard.space.myard.TabMeManager

abstract class BasePostActivity: AppCompatActivity(), OnPostOperationsListener {
    companion object {
        private const val TAG = "BasePostActivity"
    }

    /**
     * Holds the most recently attached BasePostFragment, set from its onAttach; it is not cleared
     * here when that fragment detaches.
     */
    var mCurrentActiveFragment: BasePostFragment? = null

    /**
     * Copied into a new bundle on every goto call, so changing them later does not reach a
     * fragment that already received its arguments.
     */
    var type = "forum"
    var from = "TopicList"
    var rootId = 0
    var postId = 0
    var descendants = 0

    protected fun gotoPostEditor(fragment: Fragment, constraintLayout: ConstraintLayout, containerID: Int) {
        // The delayed transition must begin before the constraints are applied below, so that the
        // container's height change is animated rather than jumping.
        TransitionManager.beginDelayedTransition(constraintLayout)
        NavHostFragment.findNavController(fragment).navigate(
            R.id.postEditorFragment,
            bundleOf(
                "type" to type,
                "from" to from,
                "rootId" to rootId,
                "postId" to postId,
                "descendants" to descendants)
        )
        val newConstraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // container's height and leaves every other constraint as it was.
        newConstraintSet.clone(constraintLayout)
        // The editor container gets a fixed height from dipToPixels(this, 210f), truncated to an
        // Int.
        newConstraintSet.constrainHeight(containerID,
            dipToPixels(this, 210f).toInt()
        )
        newConstraintSet.applyTo(constraintLayout)

        //if user not login
        if(!TabMeManager.isLogin) popupLogin()
    }

    /**
     * Shows the login dialog with a fade under the tag "df"; show() adds and commits the given
     * transaction, and the dialog's callback leads to loginCallBack.
     */
    private fun popupLogin(){
        val dialog = LoginDialogFragment ({ loginCallBack() })
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialog.show(transaction, "df")
    }

    protected fun gotoPostBrowse(fragment: Fragment, constraintLayout: ConstraintLayout, containerID: Int) {
        // Unlike gotoPostEditor, the browse and bar paths hide the keyboard before navigating.
        hideKeyboard(this)
        TransitionManager.beginDelayedTransition(constraintLayout)
        NavHostFragment.findNavController(fragment).navigate(
            R.id.postBrowserFragment,
            bundleOf(
                "type" to type,
                "from" to from,
                "rootId" to rootId,
                "postId" to postId,
                "descendants" to descendants)
        )
        val newConstraintSet = ConstraintSet()
        newConstraintSet.clone(constraintLayout)
        // The browser takes 80% of the screen height in pixels, e.g. 2000 px tall gives 1600 px
        // after truncation.
        newConstraintSet.constrainHeight(containerID, (resources.displayMetrics.heightPixels*0.8).toInt())
        newConstraintSet.applyTo(constraintLayout)
    }

    protected fun gotoPostBar(fragment: Fragment, constraintLayout: ConstraintLayout, containerID: Int) {
        hideKeyboard(this)
        TransitionManager.beginDelayedTransition(constraintLayout)
        NavHostFragment.findNavController(fragment).navigate(
            R.id.postBarFragment,
            bundleOf(
                "type" to type,
                "from" to from,
                "rootId" to rootId,
                "postId" to postId,
                "descendants" to descendants)
        )
        val newConstraintSet = ConstraintSet()
        newConstraintSet.clone(constraintLayout)
        // The bar collapses the container to dipToPixels(this, 40f), truncated to an Int.
        newConstraintSet.constrainHeight(containerID, dipToPixels(this, 40f).toInt())
        newConstraintSet.applyTo(constraintLayout)
    }

    override fun setCurrentActiveFragment(fragment: BasePostFragment) {
        this.mCurrentActiveFragment = fragment
    }

    /**
     * Passed to the login dialog as its callback; the body is empty, so the callback causes
     * nothing further here.
     */
    fun loginCallBack(){

    }
}
