/*
 * Checks a cold start. With "cn" stored as the saved language, the launch intent from the package
 * manager must name SplashScreenActivity, which shows the Chinese logo and then finishes and
 * starts MainActivity. The main activity is built from that started intent. It must show five
 * bottom items with Chinese labels, select the news item and make TabNewsFragment the primary
 * fragment of the navigation host.
 */
package com.telnolix.popyard.space

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnolix.popyard.space.news.TabNewsFragment
import com.telnolix.popyard.space.model.PopYardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @Test
    fun launcherShowsTheSavedLanguagesLogoThenMainWithTheNewsTab() {
        StandIn.start()
        PopYardManager.currentBottomTabSelectedID = R.id.navigation_news // as in a new process
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the preference is in place before the splash reads it.
        app.getSharedPreferences("PopYardManager", Context.MODE_PRIVATE).edit().putString("language", "cn").commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        val logo = splash.findViewById<android.widget.ImageView>(R.id.logoImageView).drawable
        assertEquals(R.drawable.start_footer_cn, shadowOf(logo).createdFromResId)
        // Advances the main looper's clock by two seconds so the splash's timed hand-over runs
        // without real waiting.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val navView = main.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(5, navView.menu.size())
        assertEquals(R.id.navigation_news, navView.selectedItemId)
        assertEquals("新闻", navView.menu.findItem(R.id.navigation_news).title)
        // The tab fragments are children of the NavHostFragment, so the check goes through its
        // child manager.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TabNewsFragment)
    }
}
