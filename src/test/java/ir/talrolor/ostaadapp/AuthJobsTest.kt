/*
 * Drives the app's start-up sync, phone and password sign-in, registration, SMS code, password
 * reset and account-edit flows end to end through AppHost against the replacement server. Each
 * test checks the screen it reaches, the stored preferences and the server's SMS log. Private
 * AppHost extensions chain a person's steps (profile tab, SMS screen, registration, logout), so a
 * test can start from a known screen. Tests that need other server data call serverWith, which
 * sets the stubserver.data property; ownData clears it after the test. Connectivity is switched
 * through Robolectric's ConnectivityManager shadow, and each offline step puts the saved network
 * info back afterwards.
 */
package ir.talrolor.ostaadapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sun.net.httpserver.HttpServer
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.NoConnectionActivity
import ir.talrolor.ostaadapp.activities.SMSVerificationActivity
import ir.talrolor.ostaadapp.activities.account.AccountManagementActivity
import ir.talrolor.ostaadapp.activities.account.NewUserIntroActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.oldAuth.LoginActivity
import ir.talrolor.ostaadapp.activities.oldAuth.RegisterActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.receivers.SMSReceiver
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.Duration

/**
 * Typed into the phone fields and used to look up the last SMS; the phone-login test also types
 * these digits with spaces and expects them stored as this exact value.
 */
