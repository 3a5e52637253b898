package ir.talrolor.ostaadapp

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /** Each binding class inflates its layout: a missing or wrongly typed view throws. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(FullAppCompatActivity::class.java).setup().get()
        val names = File("src/main/java/ir/talrolor/ostaadapp/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in names.sorted()) {
            val inflate = Class.forName("ir.talrolor.ostaadapp.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            try {
                inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false)
            } catch (e: Exception) {
                throw AssertionError(name, e.cause ?: e)
            }
        }
    }
}
