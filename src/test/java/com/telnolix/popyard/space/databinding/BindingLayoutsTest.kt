/*
 * Runs once for every layout key in the data-binding mapper's generated lookup. The keys are read
 * by reflection from its private sKeys map and sorted so the case names are stable. Each case
 * inflates its layout in an AppCompatActivity with the app theme, switching to landscape
 * qualifiers for layout-land keys. It then checks the generated class name and that every public
 * instance field of the binding base class is non-null.
 */
package com.telnolix.popyard.space.databinding

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telnolix.popyard.space.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Every layout the data-binding mapper knows inflates into its binding class, with each mapped view found. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val tag: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun tags(): List<Array<Any>> {
            val lookup = Class.forName("com.telnolix.popyard.space.DataBinderMapperImpl\$InnerLayoutIdLookup")
            @Suppress("UNCHECKED_CAST")
            val keys = lookup.getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>
            // Each key becomes one parameter array, and name = "{0}" uses it as the case name.
            return keys.keys.sorted().map { arrayOf<Any>(it) }
        }
    }

    @Test
    fun inflatesWithEveryMappedView() {
        val land = tag.startsWith("layout-land/")
        // +land adds landscape to the current qualifiers, so getIdentifier and inflation pick the
        // layout-land variant.
        if (land) RuntimeEnvironment.setQualifiers("+land")
        // For example, layout-land/fragment_video_tab_0 gives fragment_video_tab.
        val name = tag.substringAfter('/').removeSuffix("_0")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val layoutId = activity.resources.getIdentifier(name, "layout", activity.packageName)
        val binding: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, layoutId, FrameLayout(activity), false)

        // fragment_video_tab becomes FragmentVideoTabBinding, and the inflated class must be
        // FragmentVideoTabBindingImpl, or FragmentVideoTabBindingLandImpl for the landscape key.
        val base = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
        assertEquals(base + if (land) "LandImpl" else "Impl", binding.javaClass.simpleName)
        // The mapped view fields are declared on the generated superclass, not on the Impl class,
        // so they are read from there.
        val fields = binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
        for (field in fields) assertNotNull("$tag: ${field.name}", field.get(binding))
    }
}
