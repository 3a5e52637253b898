/*
 * Runs the screen where a user enters the code texted to their phone, typed or filled in from an
 * incoming SMS, and sends it with the stored phone number to RequestManager for checking.
 * RequestManager reports back through onResponseReceived or onErrorReceived, which this class
 * implements as its RequestListener. A resend deadline kept in preferences under "last" is shared
 * by onCreate, startTimer and the code-request response, so the countdown resumes when the screen
 * is reopened. The SMS receiver is built in onCreate, registered in onResume and released in
 * onPause, so initBroadCast has to run before the first onResume.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivitySmsVerificationBinding
import ir.talrolor.ostaadapp.receivers.SMSReceiver
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import java.text.DecimalFormat

import org.json.JSONObject

class SMSVerificationActivity : FullAppCompatActivity(), RequestListener {
    private var phoneNumber: String? = ""
    private var requestManager: RequestManager? = null
    private val appPreference = MyApplication.appPreference
    /**
     * Chooses the start-up path in onCreate and the exit message in exit; the login value makes
     * the screen request a code at once.
     */
    private var viewType = 0
    private var d: AlertDialog? = null
    private val progressDialog = DelayedProgressDialog()


    private var smsReceiver: SMSReceiver? = null
    /**
     * Kept so a running countdown can be cancelled before a new one starts and when the activity
     * is destroyed.
     */
    private var timer: CountDownTimer? = null
    private var intentFilter: IntentFilter? = null
    lateinit var binding: ActivitySmsVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivitySmsVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)

        val b = intent.extras
        if (b != null) {
            viewType = b.getInt("viewType", Constants.VIEW_TYPE_REGISTER)
        }

        binding.close.setOnClickListener {

            val i = Intent(
                currentContext,
                NewLoginActivity::class.java
            )
            startActivity(i)
            finish()
        }

        binding.logout.setOnClickListener {
            // Wipes every stored value, then writes "isFirst" back as false, before the splash
            // screen decides where to go.
            appPreference.clearAll()
            appPreference.setBoolean("isFirst", false)
            startActivity(Intent(currentContext, SplashActivity::class.java))
            finish()

        }
        progressDialog.isCancelable = false
        phoneNumber = appPreference.getString("phone", "")
        binding.validate.setOnClickListener {

            // Spaces are removed so a code typed or pasted in groups, such as "12 34", is sent as
            // "1234".
            val verificationCode = binding.userVerificationCode.text.toString().trim().replace(" ","")
            requestManager!!.checkValidationCode(phoneNumber, verificationCode, Utilities.getAppId(this))


        }
        // This later read overrides the one above, so when extras exist but lack the key, viewType
        // ends as 0 rather than the register constant.
        val bundle = intent.extras
        if (bundle != null) {
            viewType = bundle.getInt("viewType", 0)
        }


        if (phoneNumber!!.isNotEmpty()) {
            binding.sendGuid.text = String.format("کد فعالسازی برای شماره تلفن %s ارسال شد. ", phoneNumber)

        }

        initSmsListener()

        initBroadCast()

        binding.resend.setOnClickListener {
            resendRequest()
        }

        // "last" holds the time from which a new code may be requested
        val time = appPreference.getLong("last", System.currentTimeMillis())
        // Without a stored "last", the default is the time read just before this comparison, so
        // the difference is zero or slightly negative: zero starts a fresh wait in startTimer,
        // negative shows the resend button at once.
        if (viewType == Constants.VIEW_TYPE_LOGIN) {
            resendRequest()
        } else {
            if ((time - System.currentTimeMillis()) >= 0) {
                startTimer()
            } else {
                binding.resend.visibility = View.VISIBLE
            }
        }

        // One-shot flag: it triggers a single code request and is cleared so the next launch does
        // not resend again.
        if (appPreference.getBoolean("resend", false)) {
            resendRequest()
            appPreference.setBoolean("resend", false)
        }

        binding.support.setOnClickListener {
            startActivity(Intent(currentContext, ContactUsActivity::class.java))
        }
    }

    /**
     * The phone number is read again from preferences, not taken from the field, so it reflects
     * whatever is stored at the moment of the request.
     */
    private fun resendRequest() {
        progressDialog.show(supportFragmentManager, "2")
        val phone = appPreference.getString("phone", "")
        requestManager!!.getActivationCode(phone)
    }

    private fun startTimer() {
        binding.time.visibility = View.VISIBLE
        binding.resend.visibility = View.GONE
        // Remaining time is the stored deadline minus now; for example, a deadline 45 000 ms ahead
        // gives a 45 s countdown. With no stored deadline the difference is zero, so a 60 000 ms
        // wait is written back as now + 60000 before counting.
        var last = appPreference.getLong("last", System.currentTimeMillis())
        last -= System.currentTimeMillis()
        if (last == 0L) {
            last = 60 * 1000.toLong()
            appPreference.setLong("last", (System.currentTimeMillis() + last))
        }


        // Counts down whatever is left of the stored deadline, ticking once a second, so reopening
        // the screen resumes the same wait instead of restarting it. A running countdown is
        // replaced.
        timer?.cancel()
        timer = object : CountDownTimer(last, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits whole seconds into minutes and seconds. For example, 125 s gives
                // minutes = 2 and sec = 5, shown as "02:05".
                val seconds = (millisUntilFinished / 1000).toInt()
                val minutes = seconds / 60
                val formatter = DecimalFormat("00")
                val sec = seconds - (minutes * 60)
                binding.time.text = String.format(
                    "امکان ارسال مجدد کد در %s دیگر",
                    "" + formatter.format(minutes.toLong()) + ":" + formatter.format(sec.toLong())
                )
            }

            override fun onFinish() {
                binding.resend.visibility = View.VISIBLE
                binding.time.visibility = View.GONE
            }

        }.start()
    }

    override fun onBackPressed() {
        exit()
    }

    private fun exit() {
        val b = AlertDialog.Builder(this)
        // A viewType of 1001 selects the first message, any other value the second.
        b.setMessage(if (viewType == 1001) "برای بازنشانی کلمه ی عبور باید کد تایید را وارد کنید. آیا از خروج خود اطمینان دارید؟" else "برای استفاده از اپلیکیشن باید حساب کاربری خود را فعال کنید. آیا از خروج خود اطمینان دارید؟")
        b.setNegativeButton("خیر", null)

        // On API 21 and above the task is also removed from recents; finish runs in every case.
        b.setPositiveButton("بله خارج میشوم!") { _, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask()
            }
            finish()

        }
        b.show()
    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {


        if (requestId == RequestManager.reqId.GET_ACTIVATION) {
            try {
                // Cancelled before parsing so the dialog closes even when the body is not valid
                // JSON and the catch below swallows the error.
                progressDialog.cancel()
                val body = response[0].toString()
                val obj = JSONObject(body)
                if (obj.getBoolean("resend_activecode")) {
                    // The deadline is saved before startTimer because startTimer reads it back,
                    // giving a countdown of 60 000 ms minus the few milliseconds elapsed in
                    // between.
                    appPreference.setLong("last", (System.currentTimeMillis() + 60 * 1000))
                    Toast.makeText(
                        this,
                        "کد فعالسازی برای شما ارسال شد!", Toast.LENGTH_SHORT
                    ).show()
                    startTimer()
                } else {
                    // Otherwise the server's own "message" text is shown; a missing key throws and
                    // is only printed.
                    AlertDialog.Builder(this.currentContext!!).setTitle("خطا در ارسال کد").setMessage(obj.getString("message")).show()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else if (requestId == RequestManager.reqId.CHECK_VALIDATION) {
            try {
                progressDialog.cancel()
                val body = response[0].toString()
                val obj = JSONObject(body)
                // A missing "active" key throws a JSONException, so the wrong-code error is shown
                // only when the server explicitly sends false.
                if (obj.getBoolean("active")) {

                    appPreference.setBoolean("SP_KEY_ACTIVATION", true)

                    // Clearing the deadline means a later visit finds no pending countdown.
                    appPreference.remove("last")

                    // Only a response that also carries login true stores the session fields and
                    // leaves for the splash screen; "userid" and "user" are saved under the keys
                    // "userId" and "phone".
                    if (obj.has("login") && obj.getBoolean("login")) {
                        appPreference.setString("username", obj.getString("username"))
                        appPreference.setString("userId", obj.getString("userid"))
                        appPreference.setString("phone", obj.getString("user"))
                        appPreference.setBoolean("USER_ACTIVATION ", obj.getBoolean("active"))
                        appPreference.setString("SP_KEY_SESSION", obj.getString("session"))

                        Toast.makeText(
                            this,
                            "حساب کاربری شما با موفقیت فعال شد!",
                            Toast.LENGTH_SHORT
                        ).show()

                        val mIntent = Intent(this, SplashActivity::class.java)
                        startActivity(mIntent)
                        finish()

                        return
                    }

                } else {

                    binding.userVerificationCode.error = "کد فعال سازی اشتباه است!"
                    binding.userVerificationCode.requestFocus()


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Any failed request lands here, so the dialog is cancelled even if it was never shown, as
     * after a code check.
     */
    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        progressDialog.cancel()
        Toast.makeText(this, "خطایی در روند ارسال درخواست بوجود آمده!", Toast.LENGTH_SHORT).show()


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.verfication_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    private fun initBroadCast() {
        // This action string matches the broadcast sent by the SMS Retriever started in
        // initSmsListener. The receiver is registered in onResume and unregistered in onPause.
        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SMSReceiver()
        // A code read from the SMS is shown in the field and submitted straight away, without the
        // user pressing validate.
        smsReceiver!!.setOTPListener(object : SMSReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                if (otp != null) {
                    binding.userVerificationCode.setText(otp)
                    requestManager!!.checkValidationCode(
                        phoneNumber,
                        otp,
                        Utilities.getAppId(this@SMSVerificationActivity)
                    )
                }
            }
        })
    }


    private fun initSmsListener() {
        val client = SmsRetriever.getClient(this)
        // Starts listening for one matching SMS; its result reaches SMSReceiver through the
        // broadcast filtered in initBroadCast.
        client.startSmsRetriever()
    }


    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause, so an SMS that arrives while the
        // screen is paused is not delivered here.
        this.registerReceiver(smsReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(smsReceiver)
    }


    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks, which would otherwise keep writing to the views after the activity
        // is gone.
        timer?.cancel()
        smsReceiver = null
    }
}
