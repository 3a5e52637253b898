/*
 * Robolectric tests of the support-ticket screens, reached from the profile tab: sending tickets
 * from the floating menu's department buttons, the ticket list, a ticket's conversation, and
 * behaviour without a network. Every test starts with openSupport, the only place that assigns the
 * shared host field, so a test that skips it fails on the uninitialised property. newTicket drives
 * the form through tapFab, opening the menu with its own button before tapping a department's.
 * ReplacementServer.answerTicket puts an answer on a ticket before its conversation is opened.
 */
package ir.talrolor.ostaadapp

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import ir.talrolor.ostaadapp.activities.ChatsActivity
import ir.talrolor.ostaadapp.adapters.ChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    private lateinit var host: AppHost

    private fun openSupport() {
        host = newHost()
        host.openProfileTab()
        host.tap("درخواست پشتیبانی")
    }

    /** Taps a round button of the floating menu: a department's, or ("") the menu's own. */
    private fun tapFab(label: String) {
        val menu = host.view("menu") as ViewGroup
        (0 until menu.childCount).map(menu::getChildAt).first { it is FloatingActionButton && it.labelText.orEmpty() == label }.performClick()
        // A bare performClick leaves its outcome pending, as the conversation test shows, so
        // follow is needed before the next step.
        host.follow()
    }

    /** Fills the new-ticket form of department [dep] and sends it. */
    private fun newTicket(dep: String, priority: Int, subject: String, message: String) {
        tapFab("")
        tapFab(dep)
        (host.view("prioritySpinner") as Spinner).setSelection(priority)
        host.type("subject", subject)
        host.type("message", message)
        host.tap("ارسال تیکت")
    }

    @Test
    fun newTicketIsSentAndListedFirstAndAnEmptyOneIsRefused() {
        openSupport()
        assertTrue(host.texts().contains("هنوز تیکتی ثبت نکرده اید"))
        // A subject of a single space counts as empty: the form marks the subject field and sends
        // nothing.
        newTicket("امور مالی", 2, " ", "پیام")
        assertEquals("عنوان درخواست خود را وارد کنید!", (host.view("subject") as EditText).error)
        host.type("subject", "فاکتور")
        // With the subject now filled, an empty message gets its own error on the message field.
        host.type("message", "")
        host.tap("ارسال تیکت")
        assertEquals("متن درخواست خود را وارد کنید!", (host.view("message") as EditText).error)
        // Going back drops the refused form, and the filter below finds "فاکتور" only once, so the
        // refused attempts listed nothing.
        host.back()
        newTicket("امور مالی", 2, "فاکتور", "فاکتور خرید را می خواهم")
        newTicket("آموزش", 0, "سرفصل ها", "سرفصل دوره کجاست؟")
        // The ticket sent second is listed above the first.
        assertEquals(listOf("سرفصل ها", "فاکتور"), host.texts().filter { it == "فاکتور" || it == "سرفصل ها" })
        assertTrue(host.texts().containsAll(listOf("(در انتظار پاسخ)", "بسیار فوری", "امور مالی")))
        // Opened again, the list comes from the server, newest first.
        host.back()
        host.tap("درخواست پشتیبانی")
        assertEquals(listOf("سرفصل ها", "فاکتور"), host.texts().filter { it == "فاکتور" || it == "سرفصل ها" })
    }

    @Test
    fun conversationShowsBalloonsAndAnAnswerTurnsFromSendingToSent() {
        openSupport()
        newTicket("پشتیبانی فنی", 0, "ورود", "کد پیامکی نمی آید")
        // The answer is in place before the conversation opens, so its first load already holds
        // both messages.
        ReplacementServer.answerTicket(1, "کد دوباره ارسال شد")
        val chat = host.tap("ورود") as ChatsActivity
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val data = (list.adapter as ChatAdapter).data
        // The user's message carries author 2 and the server's answer author 1, in that order.
        assertEquals(listOf(2, 1), data.map { it.author })
        assertTrue(host.texts().containsAll(listOf("کد پیامکی نمی آید", "کد دوباره ارسال شد", "ارسال شده توسط Ali")))
        host.type("input", "ممنون")
        host.view("send").performClick() // tapped, but the reply not yet handled
        // The reply's balloon is appended at once with isSending set, before the server's answer
        // is handled.
        assertTrue(data.last().isSending)
        host.follow()
        assertFalse(data.last().isSending)
        assertTrue(host.texts().contains("ممنون"))
        // The third balloon, the sent reply, has no send_icon drawable once sending has ended.
        assertNull(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.widget.ImageView>(R.id.send_icon).drawable)
        // An empty answer is refused by the server and its balloon taken away.
        host.tap("send")
        // Three balloons remain: the question, the answer and "ممنون".
        assertEquals(3, data.size)
    }

    @Test
    fun withoutAConnectionTheLoadersStopAndTheUserIsTold() {
        openSupport()
        // This ticket is sent while still online, so it exists on the server for the offline
        // steps.
        newTicket("پشتیبانی فنی", 0, "ورود", "کد پیامکی نمی آید")
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Sending offline must not leave any dialog open.
        newTicket("آموزش", 0, "سرفصل ها", "سرفصل دوره کجاست؟")
        assertTrue(host.dialogs().isEmpty())
        // Offline means both the loader hidden and the connection-error toast shown last.
        val offline = { host.current.findViewById<View>(R.id.progress).visibility == View.GONE &&
            ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.error_connection) }
        // Clearing toasts first stops an earlier error toast from satisfying the check.
        ShadowToast.reset()
        val data = ((host.tap("ورود").findViewById<RecyclerView>(R.id.recyclerView)).adapter as ChatAdapter).data
        assertTrue(offline())
        host.type("input", "ممنون")
        host.tap("send")
        // Nothing loaded offline, and the unsent reply left no balloon behind.
        assertTrue(data.isEmpty())
        host.back()
        host.back()
        ShadowToast.reset()
        // Reopening the ticket list offline must also hide its loader and show the error.
        host.tap("درخواست پشتیبانی")
        assertTrue(offline())
    }
}
