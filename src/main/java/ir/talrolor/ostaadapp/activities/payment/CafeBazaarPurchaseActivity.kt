/*
 * Shows a subscription screen that first checks for an existing subscription and otherwise lets
 * the user buy one through the inherited store flow. A valid or newly paid purchase stores its
 * token, purchase time and active flag in preferences, then sends the purchase's original JSON to
 * the server through RequestManager. Once the server answers that submission and the active flag
 * is still set, the screen marks the user premium, broadcasts refreshes and closes. Server errors
 * offer a retry that resends the stored JSON.
 */
package ir.talrolor.ostaadapp.activities.payment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.apis.exceptions.AuthFailureError
import ir.talrolor.ostaadapp.apis.exceptions.ConnectionFailedException
import ir.talrolor.ostaadapp.payments.CafeBazaarPayment
import ir.talrolor.ostaadapp.payments.paymentUtil.Purchase
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.Utilities

class CafeBazaarPurchaseActivity : CafeBazaarPayment(), RequestListener {


    /**
     * Built in onCreate before checkProduct, so any store callback that submits a purchase finds
     * it ready.
     */
    private lateinit var requestManager: RequestManager

    private val appPreference = MyApplication.appPreference

    /**
     * Original JSON of the last stored purchase. The retry button resubmits only when this is
     * non-null, so a retry before any purchase does nothing but close the dialog.
     */
    private var purchaseInfo: String? = null

    private lateinit var loader: View
    private lateinit var payment: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_purchase)
        requestManager = RequestManager(this)

        loader = findViewById(R.id.loader)
        payment = findViewById(R.id.paymentLayout)
        val toolbar = Utilities.setToolbar(this, "اشتراک ماهانه")
        Utilities.setupCustomActivtyCloseToolbar(toolbar)
        // Loads the saved payment choice into the shared constant, keeping its current value when
        // no preference is stored.
        Constants.CURRENT_PAYMENT = appPreference.getString("currentPayment", Constants.CURRENT_PAYMENT)
        findViewById<View>(R.id.buy).setOnClickListener { showPay() }
        // Runs after both views are bound, because the check's callbacks set their visibility and
        // lateinit fields would throw if read earlier.
        checkProduct()
    }

    /**
     * Calls the base dialog directly, because this class's own showPaymentDialog override only
     * toggles views.
     */
    private fun showPay() {
        super.showPaymentDialog()
    }

    /**
     * A null purchase throws here at the first `!!`, before anything is stored or submitted.
     */
    override fun validSubscription(purchase: Purchase?) {

        appPreference.setString("orderid", purchase!!.token)
        appPreference.setLong("purchaseTime", purchase.purchaseTime)
        appPreference.setBoolean("isActive", true)

        Toast.makeText(getCurrentContext(), "اطلاعات اشتراک شما دریافت شد!", Toast.LENGTH_SHORT)
            .show()

        purchaseInfo = purchase.originalJson
        requestManager!!.submitPurchase(purchaseInfo)
    }

    override fun inValidSubscription() {
        loader.visibility = View.GONE
        payment.visibility = View.VISIBLE
    }

    override fun paymentSuccessfull(purchase: Purchase?) {

        appPreference.setString("orderid", purchase!!.token)
        appPreference.setLong("purchaseTime", purchase.purchaseTime)
        appPreference.setBoolean("isActive", true)

        purchaseInfo = purchase.originalJson
        Toast.makeText(getCurrentContext(), "پرداخت اشتراکی شما با موفقیت انجام شد!", Toast.LENGTH_SHORT)
            .show()
        requestManager!!.submitPurchase(purchaseInfo)
    }

    /**
     * Both broadcasts are local to the app, so only receivers registered in this process refresh
     * their home and profile views.
     */
    private fun paymentFinish() {
        MainActivity.isPremium = true
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("home-update-action"))
        MainActivity.isPremium = true
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("profile-update-action"))
        finish()
    }

    /**
     * Reveals the buy layout so the user can still purchase, and clears the premium flag.
     */
    override fun onCheckError(message: String?) {
        loader.visibility = View.GONE
        payment.visibility = View.VISIBLE

        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setNeutralButton("تایید") { _, _ -> }
        builder.show()
        MainActivity.isPremium = false
    }

    override fun showPaymentDialog() {
        loader.visibility = View.GONE
        payment.visibility = View.VISIBLE
    }

    /**
     * Ignores set and always hides the loader.
     */
    override fun setWaitScreen(set: Boolean) {
        loader.visibility = View.GONE
        payment.visibility = View.VISIBLE
    }

    /**
     * The connection message replaces the generic one. For AuthFailureError no dialog appears, and
     * the views are only switched.
     */
    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        loader.visibility = View.GONE
        payment.visibility = View.VISIBLE

        val builder = AlertDialog.Builder(this)
        builder.setMessage("متاسفانه ثبت وضعیت اشتراک ناموفق بود. لطفا مجددا تلاش کنید.")
        if (t is ConnectionFailedException) {
            builder.setMessage("اتصال اینترنت خود را بررسی کنید.")
        }
        // Retry hides both views while the resubmission is in flight.
        builder.setPositiveButton("تلاش مجدد") { dialog, which ->
            if (purchaseInfo != null) {
                loader.visibility = View.GONE
                payment.visibility = View.GONE
                requestManager!!.submitPurchase(purchaseInfo)
            }
        }
        builder.setNegativeButton("انصراف") { dialog, which -> finish() }
        if (t !is AuthFailureError) {
            builder.show()
        }
    }

    /**
     * The server took the submitted purchase. A refusal marker (invalid or duplicate token) has
     * already cleared isActive and shown its dialog, so only a kept subscription finishes here.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        if (requestId == RequestManager.reqId.SUBMIT_PURCHASE && appPreference.isActive()) paymentFinish()
    }

    /**
     * On the toolbar's Up button, a general payment setup reopens GeneralPaymentActivity before
     * this screen closes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (Constants.GENERAL) {
                startActivity(Intent(getCurrentContext(), GeneralPaymentActivity::class.java))
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Mirrors the Up behaviour so that Back also returns to the general payment screen.
     */
    override fun onBackPressed() {
        if (Constants.GENERAL) startActivity(Intent(getCurrentContext(), GeneralPaymentActivity::class.java))
        super.onBackPressed()
    }
}
