package ir.talrolor.ostaadapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: starts the activities the app asks for,
 * runs the main looper while replies arrive, passes a person's taps and typing on, prints each
 * screen's class and visible texts and saves a PNG of it under target/screens.
 */
class AppHost(private val print: Boolean = true) {
    val app = RuntimeEnvironment.getApplication() as MyApplication
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    private var shots = 0
    val external = ArrayList<Intent>()

    init {
        freshProcess()
        // As on Android, a spinner reports a selection once laid out, with its selected view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The device's own part: Android gives every install an ANDROID_ID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c7d2b9f4e61")
        // Retrofit hands its replies to the main thread when it sees Android's VM, as on a device.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
    }

    val current: Activity get() = stack.last().get()

    /** Starts the manifest's launcher activity, as Android does. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts [intent]'s activity on top of the current one, then follows the app from there. */
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As on Android, a screen already stopped is not paused again.
        stack.lastOrNull()?.let { if (!it.get().isFinishing && it !in stopped) { it.pause().stop(); stopped.add(it) } }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        return follow()
    }

    /**
     * Runs the main looper until the app is quiet and shows the screen; then closes the activities
     * that finished and opens the one the app started, or brings back the one below.
     */
    fun follow(): Activity {
        settle()
        show()
        stack.filter { it.get().isFinishing }.forEach {
            (if (stopped.remove(it)) it else it.pause().stop()).destroy()
            stack.remove(it)
        }
        var next = shadowOf(app).nextStartedActivity
        while (next != null && next.component?.packageName != app.packageName) {
            external.add(next)
            if (print) println("[outside the app] $next")
            next = shadowOf(app).nextStartedActivity
        }
        if (next != null) return start(next)
        val top = stack.lastOrNull() ?: error("The app closed its last screen")
        if (stopped.remove(top)) {
            top.restart().resume().visible()
            return follow()
        }
        return current
    }

    /** Runs due main-looper work, moving its clock with real time, until nothing ran for [quietMs]. */
    fun settle(quietMs: Long = 1200, capMs: Long = 12000) {
        val looper = shadowOf(Looper.getMainLooper())
        val begin = System.currentTimeMillis()
        var last = begin
        while (System.currentTimeMillis() - begin < capMs) {
            if (!looper.isIdle) {
                looper.idle()
                last = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - last > quietMs) break
            Thread.sleep(25)
            looper.idleFor(Duration.ofMillis(25))
        }
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The shown texts of the current screen and of its open dialogs. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        val roots = listOf(current.window.decorView) + dialogs().mapNotNull { it.window?.decorView }
        roots.forEach { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView) {
            val t = if (v.text.isNullOrEmpty() && v is EditText) v.hint else v.text
            if (!t.isNullOrBlank()) out.add(t.toString().trim())
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Prints the screen and saves its picture. */
    fun show() {
        if (!print) return
        val name = current.javaClass.simpleName
        println("== $name")
        texts().forEach { println("   $it") }
        val root = current.window.decorView
        val w = root.width.takeIf { it > 0 } ?: return
        val h = root.height.takeIf { it > 0 } ?: return
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dialogs().mapNotNull { it.window?.decorView }.filter { it.width > 0 }.forEach { d ->
            val c = Canvas(bitmap)
            c.translate(((w - d.width) / 2).toFloat(), ((h - d.height) / 2).toFloat())
            d.draw(c)
        }
        val dir = File("target/screens").apply { mkdirs() }
        FileOutputStream(File(dir, "%02d-%s.png".format(++shots, name))).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun roots(): List<View> = dialogs().mapNotNull { it.window?.decorView }.reversed() + current.window.decorView

    /** The shown view with this text (a dialog's first), or with this resource id name. */
    fun view(label: String): View {
        val id = app.resources.getIdentifier(label, "id", app.packageName)
        for (r in roots()) {
            find(r) { it is TextView && it.text?.toString()?.trim() == label }?.let { return it }
            if (id != 0) find(r) { it.id == id }?.let { return it }
        }
        for (r in roots()) find(r) { it is TextView && it.text?.contains(label) == true }?.let { return it }
        error("No shown view \"$label\" on ${current.javaClass.simpleName}: ${texts()}")
    }

    /** Taps a view as a person would: the view itself, its list row, or its nearest clickable parent. */
    fun tap(label: String): Activity {
        var v: View? = view(label)
        while (v != null && !v.isClickable) {
            val list = v.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(v)
                list.performItemClick(v, position, list.getItemIdAtPosition(position))
                return follow()
            }
            v = v.parent as? View
        }
        (v ?: view(label)).performClick()
        return follow()
    }

    fun type(field: String, text: String): Activity {
        (view(field) as EditText).setText(text)
        return follow()
    }

    /** Picks an item of the options menu (or the home button) by its id name. */
    fun menu(idName: String): Activity {
        val id = if (idName == "home") android.R.id.home else app.resources.getIdentifier(idName, "id", app.packageName)
        current.onOptionsItemSelected(RoboMenuItem(id))
        return follow()
    }

    fun back(): Activity {
        val d = dialogs().lastOrNull()
        if (d != null) d.onBackPressed() else current.onBackPressed()
        return follow()
    }

    companion object {
        /**
         * Each run is a new process for the app: Robolectric keeps one class loader for many runs,
         * so the process-wide singletons and flags go back to what a starting process has.
         */
        fun freshProcess() {
            fun set(cls: String, field: String, value: Any?) =
                Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, value)
            (Class.forName("ir.talrolor.ostaadapp.room.AppRoomDatabase").getDeclaredField("INSTANCE")
                .apply { isAccessible = true }.get(null) as? androidx.room.RoomDatabase)?.close()
            set("ir.talrolor.ostaadapp.room.AppRoomDatabase", "INSTANCE", null)
            set("ir.talrolor.ostaadapp.MyApplication", "appPreferenceInstance", null)
            set("ir.talrolor.ostaadapp.utils.AppPreference", "instance", null)
            set("ir.talrolor.ostaadapp.activities.reminder.DAO", "instance", null)
            set("dm.audiostreamer.AudioStreamingManager", "instance", null)
            set("ir.talrolor.ostaadapp.activities.MainActivity", "isPremium", false)
            set("ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity", "listActivity", null)
            set("com.farsitel.bazaar.billing.BazaarBilling", "ownedPurchase", null)
            ir.talrolor.ostaadapp.utils.Constants.CURRENT_PAYMENT = "general"
            set("androidx.appcompat.app.AppCompatDelegate", "sDefaultNightMode", androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }
}