private const val PHONE = "09121234567"

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class AuthJobsTest {
    /**
     * A getter, so each assertion reads whatever appPreference MyApplication holds at that moment
     * rather than a value captured when the test object was built.
     */
    private val pref get() = MyApplication.appPreference

    @After fun ownData() {
        // System.clearProperty returns the previous value, so the server is stopped only after a
        // test that ran serverWith; other tests leave the server as it was.
        if (System.clearProperty("stubserver.data") != null) ReplacementServer.stop()
    }

    /** Restarts the server on a copy of its data whose site.json has [from] replaced by [to] (and catalogue.json [cat]'s first by its second). */
    private fun serverWith(from: String, to: String, cat: Pair<String, String>? = null): AppHost {
        ReplacementServer.stop()
        // Each call copies the checked-in data into a fresh temporary directory, so patches from
        // an earlier call never pile up and stubs/server/data itself is never changed.
        val dir = Files.createTempDirectory("site").toFile()
        File("stubs/server/data").copyRecursively(dir)
        // replace changes every occurrence of from; if from is absent the file is written back as
        // it was. For example, "\"DBVersion\":7" to "\"DBVersion\":8" makes the server offer
        // version 8.
        File(dir, "site.json").run { writeText(readText().replace(from, to)) }
        if (cat != null) File(dir, "catalogue.json").run { writeText(readText().replace(cat.first, cat.second)) }
        // ownData clears this property after the test, and that is also when it stops the server.
        System.setProperty("stubserver.data", dir.path)
        return newHost()
    }

    /** The catalogue downloads and imports on a worker thread, which may outlast the host's quiet spell. */
    private fun AppHost.home(screen: Class<*> = MainActivity::class.java): Activity {
        // follow runs at most ten times, and only while current is not an instance of screen; if
        // the screen never comes, the last current is returned and the caller's class assertion
        // fails.
        repeat(10) { if (!screen.isInstance(current)) follow() }
        return current
    }

    /**
     * True while any fragment of the current activity is a DelayedProgressDialog; the cast throws
     * if current is not a FragmentActivity.
     */
    private fun AppHost.busy() = (current as FragmentActivity).supportFragmentManager.fragments.any { it is DelayedProgressDialog }

    /** A person's way to the profile tab, closing the subscription offer on the home screen. */
    private fun AppHost.openProfile() {
        // The offer is tapped only when its text is on screen, because tapping a missing text
        // would fail the step.
        if (texts().contains("الان نه!")) tap("الان نه!")
        tap("navigation_profile")
    }

    /** Phone login, skipping the new user's profile: the SMS code screen. */
    private fun AppHost.toSmsScreen() {
        throughIntro()
        type("login_phone", PHONE)
        tap("login")
        tap("بعدا")
    }

    /** Registration with a password, then the SMS code: the home screen. */
    private fun AppHost.registered() {
        throughIntro()
        tap("old_login")
        tap("register")
        type("register_phone", PHONE)
        type("register_username", "Sara")
        type("register_password", "secret1")
        tap("register")
        // The code is read after the register tap, which is the step that makes the server send
        // it.
        type("user_verification_code", lastSms(PHONE))
        tap("validate")
        // Waits out the catalogue import, so callers of registered carry on from the home screen.
        home()
    }

    private fun AppHost.logout(): Activity {
        openProfile()
        tap("logout")
        // Returns the activity reached after confirming the dialog, which tests compare with the
        // login screen.
        return tap("خارج میشوم!")
    }

    /**
     * Null when the field has no error set; the cast throws if the view is not a TextView.
     */
    private fun error(host: AppHost, field: String) = (host.view(field) as TextView).error?.toString()

    @Test
    fun startUpSyncImportsTheCatalogueThenStartsFromTheStoredHome() {
        val host = newHost()
        host.signIn()
        val main = host.home()
        assertEquals(MainActivity::class.java, main.javaClass)
        // The home extra handed to MainActivity must equal the Home value stored during the sync.
        assertEquals(pref.getString("Home", ""), main.intent.getStringExtra("home"))
        assertEquals("021-88001234", pref.getString("tel", ""))
        assertTrue(pref.getString("Slides", "")!!.contains("firstpage"))
        assertEquals("آموزش مقدماتی اندروید", host.app.repository.getCourse("701").name)
        // The next start opens the home screen from the stored Home, without a download.
        val zip = File(host.app.filesDir, "ostadapp.zip").apply { delete() }
        assertEquals(MainActivity::class.java, newHost().launch().javaClass)
        assertFalse(zip.exists())
        // A newer index with a malformed section opens the error screen and keeps the old version.
        val bad = serverWith("\"DBVersion\":7", "\"DBVersion\":8", "\"ordering\":4," to "\"ordering\":\"4th\",")
        assertEquals(NoConnectionActivity::class.java, bad.run { launch(); home(NoConnectionActivity::class.java) }.javaClass)
        // The failed import leaves the stored version at 7.
        assertEquals(7, pref.getInteger("db_version", 0))
        // A higher DBVersion on the server downloads the catalogue again.
        assertEquals(MainActivity::class.java, serverWith("\"DBVersion\":7", "\"DBVersion\":8").run { launch(); home() }.javaClass)
        // The deleted zip is there again, written by the new download.
        assertTrue(zip.exists())
        assertEquals(8, pref.getInteger("db_version", 0))
    }

    @Test
    fun aNewerAppVersionOnTheServerAsksForTheUpdateAndStays() {
        // The server's Android app version goes one above the data's value, from 1009 to 1010.
        val host = serverWith("\"AppVersion_Android\":1009", "\"AppVersion_Android\":1010")
        assertEquals(SplashActivity::class.java, host.throughIntro().javaClass)
        // After back the update offer is still shown, so the splash cannot be left this way.
        host.back()
        assertTrue(host.texts().contains("دریافت نسخه ی جدید"))
        host.tap("دریافت نسخه ی جدید")
        // single() fails unless the tap started exactly one external intent, and that intent must
        // be ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, host.external.single().action)
    }

    @Test
    fun noConnectionRetryReturnsToTheScreenThatFailed() {
        val host = newHost()
        host.signIn()
        host.home()
        val net = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        // The live network info is saved before it is set to null, so it can be restored after
        // each offline step.
        val online = host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        net.setActiveNetworkInfo(null)
        host.openProfile()
        assertEquals(NoConnectionActivity::class.java, host.tap("ویرایش اطلاعات کاربری").javaClass)
        net.setActiveNetworkInfo(online)
        // Retry goes back to the account screen, which then loads the profile, shown by its name.
        assertEquals(AccountManagementActivity::class.java, host.tap("تلاش مجدد").javaClass)
        assertTrue(host.texts().contains("Ali"))
        // A start without a connection: retry runs the start-up again.
        net.setActiveNetworkInfo(null)
        // The host is created while offline, so its launch runs the start-up with no connection.
        val again = newHost()
        assertEquals(NoConnectionActivity::class.java, again.launch().javaClass)
        net.setActiveNetworkInfo(online)
        assertEquals(MainActivity::class.java, again.tap("تلاش مجدد").javaClass)
    }

    @Test
    fun phoneLoginIssuesASessionAndAnEmptyNumberIsRefused() {
        val host = newHost()
        host.throughIntro()
        assertEquals(NewLoginActivity::class.java, host.tap("login").javaClass)
        // An empty number keeps the login screen and sets an error on the phone field.
        assertEquals("شماره تلفنت رو فراموش کردی!", error(host, "login_phone"))
        host.type("login_phone", "123")
        // A number that is too short is also refused, and no session is stored.
        assertEquals(NewLoginActivity::class.java, host.tap("login").javaClass)
        assertFalse(pref.isLoggedIn)
        host.type("login_phone", "0912 123 4567")
        // Spaces are dropped: the entry is accepted and stored as PHONE, with a session.
        assertEquals(NewUserIntroActivity::class.java, host.tap("login").javaClass)
        assertEquals(PHONE, pref.userPhone)
        assertTrue(pref.session.isNotEmpty())
        assertEquals(SMSVerificationActivity::class.java, host.tap("بعدا").javaClass)
        assertTrue(lastSms(PHONE).isNotEmpty())
    }

    @Test
    fun newUserProfileIsSavedThenTheCodeIsAskedFor() {
        val host = newHost()
        host.throughIntro()
        host.type("login_phone", PHONE)
        host.tap("login")
        host.type("user_name", "Ali")
        host.tap("intro_continue")
        // Continuing with only a name shows the name-and-age message.
        assertTrue(host.texts().contains("لطفا نام و سن خود را وارد کنید"))
        host.type("user_age", "30")
        val net = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        val online = host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        net.setActiveNetworkInfo(null)
        host.tap("intro_continue")
        // Offline, continue must leave no progress dialog open.
        assertFalse(host.busy())
        net.setActiveNetworkInfo(online)
        // Once back online, the same tap saves the profile and opens the code screen; the new-user
        // flag is then false.
        assertEquals(SMSVerificationActivity::class.java, host.tap("intro_continue").javaClass)
        assertEquals("Ali", pref.userName)
        assertFalse(pref.getBoolean("IS_NEW_USER", false))
    }

    @Test
    fun smsCodeActivatesTheAccountOnceAndForAll() {
        val host = newHost()
        host.toSmsScreen()
        host.type("user_verification_code", "00000")
        // A wrong code keeps the code screen and sets an error on the code field.
        assertEquals(SMSVerificationActivity::class.java, host.tap("validate").javaClass)
        assertEquals("کد فعال سازی اشتباه است!", error(host, "user_verification_code"))
        // Resend shows only after its 60-second wait.
        assertFalse(host.texts().contains("ارسال مجدد کد"))
        // Moves the main looper 60 seconds forward, the wait before resend is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        host.tap("ارسال مجدد کد")
        // Two SMS entries: the first code and the resent one.
        assertEquals(2, ReplacementServer.log().count { it.startsWith("SMS to $PHONE") })
        host.type("user_verification_code", lastSms(PHONE))
        host.tap("validate")
        assertEquals(MainActivity::class.java, host.home().javaClass)
        // A restart goes to the home screen, not back to the code.
        assertEquals(MainActivity::class.java, newHost().launch().javaClass)
    }

    @Test
    fun smsRetrieverBroadcastFillsAndSubmitsTheCode() {
        val host = newHost()
        // Counts registered SMSReceiver instances for the retriever action; the first count, taken
        // before any code screen, is the baseline.
        val receivers = { shadowOf(host.app).getReceiversForIntent(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)).count { it is SMSReceiver } }
        val manifest = receivers()
        host.toSmsScreen()
        // Android's part: the SMS Retriever hands the received message to the app.
        host.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> کد فعالسازی: ${lastSms(PHONE)}\nFA+9qCX9VSu"))
        // Reaching the home screen with no validate tap shows that the receiver took the code from
        // the message and submitted it.
        assertEquals(MainActivity::class.java, host.home().javaClass)
        // The code screens left no receiver of theirs behind.
        assertEquals(manifest, receivers())
    }

    @Test
    fun registrationLeadsToSmsVerification() {
        val host = newHost()
        host.throughIntro()
        host.tap("old_login")
        assertEquals(RegisterActivity::class.java, host.tap("register").javaClass)
        host.type("register_phone", PHONE)
        host.type("register_username", "Sara")
        host.tap("register")
        // With the password left empty, the form stays and the error is set on the password field.
        assertEquals("یه کلمه عبور خوب انتخاب کن", error(host, "register_password"))
        host.type("register_password", "secret1")
        assertEquals(SMSVerificationActivity::class.java, host.tap("register").javaClass)
        assertTrue(lastSms(PHONE).isNotEmpty())
    }

    @Test
    fun logoutThenPasswordLoginWithAWrongPasswordRefused() {
        val host = newHost()
        host.registered()
        assertEquals(NewLoginActivity::class.java, host.logout().javaClass)
        assertEquals("", pref.userPhone)
        // Logout clears the phone but leaves isFirst false.
        assertFalse(pref.isFirst)
        host.tap("old_login")
        host.type("login_username", PHONE)
        host.type("login_password", "wrong")
        // A wrong password keeps the login screen, shows the message and does not log in.
        assertEquals(LoginActivity::class.java, host.tap("login").javaClass)
        assertTrue(host.texts().contains("شماره موبایل یا کلمه عبور نادرست است"))
        assertFalse(pref.isLoggedIn)
        host.type("login_password", "secret1")
        host.tap("login")
        assertEquals(MainActivity::class.java, host.home().javaClass)
    }

    @Test
    fun passwordResetInTwoStepsFillsTheNewPassword() {
        val host = newHost()
        host.registered()
        host.logout()
        host.tap("old_login")
        host.tap("forget")
        host.tap("send")
        // An empty phone is refused with the field's error before any request.
        assertEquals("شماره تلفن خود را وارد کنید", error(host, "forget_phone"))
        host.type("forget_phone", PHONE)
        // A slow reply with an error status, and a failed connection, each close the progress dialog.
        val server = APIBaseCreator.baseUrl
        // Listens on a free loopback port and answers every path after 700 ms with status 500 and
        // no body.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/") { Thread.sleep(700); it.sendResponseHeaders(500, -1); it.close() }; start() }
        fun fails(url: String, button: String) {
            APIBaseCreator.baseUrl = url
            host.tap(button)
            // follow runs at most five times, and only while the dialog shows, so a slow reply has
            // time to arrive.
            repeat(5) { if (host.busy()) host.follow() }
            assertFalse(host.busy())
        }
        fails("http://127.0.0.1:${slow.address.port}/newApi/", "send")
        // Port 1 refuses the connection; the toast checked next comes from this failure.
        fails("http://127.0.0.1:1/newApi/", "send")
        assertEquals("باعرض پوزش ، ارتباط به شبکه ناموفق بود!", ShadowToast.getTextOfLatestToast())
        APIBaseCreator.baseUrl = server
        host.tap("send")
        assertTrue(host.texts().contains("کد دریافتی را وارد کنید:"))
        host.type("forget_key", lastSms(PHONE))
        fails("http://127.0.0.1:${slow.address.port}/newApi/", "confirm")
        // The confirm step is put through the same slow-error and refused-connection cases.
        fails("http://127.0.0.1:1/newApi/", "confirm")
        slow.stop(0)
        APIBaseCreator.baseUrl = server
        host.tap("confirm")
        // The reset fills the login password field, and the same value appears in the shown
        // message.
        val newPassword = (host.view("login_password") as TextView).text.toString()
        assertTrue(host.texts().contains("پسورد جدید شما\n$newPassword"))
        // Only the username is typed; login uses the password the reset filled in.
        host.type("login_username", PHONE)
        host.tap("login")
        assertEquals(MainActivity::class.java, host.home().javaClass)
    }

    @Test
    fun accountEditSavesATextAndAListFieldAndReloadsThem() {
        val host = newHost()
        host.signIn()
        host.home()
        host.openProfile()
        host.tap("ویرایش اطلاعات کاربری")
        (host.view("user_msg_multi_rowvalue") as Spinner).run { setSelection((0 until count).first { getItemAtPosition(it) == "زن" }) }
        // follow lets the Spinner's selection callback run before the next step.
        host.follow()
        // The age row is found by its shown value, 30, and changed to 31.
        host.tap("30")
        host.type("30", "31")
        host.tap("ذخیره")
        // finalize saves and returns to the home screen.
        assertEquals(MainActivity::class.java, host.tap("finalize").javaClass)
        host.tap("ویرایش اطلاعات کاربری")
        assertTrue(host.texts().containsAll(listOf("Ali", "31", "زن")))
        // A recreated screen, as after a rotation, loads the fields again.
        host.current.recreate()
        // follow lets the new instance load its fields again.
        host.follow()
        assertTrue(host.texts().containsAll(listOf("Ali", "31", "زن")))
        // The server refuses an emptied required field; the screen stays for another edit.
        host.tap("Ali")
        host.type("Ali", "")
        host.tap("ذخیره")
        // With the name emptied, finalize keeps the account screen, and the server's message is
        // shown as a toast.
        assertEquals(AccountManagementActivity::class.java, host.tap("finalize").javaClass)
        assertEquals("نام و نام خانوادگی را وارد کنید", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aListFieldChosenAfterOpeningATextFieldIsSaved() {
        val host = newHost()
        host.signIn()
        host.home()
        host.openProfile()
        host.tap("ویرایش اطلاعات کاربری")
        host.tap("Ali")
        // The text field's editor is opened and cancelled before the list choice.
        host.tap("انصراف")
        (host.view("user_msg_multi_rowvalue") as Spinner).run { setSelection((0 until count).first { getItemAtPosition(it) == "زن" }) }
        host.follow()
        // The list choice made after the cancel is still saved.
        assertEquals(MainActivity::class.java, host.tap("finalize").javaClass)
        host.tap("ویرایش اطلاعات کاربری")
        assertTrue(host.texts().contains("زن"))
    }
}
