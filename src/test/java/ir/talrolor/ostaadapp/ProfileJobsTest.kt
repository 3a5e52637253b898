/*
 * Holds the helpers homeAfterSignIn and openProfileTab, which ReminderJobsTest also uses, and
 * tests of the profile tab. The tests check the shown user data and points, that each menu item
 * opens its screen, that night mode survives a new process, the FAQ screen online and offline, the
 * contact screen's dial and mail intents, and the pages shown by terms and about. Each test starts
 * from a new host and either signs in or only passes the intro.
 */
package ir.talrolor.ostaadapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ir.talrolor.ostaadapp.activities.ContactUsActivity
import ir.talrolor.ostaadapp.activities.FAQActivity
import ir.talrolor.ostaadapp.activities.SupportActivity
import ir.talrolor.ostaadapp.activities.WebViewerActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import ir.talrolor.ostaadapp.activities.reminder.ReminderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new user signs in and closes the non-premium dialog: the home tab. */
internal fun AppHost.homeAfterSignIn(): Activity {
    signIn()
    // tap returns the activity shown after the dialog closes, which is the home tab.
    return tap("الان نه!")
}

internal fun AppHost.openProfileTab(): Activity {
    homeAfterSignIn()
    // Signs in first, so the profile tab shows a user's data.
    return tap("navigation_profile")
}

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Test
    fun profileShowsUserAndPointsOpensEachMenuScreenAndKeepsNightMode() {
        val host = newHost()
        host.openProfileTab()
        // The action bar title is the app name, read from resources rather than written out.
        assertEquals(host.app.getString(R.string.app_name), (host.current as AppCompatActivity).supportActionBar!!.title)
        assertTrue(host.texts().containsAll(listOf("Ali", "09121234567", "0 امتیاز")))
        // Maps each menu label to the screen it must open; terms and about both open
        // WebViewerActivity.
        mapOf(
            "خرید اشتراک" to GeneralPaymentActivity::class.java,
            "یادآور" to ReminderActivity::class.java, "شرایط استفاده" to WebViewerActivity::class.java,
            "درخواست پشتیبانی" to SupportActivity::class.java, "تماس با ما" to ContactUsActivity::class.java,
            "سوالات متداول" to FAQActivity::class.java, "درباره ی استاد اپ" to WebViewerActivity::class.java
        ).forEach { (item, screen) ->
            assertEquals(item, screen, host.tap(item).javaClass)
            // Going back returns to the profile tab before the next item is tapped.
            host.back()
        }
        host.tap("night_mode_toggle")
        // The default night mode is process-wide AppCompatDelegate state, so the toggle shows up
        // there.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A new process starts in the default mode; the splash screen applies the stored one.
        newHost().launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun faqShowsQuestionsAndAnswersAndTellsWhenOffline() {
        val host = newHost()
        host.openProfileTab()
        host.tap("سوالات متداول")
        assertTrue(host.texts().containsAll(listOf("چطور اشتراک تهیه کنم؟", "از منوی پروفایل گزینه خرید اشتراک را بزنید.")))
        host.back()
        // With no active network, the FAQ screen shows the connection error toast instead of a
        // list.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        host.tap("سوالات متداول")
        assertEquals(host.app.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun contactUsShowsTheStoredAddressesAndDialsOrMails() {
        val host = newHost()
        // The contact screen is reached from the intro's support button, with no sign-in.
        host.throughIntro()
        host.tap("support")
        assertTrue(host.texts().containsAll(listOf("021-88001234", "09120000000", "support@tutor.example")))
        host.tap("021-88001234")
        host.tap("09120000000")
        host.tap("support@tutor.example")
        // Destructuring expects at least three external intents, in the order of the three taps.
        val (phone, mobile, mail) = host.external
        // The dial intent's tel: URI keeps only the digits of the shown number, without the dash.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:02188001234"), listOf(phone.action, phone.dataString))
        assertEquals("tel:09120000000", mobile.dataString)
        // The mail tap fires a chooser, and the ACTION_SEND intent it wraps is in EXTRA_INTENT.
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "support@tutor.example"), listOf(send.action, send.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0]))
    }

    @Test
    fun termsAndAboutShowTheirTitleAndPage() {
        val host = newHost()
        host.openProfileTab()
        mapOf(
            "شرایط استفاده" to "https://www.tutor-app.example/itbgadget/itpagebuilder/42-",
            "درباره ی استاد اپ" to "https://tutor-app.example/blog/about-us/"
        ).forEach { (item, url) ->
            val page = host.tap(item)
            assertTrue(host.texts().contains(item))
            // ShadowWebView records the last URL loaded, which must match the item's page exactly.
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            host.back()
        }
    }
}
