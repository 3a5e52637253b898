/*
 * Checks the generated view bindings and three RecyclerView adapters under Robolectric, with a
 * FullAppCompatActivity as the context. One test reflects over every source file in the
 * databinding directory and calls that class's static inflate. The other binds a single holder to
 * two rows in turn, to show that nothing from the first row is carried into the second, and clicks
 * an event that has no link.
 */
package ir.talrolor.ostaadapp

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.adapters.EventsAdapter
import ir.talrolor.ostaadapp.adapters.IndexRowAdapter
import ir.talrolor.ostaadapp.adapters.TeachersListAdapter
import ir.talrolor.ostaadapp.model.CoursesRow
import ir.talrolor.ostaadapp.model.SlideImageModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Each binding class inflates its layout: a missing or wrongly typed view throws. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(FullAppCompatActivity::class.java).setup().get()
        // Names come from the source directory relative to the working directory; each file name
        // without ".java" must be a class in the databinding package.
        val names = File("src/main/java/ir/talrolor/ostaadapp/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names.sorted()) {
            val inflate = Class.forName("ir.talrolor.ostaadapp.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                // A null receiver works because inflate is static; false inflates against the
                // parent without attaching to it.
                inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false)
            } catch (e: Exception) {
                // Reflection wraps the layout's failure in InvocationTargetException, so its cause
                // is rethrown under the binding's name.
                throw AssertionError(name, e.cause ?: e)
            }
        }
    }

    /** A holder bound again to another row shows that row alone; an event without a link opens nothing. */
    @Test
    fun aReusedRowShowsOnlyItsOwnItem() {
        val activity = Robolectric.buildActivity(FullAppCompatActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        fun RecyclerView.Adapter<*>.bound(vararg positions: Int, between: (View) -> Unit = {}): View {
            val adapter = this as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val holder = adapter.createViewHolder(FrameLayout(activity), 0)
            positions.forEach { between(holder.itemView); adapter.bindViewHolder(holder, it) }
            return holder.itemView
        }
        // A course row bound where a categories row was keeps its "more" button.
        val rows = arrayListOf(CoursesRow("دسته بندی ها").apply { type = "categories" }, CoursesRow("دوره های اندروید"))
        // Position 0 is the categories row and 1 is a course row; after both binds, the more
        // button must be visible.
        assertEquals(View.VISIBLE, IndexRowAdapter(activity, rows, ArrayList()) {}.bound(0, 1).findViewById<View>(R.id.row_more).visibility)
        // Reza, who has no photo, is bound where Sara's photo had loaded.
        val teachers = arrayListOf(InstructorModel(1, "Sara", "p/t1.png"), InstructorModel(2, "Reza"))
        // Before each bind, between puts a drawable on the image; the second teacher has no photo
        // path, so binding it must clear that drawable.
        val photo = TeachersListAdapter(activity, teachers).bound(0, 1) { it.findViewById<ImageView>(R.id.teacher_image).setImageDrawable(ColorDrawable(1)) }
        assertNull(photo.findViewById<ImageView>(R.id.teacher_image).drawable)

        // With checkActivities on, starting an activity that no component resolves throws, so the
        // click below passes only if it starts no such activity.
        shadowOf(activity.application).checkActivities(true)
        EventsAdapter(activity, ArrayList()).onItemClicked(SlideImageModel("", "لینک", ""))
    }
}
