/*
 * Checks that the generated view-binding classes can inflate their layouts. It builds a binding
 * class name from each R.layout field name and keeps only the names whose class loads. It then
 * calls each class's static inflate by reflection, into a throwaway FrameLayout inside a resumed
 * AppCompatActivity. Every failure is collected, so a single run reports all broken layouts
 * together.
 */
package com.telrilor.library.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.telrilor.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayoutUnderTheAppTheme() {
        // One binding class per layout that has one, named after it: item_course_tab -> ItemCourseTabBinding
        val names = R.layout::class.java.fields.map { field ->
            field.name.split("_").joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
        }.filter { name ->
            runCatching { Class.forName("com.telrilor.library.databinding.$name") }.isSuccess
        }
        // Pins the number of bindings found, so a layout renamed out of step with its binding, or
        // a lost binding class, fails here instead of quietly dropping out of the check.
        assertEquals(88, names.size)
        // An activity of the app theme hosts them, as fragment_journey_detail holds a map fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        // Sorting gives the failure message a stable order. A failing inflate becomes its name
        // plus the exception it threw, and a success becomes null, which mapNotNull drops.
        val failures = names.sorted().mapNotNull { name ->
            try {
                Class.forName("com.telrilor.library.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(inflater.context), false)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
