/*
 * Robolectric tests of the app's first start over the replacement server. On a first launch the
 * intro slides are shown, and tapping the next button through them reaches the login screen. A
 * second host made afterwards opens straight to login, so the first-run flag survives from one
 * host to the next. The second test removes the active network before launching and checks that no
 * DelayedProgressDialog fragment is left.
 */
package ir.talrolor.ostaadapp

import android.net.ConnectivityManager
import ir.talrolor.ostaadapp.activities.SlidesActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunShowsTheIntroThenTheLoginScreen() {
        val host = newHost()
        // A fresh server and host must open on the intro, so the cast fails at once if the
        // first-run state was not reset.
        val intro = host.launch() as SlidesActivity
        // The intro's progress dialog closes when the app-installed ping is answered.
        assertTrue(intro.supportFragmentManager.fragments.none { it.isVisible && it !is agency.tango.materialintroscreen.SlideFragment })
        assertTrue(host.texts().contains("آموزش آنلاین"))
        // The intro's next button reads "›" until the last of the three slides, where it reads
        // "✓"; that tap finishes the intro, and tap returns the activity then shown.
        host.tap("›")
        host.tap("›")
        assertEquals(NewLoginActivity::class.java, host.tap("✓").javaClass)
        // The intro is not shown again on the next start.
        assertEquals(NewLoginActivity::class.java, newHost().launch().javaClass)
    }

    @Test
    fun anOfflineFirstRunStillClosesTheIntroProgress() {
        val host = newHost()
        // With a null active network the connectivity shadow reports no connection, so the launch
        // below runs offline.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val intro = host.launch() as SlidesActivity
        assertTrue(intro.supportFragmentManager.fragments.none { it is DelayedProgressDialog })
    }
}
