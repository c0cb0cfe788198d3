/*
 * Hosts the bottom-tab navigation screen and runs app-wide setup when created. It restores the
 * read list, calls the Beacons schedulers, resets and sets up both AdMob managers and applies the
 * locale before inflating the layout. The bottom bar is bound to the nav controller and then moved
 * to the tab saved in PopYardManager. A single toolbar item opens LanguageSelectFragment, and
 * changeLanguage restarts this activity. The read list is saved on every pause.
 */
package com.telnolix.popyard.space

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnolix.popyard.space.admob.AdMobManagerForDetail
import com.telnolix.popyard.space.admob.AdMobManagerForList
import com.telnolix.popyard.space.common.MyReadListManager
import com.telnolix.popyard.space.databinding.ActivityMainBinding
import com.telnolix.popyard.space.model.PopYardManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    companion object {
        /**
         * Set at the end of each onCreate, so it refers to the most recently created instance and
         * is null before any exists.
         */
        var defaultInstance: MainActivity? = null

        fun gotoHome(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before
            // MainActivity starts, so it ends up as the only one. NEW_TASK also lets a
            // non-activity context start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Throws if the system passes a null context. The context returned by setLocaleLanguage
        // becomes the base from which this activity's resources are read.
        super.attachBaseContext(PopYardManager.setLocaleLanguage(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyReadListManager.restore(this)
        Beacons.scheduleAutoLogin(this)
        Beacons.scheduleGeoCookies(this)
        AdMobManagerForList.resetNativeList()
        AdMobManagerForDetail.resetNativeList()
        AdMobManagerForList.setupAdMob(this)
        AdMobManagerForDetail.setupAdMob(this)
        PopYardManager.setLocaleLanguage(this)
        // Read before setContentView: the graph's start destination (the news tab) overwrites it.
        val lastBottomTab = PopYardManager.currentBottomTabSelectedID

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.infoToolbar)
        val navView: BottomNavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment)
        navView.setupWithNavController(navController)
        navView.selectedItemId = lastBottomTab
        defaultInstance = this
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.clear()
        menu?.add(Menu.NONE,2, Menu.NONE, "")
            ?.setIcon(PopYardManager.currentLanguageIcon)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Returns true for every item, so selections other than id 2 are consumed without any action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            2 -> {
                selectLanguageOrCategory()
            }
        }
        return true
    }

    private fun selectLanguageOrCategory() {
        val langFrag = LanguageSelectFragment()
        supportFragmentManager.beginTransaction()
            .apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // show adds the dialog to this transaction and commits it, so the fade transition
                // has to be set before this call.
                langFrag.show(this, "df")
            }
    }

    fun changeLanguage() {
        reloadAll()
    }

    /**
     * Reuses this activity's own intent. The zero transitions on both the finish and the start
     * suppress the exit and entry animations, and the new instance applies the locale again in
     * attachBaseContext.
     */
    private fun reloadAll() {
        overridePendingTransition(0, 0)
        val intent = intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()

        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()

        MyReadListManager.save(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
