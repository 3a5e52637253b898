/*
 * Drives the whole app under Robolectric through an AppHost and checks lesson behaviour end to
 * end. It covers video links and the paywall, audio playback controls, the 48-hour free window,
 * course registration and My Courses filtering, lesson reminders with their alarms, the schedules
 * tab and certificate requests. Most tests start from home(), which signs in and dismisses the
 * offer dialog. The until, tapNow, remind and pickItem helpers wrap host steps that need waiting,
 * reading the screen at once, or working a dialog. Audio tests must call mediaFromServer before
 * playback starts, so that Robolectric's media player gets a duration from what ReplacementServer
 * actually serves.
 */
package ir.talrolor.ostaadapp

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.jzvd.JzvdStd
import com.farsitel.bazaar.billing.BazaarBilling
import dm.audiostreamer.AudioStreamingManager
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.MusicActivity
import ir.talrolor.ostaadapp.activities.ViewLessonActivity
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.utils.JalaliCalendar
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** Video and audio lessons, registration, reminders, schedules, my courses, certificates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LessonJobsTest {
    /**
     * Course title used both to tap the course card and to look for it in lists, so it has to
     * match the shown text exactly.
     */
    private val course = "آموزش مقدماتی اندروید"

    /** Follows the app until [done], as a person waits for a slow screen. */
    private fun AppHost.until(done: AppHost.() -> Boolean) {
        // The deadline is wall-clock time, not the looper's clock, so a condition that never holds
        // costs up to 30 real seconds.
        val end = System.currentTimeMillis() + 30000
        // When the deadline passes, the loop just returns, and the caller's next tap or assertion
        // is what fails.
        while (!done() && System.currentTimeMillis() < end) follow()
    }

    /** A new user, signed in without a subscription, on the home screen past its offer. */
    private fun home(): AppHost = newHost().apply {
        signIn()
        // The offer dialog can appear only after several follow() rounds, and tapping its button
        // before it exists would fail.
        until { current is MainActivity && "الان نه!" in texts() }
        tap("الان نه!")
    }

    /** The host's part: Android's media player plays what the server streams (5 s of audio) and fails on other bodies. */
    private fun AppHost.mediaFromServer() = ShadowMediaPlayer.setMediaInfoProvider {
        // The provider runs when the player loads a source, so it reads the URL of the track the
        // streaming manager is loading; the !! throws if no audio is current.
        val link = AudioStreamingManager.getInstance(app).currentAudio!!.mediaUrl
        val audio = (URL(link).openConnection() as HttpURLConnection).contentType.startsWith("audio/")
        // MediaInfo(5000, 0) is a 5000 ms duration with no preparation delay; the tests see that
        // duration as "00:05".
        if (audio) ShadowMediaPlayer.MediaInfo(5000, 0) else null
    }

    /** Taps [id] and looks at the screen at once, before the player moves on. */
    private fun AppHost.tapNow(id: String): String {
        view(id).performClick()
        // idle() runs only the tasks already queued on the main looper, so the progress text is
        // read straight after the click's own work.
        shadowOf(Looper.getMainLooper()).idle()
        return (view("slidepanel_time_progress") as TextView).text.toString()
    }

    /**
     * Depth-first walk in child order; remind relies on this order to destructure the pickers as
     * day, month, year.
     */
    private fun pickers(v: View): List<NumberPicker> = when (v) {
        is NumberPicker -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** In the player: "add to schedule", a Persian date (today, or [monthDay] of this year), then 20:30. */
    private fun AppHost.remind(monthDay: Pair<Int, Int>? = null): Int {
        tap("add_schedule")
        // Destructuring needs at least three pickers; any extra ones are ignored.
        val (day, month, year) = pickers(dialogs().last().window!!.decorView)
        // With no argument the pickers keep the dialog's initial date. With 12 to 29, the month
        // becomes 12 and the day 29.
        monthDay?.let { month.value = it.first; day.value = it.second }
        // The first confirmation opens the time dialog, which the next line sets to 20:30 before
        // confirming again.
        tap("تایید")
        (dialogs().last() as TimePickerDialog).updateTime(20, 30)
        tap("تایید")
        // The year is returned so the caller can build the expected text, such as "$year/12/29
        // 20:30".
        return year.value
    }

    /** Picks an item of the shown list dialog. */
    private fun AppHost.pickItem(text: String) {
        val list = (dialogs().last() as AlertDialog).listView
        // Matches the adapter items' toString() exactly; first() throws if no item has that text.
        val i = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // getChildAt(i) gives the right row only while child index equals adapter index, that is,
        // while the list is not scrolled.
        list.performItemClick(list.getChildAt(i), i, list.adapter.getItemId(i))
        // follow() lets the app handle the click's result before the test checks the screen.
        follow()
    }

    /**
     * The free lesson's player link must start with the base URL and the lesson's path, and the
     * server must serve it as MP4.
     */
    @Test
    fun aFreeVideoLessonIsSetUpWithTheValidatedLinkAndALockedOneShowsThePaywall() {
        val host = home()
        host.tap(course)
        host.tap("معرفی دوره")
        val player = host.view("videoplayer") as JzvdStd
        val link = player.jzDataSource.currentUrl.toString()
        assertTrue(link, link.startsWith(APIBaseCreator.baseUrl + "getvideoEn.php?v=7011&"))
        // The link carries this validation's code, so the server streams the lesson for it.
        assertEquals("video/mp4", (URL(link).openConnection() as HttpURLConnection).contentType)
        host.tap("نصب اندروید استودیو")
        assertTrue("پرداخت میکنم" in host.texts())
        // Tapping the locked lesson shows the paywall and leaves the player's source unchanged.
        assertEquals(link, player.jzDataSource.currentUrl.toString())
    }

    /**
     * The plays-last-episode button starts the first audio lesson; mediaFromServer gives it the 5
     * s length shown as "00:05".
     */
    @Test
    fun anAudioLessonPlaysPausesSeeksSkipsAndChangesSpeed() {
        val host = home()
        host.mediaFromServer()
        host.tap("پخش آخرین قسمت")
        val player = AudioStreamingManager.getInstance(host.app)
        assertTrue(player.isPlaying && "قسمت اول: یادگیری مادام العمر" in host.texts() && "00:05" in host.texts())
        // The play button toggles, so on a playing track it pauses.
        host.tap("btn_play")
        assertFalse(player.isPlaying)
        // Going back 10 s from near the start clamps to 00:00. The text is read at once, before
        // playback moves it forward.
        assertEquals("00:00", host.tapNow("btn_backward_10"))
        // Skipping backward also resumes a paused track.
        assertTrue(player.isPlaying)
        host.tap("btn_forward")
        assertTrue(player.isPlaying && "قسمت دوم: عادت های خوب" in host.texts())
        host.tap("btn_backward")
        assertTrue(player.isPlaying && "قسمت اول: یادگیری مادام العمر" in host.texts())
        host.tap("btn_speed")
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "1.5 x" }
        // The listener is called directly with the "1.5 x" item, as a tap on that menu row would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        assertTrue("سرعت 1.5 x" in host.texts())
        // 10 s on from the first second passes this 5 s lesson's end, so the next one plays.
        host.tap("btn_forward_10")
        assertTrue(player.isPlaying && "قسمت دوم: عادت های خوب" in host.texts())
    }

    /**
     * MusicActivity is started at index 1 of the course's media list, so the first lesson was
     * never played in this run and its link is not loaded yet.
     */
    @Test
    fun theBackwardButtonFetchesTheLinkOfALessonNotPlayedYet() {
        val host = home()
        host.mediaFromServer()
        // Copied into an ArrayList so that putExtra takes the list as a Serializable extra.
        val lessons = ArrayList(host.app.repository.getMedias(736))
        host.start(Intent(host.app, MusicActivity::class.java).putExtra("items", lessons).putExtra("index", 1))
        val player = AudioStreamingManager.getInstance(host.app)
        assertTrue(player.isPlaying && "قسمت دوم: عادت های خوب" in host.texts())
        host.tap("btn_backward")
        assertTrue(player.isPlaying && "قسمت اول: یادگیری مادام العمر" in host.texts())
    }

    /**
     * The clock moves 49 hours after sign-in, one hour past the free 48.
     */
    @Test
    fun afterTheFree48HoursOnlyFreeAudioLessonsPlay() {
        val host = home()
        host.mediaFromServer()
        ReplacementServer.clockOffsetMillis = 49L * 3600 * 1000
        host.tap("پخش آخرین قسمت")
        val player = AudioStreamingManager.getInstance(host.app)
        // The first lesson still plays, so only the next lesson, which is not free, is blocked.
        assertTrue(player.isPlaying)
        host.tap("btn_forward")
        // Skipping forward shows the expired-window message and stops playback.
        assertTrue(host.texts().any { it.startsWith("فرصت 48 ساعته ی شما") })
        assertFalse(player.isPlaying)
    }

    @Test
    fun aSubscriberIsRegisteredOnAFirstLessonAndFindsTheCourseByCategoryInMyCourses() {
        val host = newHost()
        // A paid store: only a test may fill the billing stand-in's purchase.
        BazaarBilling.ownedPurchase = BazaarBilling.OwnedPurchase(
            """{"productId":"monthly_subscription","purchaseToken":"t1","purchaseTime":1}""", "")
        // The store payment mode is stored before sign-in, so the subscription button follows the
        // store path.
        MyApplication.appPreference.setString("currentPayment", "cafebazaar")
        host.signIn()
        host.until { current is MainActivity && "فعالسازی اشتراک" in texts() }
        host.tap("فعالسازی اشتراک")
        // Going back and relaunching starts the app again, with the subscription already
        // submitted.
        host.back()
        host.launch()
        host.until { current is MainActivity }
        host.tap(course)
        // Opening a first lesson registers the user in the course, and a toast confirms it.
        assertTrue(host.tap("نصب اندروید استودیو") is ViewLessonActivity)
        assertEquals("در دوره ثبت نام شدید", ShadowToast.getTextOfLatestToast())
        host.back()
        host.back()
        // After two backs, the list shows the course together with the all-courses chip and its
        // category chip.
        assertTrue(listOf(course, "همه دوره ها", "اندروید").all { it in host.texts() })
        // Opening one lesson of a second course registers that course too.
        host.tap("navigation_home")
        host.tap("مکالمه انگلیسی ۱")
        host.tap("در فرودگاه")
        host.back()
        host.back()
        // Each course shows once, and the chips name both categories.
        assertEquals(listOf(1, 1), listOf(course, "مکالمه انگلیسی ۱").map { c -> host.texts().count { it == c } })
        assertTrue("انگلیسی" in host.texts())
        // The category chip filters the list down to that category's courses; the all-courses chip
        // brings the full list back.
        host.tap("انگلیسی")
        assertTrue("مکالمه انگلیسی ۱" in host.texts() && course !in host.texts())
        host.tap("همه دوره ها")
        assertTrue(course in host.texts())
    }

    /**
     * A reminder for lesson "7011" is added for month 12, day 29 at 20:30, then removed again with
     * the same button.
     */
    @Test
    fun aLessonReminderIsStoredWithItsAlarmAndRemovedByASecondPress() {
        val host = home()
        host.tap(course)
        host.tap("معرفی دوره")
        val year = host.remind(12 to 29)
        assertEquals("زمانبندی جدید اضافه شد.", ShadowToast.getTextOfLatestToast())
        // isScheduleAdded returns a count: 1 while the reminder exists, 0 after it is removed.
        assertEquals(1, host.app.repository.isScheduleAdded("7011"))
        // This lambda reads the scheduled alarms afresh on each call. It keeps only those whose
        // PendingIntent carries this lesson's title as the task name, so other alarms, such as the
        // daily study reminder, are left out.
        val alarms = { shadowOf(host.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getStringExtra("ir.talrolor.ostaadapp.task.name") == "معرفی دوره" } }
        // single() shows that exactly one alarm exists; its trigger time, formatted by
        // JalaliCalendar, must equal the date and time picked.
        assertEquals("$year/12/29  20:30", JalaliCalendar.getDateTime(Date(alarms().single().triggerAtTime)))
        host.tap("add_schedule")
        assertEquals("زمانبندی حذف شد.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, host.app.repository.isScheduleAdded("7011"))
        assertTrue(alarms().isEmpty())
    }

    /**
     * With the default arguments, remind() picks today at 20:30.
     */
    @Test
    fun theSchedulesTabListsAReminderAndDeletesItOnlyWhenAsked() {
        val host = home()
        host.tap(course)
        host.tap("معرفی دوره")
        host.remind()
        host.back()
        host.back()
        host.tap("navigation_schedules")
        // Each schedule row is the course title, two spaces, the time, a newline and the lesson
        // title.
        val event = "$course  20:30\nمعرفی دوره"
        assertTrue(event in host.texts())
        host.tap(event)
        // Cancelling from the row's menu keeps the entry; only the delete item removes it.
        host.pickItem("انصراف")
        assertTrue(event in host.texts())
        host.tap(event)
        host.pickItem("حذف")
        assertFalse(event in host.texts())
    }

    /**
     * Cancelling the certificate dialog opens nothing outside the app; confirming it opens the
     * payment gateway.
     */
    @Test
    fun aCertificateRequestOpensTheUnpaidGatewayAndIsThenShownAsSent() {
        val host = home()
        host.tap(course)
        host.tap("درخواست گواهینامه")
        host.tap("انصراف")
        assertTrue(host.external.isEmpty())
        host.tap("درخواست گواهینامه")
        assertTrue("هزینه: 150،000 تومان" in host.texts())
        // addMoneyDivider puts a separator after every three digits of the integer part, keeps the
        // fraction and adds the currency word: "2500000000.5" becomes "2،500،000،000.5 تومان".
        assertEquals("2،500،000،000.5 تومان", Utilities.addMoneyDivider("2500000000.5"))
        host.tap("ثبت درخواست")
        // single() shows that exactly one external intent was fired, the gateway page.
        val gateway = host.external.single().data.toString()
        assertTrue(gateway, gateway.startsWith(APIBaseCreator.baseUrl + "gateway?cert="))
        // The page is fetched over HTTP, and the unpaid result still leaves the request recorded,
        // as the course screen shows afterwards.
        assertTrue(URL(gateway).readText().contains("پرداخت انجام نشد"))
        host.back()
        host.tap(course)
        assertTrue("درخواست گواهینامه ثبت شده..." in host.texts())
    }
}
