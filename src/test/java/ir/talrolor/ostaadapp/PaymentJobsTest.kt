/*
 * Checks the subscription purchase flows through an AppHost. It covers the server's list of
 * payment methods, the log-in check, direct payment with a coupon at the gateway, the store path,
 * and the subscription status dialog with its cancel option. profile(mode) stores the payment mode
 * before sign-in, so each test picks the path the app takes. storePaid must run before the store
 * screen's buy or inventory check reads BazaarBilling.ownedPurchase. browseGateway acts as the
 * browser: it fetches the page the app opened and returns a cancelled result. The result is read
 * from both active and MainActivity.isPremium.
 */
package ir.talrolor.ostaadapp

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.widget.EditText
import android.widget.TextView
import com.farsitel.bazaar.billing.BazaarBilling
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.MusicActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity
import ir.talrolor.ostaadapp.activities.payment.CheckoutActivity
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /** A new user of a run whose stored `currentPayment` is [mode], on the profile tab. */
    private fun AppHost.profile(mode: String = "general"): Activity {
        // commit() writes synchronously, so the mode is stored before signIn starts the app.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("currentPayment", mode).commit()
        signIn()
        // Dismisses the offer dialog shown after sign-in, so the profile tab can be tapped.
        tap("الان نه!")
        return tap("navigation_profile")
    }

    /** The store stand-in plays a paid subscription: only a test may do this. */
    private fun storePaid() {
        BazaarBilling.ownedPurchase = BazaarBilling.OwnedPurchase("""{"orderId":"o1","packageName":"ir.talrolor.ostaadapp",
            "productId":"monthly_subscription","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"tok1"}""", "sig")
    }

    /** The browser's part: it loads the gateway page the app opened; then the user comes back. */
    private fun AppHost.browseGateway(): String {
        // The most recent external intent is the gateway the app just opened.
        val gate = external.last()
        val page = URL(gate.dataString).readText()
        // A cancelled result for that intent stands for the user returning from the browser;
        // follow() then lets the app re-check the payment.
        shadowOf(current).receiveResult(gate, Activity.RESULT_CANCELED, null)
        follow()
        return page
    }

    /**
     * Reads the current text of the view host.view finds for id.
     */
    private fun AppHost.text(id: String) = (view(id) as TextView).text.toString()

    /**
     * A getter, so each read sees the preference as it is after the test's latest action.
     */
    private val active get() = MyApplication.appPreference.isActive()

    @Test
    fun theBuyItemListsTheServersMethodsAndOpensTheChosenOne() {
        val host = newHost()
        host.profile()
        // tap returns the activity it leads to, so the class check shows which screen opened.
        assertTrue(host.tap("خرید اشتراک") is GeneralPaymentActivity)
        assertTrue(host.texts().containsAll(listOf("پرداخت مستقیم", "کافه بازار", "همراه اول")))
        // A method the server lists as inactive only says so.
        assertTrue(host.tap("همراه اول") is GeneralPaymentActivity)
        assertEquals("این روش پرداخت درحال حاضر غیرفعال است!", ShadowToast.getTextOfLatestToast())
        assertTrue(host.tap("پرداخت مستقیم") is DirectPaymentActivity)
    }

    /**
     * The user goes only through the intro, with no sign-in, and opens the payment screen
     * directly.
     */
    @Test
    fun aLoggedOutUserIsAskedToLogInBeforeBuying() {
        val host = newHost()
        host.throughIntro()
        host.start(Intent(host.app, GeneralPaymentActivity::class.java))
        // Its session-less request is refused too (Restricted access): the log-in-again dialog.
        assertTrue(host.texts().containsAll(listOf("حساب کاربری", "باعرض پوزش اطلاعات ورود شما ناقص است ، لطفا مجددا وارد شوید.")))
        assertTrue(host.tap("ورود | ثبت نام") is NewLoginActivity)
    }

    @Test
    fun directPaymentWithACouponReachesTheGatewayAndStaysUnpaid() {
        val host = newHost()
        host.profile("direct")
        assertTrue(host.tap("خرید اشتراک") is DirectPaymentActivity)
        assertTrue(host.tap("سه ماهه") is CheckoutActivity)
        // The three-month plan costs 120,000.
        assertEquals("120،000 تومان", host.text("totals"))
        host.tap("کد تخفیف دارم")
        host.type("coupon_code", "OFF02")
        host.tap("اعمال کد تخفیف")
        // An unknown code shows an error on the field and leaves the total unchanged.
        assertEquals("کد تخفیف معتبر نیست", (host.view("coupon_code") as EditText).error.toString())
        host.type("coupon_code", "OFF20")
        host.tap("اعمال کد تخفیف")
        // OFF20 lowers the total by a fifth: 120,000 × 0.8 = 96,000, which is also the amount on
        // the gateway page.
        assertEquals("96،000 تومان", host.text("totals"))
        host.tap("finalize")
        val page = host.browseGateway()
        assertTrue(page, page.contains("amount 96000: the payment was not completed; it stays pending."))
        // The re-check on return finds no payment: the checkout stays and nothing turns premium.
        assertTrue(host.current is CheckoutActivity)
        // `||` reads isPremium only when active is false; the !! throws if isPremium was never
        // set.
        assertFalse(active || MainActivity.isPremium!!)
    }

    @Test
    fun theStoreHasNoSubscriptionAndABuyAttemptEndsUnpaid() {
        val host = newHost()
        host.profile("cafebazaar")
        assertTrue(host.tap("خرید اشتراک") is CafeBazaarPurchaseActivity)
        // No purchase is owned, so the buy attempt ends with the failure message.
        host.tap("buy")
        assertTrue(host.texts().contains("خرید اشتراک از کافه بازار انجام نشد."))
        assertFalse(active || MainActivity.isPremium!!)
    }

    @Test
    fun aPurchaseTheStorePaysIsSubmittedAndClosesTheScreen() {
        val host = newHost()
        host.profile("cafebazaar")
        host.tap("خرید اشتراک")
        // The purchase is set after the store screen opens but before buy, so it is the buy step
        // that finds it.
        storePaid()
        // A submitted purchase closes the store screen and returns to MainActivity, with the user
        // now premium.
        assertTrue(host.tap("buy") is MainActivity)
        assertTrue(active && MainActivity.isPremium!!)
        assertFalse(host.texts().contains("خرید اشتراک"))
    }

    @Test
    fun aStorePaidSubscriptionTheServerHoldsNoneOfEndsWithTheFreeHours() {
        val host = newHost()
        // The purchase is set before the profile opens, so the store screen's inventory check
        // finds it and submits it without a buy tap.
        storePaid()
        host.profile("cafebazaar")
        // The inventory check finds the store's subscription and submits it.
        assertTrue(host.tap("خرید اشتراک") is MainActivity)
        // 49 hours later, one past the free 48, the server's record no longer gives access,
        // although the store still reports the purchase.
        ReplacementServer.clockOffsetMillis = 49 * 3600_000L
        host.tap("navigation_home")
        host.tap("همه قسمت ها")
        assertTrue(host.tap("قسمت دوم: عادت های خوب") is MusicActivity)
        assertTrue(host.texts().any { it.startsWith("فرصت 48 ساعته ی شما") })
        assertFalse(MainActivity.isPremium!!)
        // The store's screen submits the same token again, which the server already holds.
        assertTrue(host.tap("فعالسازی اشتراک ماهانه") is CafeBazaarPurchaseActivity)
        // Submitting the same token again brings the changed-status message and does not make the
        // user active.
        assertTrue(host.texts().any { it.startsWith("وضعیت اشتراک شما تغییر کرده است") })
        assertFalse(active)
    }

    @Test
    fun theStatusDialogShowsTheServicePeriodAndCancelsAfterConfirming() {
        val host = newHost()
        // In this payment mode the status item opens a dialog showing the service end.
        host.profile("charkhoone")
        host.tap("وضعیت اشتراک")
        assertTrue(host.texts().any { it.startsWith("پایان سرویس اشتراک") })
        host.tap("لغو اشتراک")
        // Confirming the cancel shows a success toast and returns to MainActivity.
        host.tap("بله")
        assertTrue(ShadowToast.showedToast("سرویس شما با موفقیت لغو شد."))
        assertTrue(host.current is MainActivity)
    }

    @Test
    fun offlineTheStatusItemSaysSoAndLeavesNoProgress() {
        val host = newHost()
        host.profile("charkhoone")
        // A null active network makes the app see no connection, so no progress dialog is left
        // open.
        shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        host.tap("وضعیت اشتراک")
        assertTrue(host.dialogs().isEmpty())
        assertEquals("با عرض پوزش ، اطلاعات وضعیت سرویس شما یافت نشد.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoServiceLeftTheStatusMarkerRoutesToThePaymentScreen() {
        val host = newHost()
        host.profile("charkhoone")
        // Once the service period has passed, the status marker leads to the store purchase screen
        // instead of the status details.
        ReplacementServer.clockOffsetMillis = 49 * 3600_000L
        host.tap("وضعیت اشتراک")
        assertFalse(active)
        assertTrue(host.tap("مشاهده اطلاعات اشتراک") is CafeBazaarPurchaseActivity)
    }
}
