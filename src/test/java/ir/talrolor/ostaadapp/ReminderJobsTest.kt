/*
 * Tests the reminder list, the daily reminder alarm and push notifications, each on a fresh host
 * made in install(). The reminder tests work either from the profile menu or by writing tasks into
 * DAO before opening ReminderActivity. They compare a reminder name's text color with the app's
 * color resources: green for a future enabled reminder, red for a past or disabled one. push()
 * builds a RemoteMessage bundle and hands it straight to
 * MyFirebaseMessagingService.onMessageReceived, and the test then starts the resulting
 * notification's content intent.
 */
package ir.talrolor.ostaadapp

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.reminder.DAO
import ir.talrolor.ostaadapp.activities.reminder.ReminderActivity
import ir.talrolor.ostaadapp.activities.reminder.RingingActivity
import ir.talrolor.ostaadapp.activities.reminder.TaskModel
import ir.talrolor.ostaadapp.messaging.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    /**
     * Set again before every test by install(), so no test sees another test's host.
     */
    private lateinit var host: AppHost

    @Before
    fun install() {
        host = newHost()
    }

    /**
     * The current text color of the view host.view finds for the label.
     */
    private fun nameColor(label: String) = (host.view(label) as TextView).currentTextColor
    private fun color(id: Int) = ContextCompat.getColor(host.app, id)

    @Test
    fun defaultReminderIsListedAndCanBeSwitchedOffOnAndDeleted() {
        host.openProfileTab()
        host.tap("یادآور")
        val name = "یادآوری روزانه مطالعه"
        // A default daily reminder exists without ever being added: 22:00, every day.
        assertTrue(host.texts().containsAll(listOf(name, "22:00", "هرروز")))
        host.tap(name)
        host.tap("غیرفعال کردن")
        // Turning the reminder off shows its name in red.
        assertEquals(color(R.color.red), nameColor(name))
        host.tap(name)
        host.tap("فعال کردن")
        // After turning it back on, DAO holds exactly one task, and that task is enabled.
        assertEquals(listOf(true), DAO.getInstance(host.app).all.map { it.enabled })
        host.tap(name)
        host.tap("حذف")
        // Deleting the only reminder leaves the empty-list message.
        assertTrue(host.texts().contains("یادآوری ثبت نشده است") && name !in host.texts())
    }

    @Test
    fun outdatedOrDisabledRemindersShowRed() {
        val now = System.currentTimeMillis()
        val dao = DAO.getInstance(host.app)
        // Times are now ± 3,600,000 ms, one hour ahead or behind.
        dao.add(TaskModel(1, "آینده", now + 3_600_000, true))
        dao.add(TaskModel(2, "گذشته", now - 3_600_000, true))
        dao.add(TaskModel(3, "خاموش", now + 3_600_000, false))
        host.start(Intent(host.app, ReminderActivity::class.java))
        // A future enabled reminder is green; a past reminder or a disabled one is red.
        assertEquals(listOf(R.color.green, R.color.red, R.color.red).map(::color), listOf("آینده", "گذشته", "خاموش").map(::nameColor))
    }

    @Test
    fun reminderAlarmNotifiesAndRingsUntilDismissedAndBootIsOnlyLogged() {
        host.throughIntro()
        // After the intro exactly one alarm is scheduled, repeating every day.
        val alarm = shadowOf(host.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        alarm.operation!!.send() // the host fires the daily reminder
        // follow() returns the activity the alarm's PendingIntent started.
        val ringing = host.follow()
        assertEquals(RingingActivity::class.java, ringing.javaClass)
        assertTrue(host.texts().contains("یادآوری روزانه مطالعه"))
        val note = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("یادآوری روزانه مطالعه", shadowOf(note).contentTitle)
        // Dismissing the ringing screen leads to the login screen.
        assertEquals(NewLoginActivity::class.java, host.tap("dismiss").javaClass)
        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // settle() lets the broadcast reach its receiver before its log is read.
        host.settle()
        // On boot, the receiver only logs "onReceive1" and does nothing else.
        assertEquals(listOf("onReceive1"), ShadowLog.getLogsForTag("BootCompletedReceiver").map { it.msg })
    }

    /** The host delivers a push message with a notification payload and [data]. */
    private fun push(body: String?, vararg data: Pair<String, String>) {
        val bundle = Bundle().apply {
            // The gcm.n.* keys make up the message's notification part, with a title and, when
            // given, a body.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "دوره جدید")
            body?.let { putString("gcm.n.body", it) }
            data.forEach { (k, v) -> putString(k, v) }
        }
        // The service is built through create() so it is set up before onMessageReceived is called
        // directly.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun pushMessageOpensACourseOrACourseListAndNeedsABody() {
        host.homeAfterSignIn()
        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        // A message without a body posts no notification.
        push(null, "cId" to "701")
        assertEquals(0, notifications.size())
        push("آموزش اندروید منتشر شد", "cId" to "701")
        // The posted notification's content intent is started as a tap on it would be.
        val course = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(CourseDetailsActivity::class.java, host.start(course).javaClass)
        assertTrue(host.texts().contains("آموزش مقدماتی اندروید"))
        push("دوره های طراحی وب", "catId" to "12")
        // single() shows that only one notification is present, so the newer message takes the
        // place of the earlier one.
        val list = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(CoursesListActivity::class.java, host.start(list).javaClass)
        assertTrue(host.texts().contains("جاوااسکریپت مدرن"))
        // A later message for another course or list opens that one, not the earlier one.
        push("معماری اندروید منتشر شد", "cId" to "702")
        // The course id reaches the intent as the "courseId" extra, while a list message carries
        // "catId".
        assertEquals("702", shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.getStringExtra("courseId"))
        push("دوره های اندروید", "catId" to "11")
        assertEquals("11", shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.getStringExtra("catId"))
    }
}
