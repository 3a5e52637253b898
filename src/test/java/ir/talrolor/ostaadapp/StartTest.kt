package ir.talrolor.ostaadapp

import ir.talrolor.ostaadapp.activities.SlidesActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunShowsTheIntroThenTheLoginScreen() {
        val host = newHost()
        val intro = host.launch() as SlidesActivity
        // The intro's progress dialog closes when the app-installed ping is answered.
        assertTrue(intro.supportFragmentManager.fragments.none { it.isVisible && it !is agency.tango.materialintroscreen.SlideFragment })
        assertTrue(host.texts().contains("آموزش آنلاین"))
        host.tap("›")
        host.tap("›")
        assertEquals(NewLoginActivity::class.java, host.tap("✓").javaClass)
        // The intro is not shown again on the next start.
        assertEquals(NewLoginActivity::class.java, newHost().launch().javaClass)
    }
}
