/*
 * Signs a user in with a phone number and password, and offers a two-step password reset in a
 * dialog. The login button checks both fields and sends the request through RequestManager, which
 * reports back through onResponseReceived or onErrorReceived. A successful login saves the
 * credentials and session in AppPreference, may open SMS verification or the splash screen, and
 * then asks for the user's courses; that second response saves the course list and closes the
 * screen. The reset dialog calls the reset API directly with Retrofit, first with the phone number
 * and then with the received key. A single progress dialog is shown before each request and hidden
 * in every callback.
 */
package ir.talrolor.ostaadapp.activities.oldAuth

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import com.google.android.material.snackbar.Snackbar
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.ContactUsActivity
import ir.talrolor.ostaadapp.activities.SMSVerificationActivity
import ir.talrolor.ostaadapp.activities.login.LoginViewModel
import ir.talrolor.ostaadapp.activities.login.LoginViewModelFactory
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityLoginBinding
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * RequestManager(this) sends its results back through the RequestListener methods at the end of
 * this class, and one handler serves both the login request and the course request.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION", "UNUSED_PARAMETER")
class LoginActivity : FullAppCompatActivity(), RequestListener {

    /**
     * Set in onCreate, and read later by the response callbacks, which fill the password field and
     * read it back.
     */
    lateinit var binding: ActivityLoginBinding
    private lateinit var requestManager: RequestManager
    /**
     * Rebuilt each time the forget link is tapped, so the reset dialog always opens at the
     * phone-number step.
     */
    private var forgetDialog: AlertDialog.Builder? = null
    /**
     * Read from the intent extra "source". It stays 0 when there are no extras, and Bundle.getInt
     * also gives 0 when the key is missing. Only the value 2 is checked: an active user who logs
     * in with source 2 goes straight to the splash screen.
     */
    private var source = 0
    private val appPreference: AppPreference = MyApplication.appPreference

    private val loginViewModel: LoginViewModel by viewModels {
        LoginViewModelFactory((application as MyApplication).repository)
    }

    /**
     * One instance serves the login, course and reset requests, so every success, failure and
     * exception path calls cancel on it.
     */
    val progressDialog = DelayedProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's close arrow is handled in onOptionsItemSelected.
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "ورود به حساب کاربری"))

        requestManager = RequestManager(this)
        if (intent.extras != null) {
            val bundle = intent.extras!!
            source = bundle.getInt("source")
        }
        findViewById<View>(R.id.login).setOnClickListener {
            Utilities.hideKayboard(this, binding.loginPassword)
            Utilities.hideKayboard(this, binding.loginUsername)
            // Trimming every character up to ' ' removes spaces and ASCII control characters at
            // both ends, as Java's String.trim does.
            val username = binding.loginUsername.text.toString().trim { it <= ' ' }
            val password = binding.loginPassword.text.toString().trim { it <= ' ' }
            // The username is checked first, so when both fields are empty only the username field
            // gets the error and the focus.
            if (username.isEmpty()) {
                binding.loginUsername.error = "شماره تلفنت رو فراموش کردی!"
                binding.loginUsername.requestFocus()
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                binding.loginPassword.error = "کلمه عبورت چی بود؟"
                binding.loginPassword.requestFocus()
                return@setOnClickListener
            }
            Utilities.hideKayboard(getCurrentContext(), binding.loginUsername)
            Utilities.hideKayboard(getCurrentContext(), binding.loginPassword)
            // Hidden again in onResponseReceived or onErrorReceived, depending on how the request
            // ends.
            progressDialog.show(supportFragmentManager, "")
            // The reply comes back to onResponseReceived with the LOGIN_REQUEST id.
            requestManager.oldLogin(username, password)
        }
        // Registering replaces this screen instead of opening on top of it.
        findViewById<View>(R.id.register).setOnClickListener { v: View? ->
            startActivity(Intent(this, RegisterActivity::class.java))
            finish()
        }
        findViewById<View>(R.id.forget).setOnClickListener {
            forgetDialog = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_reset_pass, null)
            forgetDialog!!.setView(view)
            val message = view.findViewById<TextView>(R.id.message)
            val phone = view.findViewById<EditText>(R.id.forget_phone)
            val resetKey = view.findViewById<EditText>(R.id.forget_key)
            val send = view.findViewById<Button>(R.id.send)
            val confirm = view.findViewById<Button>(R.id.confirm)
            val cancel = view.findViewById<Button>(R.id.cancel)
            // The dialog can't be dismissed by tapping outside it or pressing back. It closes only
            // through the cancel button or a successful key confirmation.
            forgetDialog!!.setCancelable(false)
            val dialog = forgetDialog!!.create()

            send.setOnClickListener {
                val username = phone.text.toString().trim { it <= ' ' }
                if (username.isEmpty()) {
                    phone.requestFocus()
                    phone.error = "شماره تلفن خود را وارد کنید"
                    return@setOnClickListener
                }
                // Checks the connection before the call is built, so no request is sent while
                // offline.
                if (Utilities.isOnline(this)) {
                    // The payment value "direct" is swapped for a fixed provider name. Any other
                    // value, for example "bazaar", is sent unchanged.
                    val payment: String =
                        if (Constants.CURRENT_PAYMENT.equals("direct", ignoreCase = true)) "mobinnet" else Constants.CURRENT_PAYMENT
                    val call = APIBaseCreator.getAPIAdapter().resetPassword(
                        username, Constants.APP_VERSION.toString(), payment,
                        Utilities.getAppId(currentContext!!)
                    )

                    // A clone is enqueued, which leaves the built call unused. On Android,
                    // Retrofit runs these callbacks on the main thread, so they can change views
                    // directly.
                    call.clone().enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            try {
                                // The body of a failed response is null, so the error body is read
                                // instead. Each stream can be read only once.
                                val str = if ((response.body() != null)) response.body()!!.string()
                                else response.errorBody()!!.string()
                                progressDialog.cancel()
                                // If "reset" is true, the dialog moves to the key step: the send
                                // button and phone field are hidden, and the confirm button and
                                // key field are shown. The server's message is shown as a toast
                                // either way.
                                if (response.isSuccessful) {
                                    val j = JSONObject(str)
                                    if (j.getBoolean("reset")) {
                                        send.visibility = View.GONE
                                        confirm.visibility = View.VISIBLE
                                        message.text = "کد دریافتی را وارد کنید:"
                                        phone.visibility = View.GONE
                                        resetKey.visibility = View.VISIBLE
                                    }
                                    Toast.makeText(
                                        this@LoginActivity,
                                        j.getString("message"),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(this@LoginActivity, "باعرض پوزش ، ارتباط به شبکه ناموفق بود!", Toast.LENGTH_SHORT).show()
                                }
                            } catch (x: Exception) {
                                x.printStackTrace()
                            }
                        }

                        // Failures share the login error path, which shows a toast and hides the
                        // progress dialog.
                        override fun onFailure(call: Call<ResponseBody>, x: Throwable) {
                            onErrorReceived(x)
                        }
                    })
                    // Shown after enqueue. The callback runs on the main thread later, so the
                    // dialog is already showing when the response cancels it.
                    progressDialog.show(supportFragmentManager, "")
                } else {
                    Toast.makeText(
                        this, "ارتباط شما با شبکه برقرار نیست!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Closing the dialog drops its views. The next tap on forget builds a fresh dialog at
            // the phone step.
            cancel.setOnClickListener { dialog.cancel() }

            // The received reset key is sent with the same reset request
            confirm.setOnClickListener { v: View? ->
                if (Utilities.isOnline(this)) {
                    // An empty key stops here before anything is sent.
                    val key = resetKey.text.toString().trim { it <= ' ' }
                    if (key.isEmpty()) {
                        resetKey.requestFocus()
                        resetKey.error = "شماره تلفن خود را وارد کنید"
                        return@setOnClickListener
                    }
                    if (resetKey.text.toString().trim { it <= ' ' }.isEmpty()) {
                        resetKey.requestFocus()
                        resetKey.error = "شماره تلفن خود را وارد کنید"
                        return@setOnClickListener
                    }
                    progressDialog.show(supportFragmentManager, "")
                    if (Utilities.isOnline(this)) {
                        val payment: String =
                            if (Constants.CURRENT_PAYMENT.equals("direct", ignoreCase = true)) "mobinnet" else Constants.CURRENT_PAYMENT
                        val call = APIBaseCreator.getAPIAdapter().resetPassword(
                            key, Constants.APP_VERSION.toString(), payment,
                            Utilities.getAppId(currentContext!!)
                        )
                        // Same reset endpoint as the send step, with the typed key passed in the
                        // position where the phone number went before.
                        call.clone().enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                try {
                                    val str = if ((response.body() != null)) response.body()!!.string()
                                    else response.errorBody()!!.string()
                                    val j = JSONObject(str)
                                    // On success the reset dialog closes, the new password appears
                                    // in an alert, and it is put into the password field, so the
                                    // next tap on login uses it.
                                    if (j.getBoolean("reset")) {
                                        dialog.cancel()
                                        val builder =
                                            AlertDialog.Builder(this@LoginActivity)
                                        builder.setMessage(
                                            "پسورد جدید شما\n" + j.getString("newpassword")
                                        )
                                        builder.setOnDismissListener { dialogInterface: DialogInterface? -> }
                                        binding.loginPassword.setText(j.getString("newpassword"))
                                        builder.show()
                                    } else {
                                        Toast.makeText(
                                            this@LoginActivity,
                                            j.getString("message"),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    // Reached on both branches, so the progress dialog is hidden
                                    // whether or not the reset succeeded.
                                    progressDialog.cancel()
                                } catch (x: Exception) {
                                    // A parse failure, for example a reply without "reset", also
                                    // hides the progress dialog before logging.
                                    progressDialog.cancel()
                                    x.printStackTrace()
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, x: Throwable) {
                                onErrorReceived(x)
                            }
                        })
                        progressDialog.show(supportFragmentManager, "")
                    } else {
                        // Hides the progress dialog shown a few lines above when the connection
                        // drops between the two checks.
                        progressDialog.cancel()
                        Toast.makeText(
                            this, "ارتباط شما با شبکه برقرار نیست!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this, "ارتباط شما با شبکه برقرار نیست!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            dialog.show()
        }
        // Contact us opens on top, so going back returns to this screen.
        findViewById<View>(R.id.contactus).setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    ContactUsActivity::class.java
                )
            )
        }
    }

    /**
     * LOGIN_REQUEST is handled first. Every other request id is treated as the course-list reply.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {
        try {
            // Hidden at once. It is shown again if a course request follows.
            progressDialog.cancel()
            // The first vararg element carries the raw JSON text of the reply.
            val result = response[0].toString()
            val j: JSONObject
            if (requestId === RequestManager.reqId.LOGIN_REQUEST) {
                j = JSONObject(result)
                // Kept only for a login that succeeded or whose account still awaits its SMS code.
                if (j.getBoolean("login") || j.getString("messageid").equals("inactive_account", ignoreCase = true)) {
                    appPreference.setBoolean("loggedIn", true)
                    appPreference.setString(
                        "password",
                        binding.loginPassword.text.toString().trim { it <= ' ' })
                    // The "user" field saved here is the phone number that getMyCourses sends
                    // below.
                    appPreference.setString("phone", j.getString("user"))
                }
                // The username, user id, session and activation flag are saved only when "login"
                // is true.
                if (j.getBoolean("login")) {
                    appPreference.setString("username", j.getString("username"))
                    appPreference.setString("userId", j.getString("userid"))
                    appPreference.setString("SP_KEY_SESSION", j.getString("session"))
                    appPreference.setBoolean("USER_ACTIVATION ", j.getBoolean("active"))
                    // HasCredit is saved only when it is present and not JSON null. Android's
                    // getString turns a null into the text "null", so {"HasCredit":null} is
                    // skipped and {"HasCredit":true} saves true.
                    if (j.has("HasCredit") && !j.getString("HasCredit").equals(
                            "null",
                            ignoreCase = true
                        )
                    ) {
                        appPreference.setBoolean(
                            "isActive",
                            j.getBoolean("HasCredit")
                        )
                    }

                    Toast.makeText(this, j.getString("message"), Toast.LENGTH_SHORT).show()
                    // For example, active true with source 2 opens splash; active true with any
                    // other source stays here; active false opens SMS verification. In every case
                    // the course request below is still sent.
                    if (j.getBoolean("active")) {
                        if (source == 2) {
                            startActivity(Intent(this, SplashActivity::class.java))
                            finish()
                        }
                    } else {
                        startActivity(Intent(this, SMSVerificationActivity::class.java))
                        finish()
                    }
                    // Sent after any navigation, and its reply reaches the course branch of this
                    // same method.
                    progressDialog.show(supportFragmentManager, "")
                    requestManager.getMyCourses(
                        appPreference.getString(
                            "phone",
                            ""
                        ), "1"
                    )
                } else {
                    // A failed login for an account that still awaits its code goes to SMS
                    // verification. Any other failure shows the server's message in a snackbar on
                    // the coordinator layout.
                    if (j.getString("messageid").equals("inactive_account", ignoreCase = true)) {
                        startActivity(Intent(this, SMSVerificationActivity::class.java))
                        finish()
                    } else {
                        Snackbar.make(
                            findViewById(R.id.coordinator),
                            j.getString("message"),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                j = JSONObject(result)
                // The "value" text is saved only when "ListCource" is true and the text is neither
                // empty nor the word "null".
                if (j.getBoolean("ListCource")) {
                    val insert_courses = j.getString("value")
                    if (insert_courses.isNotEmpty()) if (!insert_courses.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) appPreference.setString(
                        "insert_myCourses",
                        insert_courses
                    )
                }
                // A login that already left for SMS verification or the splash screen opens nothing more.
                if (!isFinishing) startActivity(Intent(this, SplashActivity::class.java))
                // The screen always closes once the course reply has been handled.
                finish()
            }
        } catch (x: Exception) {
            // Any missing key or bad JSON in either reply ends here. The progress dialog was
            // already hidden at the top of this method.
            Toast.makeText(
                this, "باعرض پوزش ، خطایی در فرایند ورود به حساب بوجود آمده است!",
                Toast.LENGTH_SHORT
            ).show()
            x.printStackTrace()
        }
    }

    /**
     * Shared by RequestManager failures and by both reset calls' onFailure.
     */
    override fun onErrorReceived(t: Throwable) {
        Toast.makeText(this, "باعرض پوزش ، ارتباط به شبکه ناموفق بود!", Toast.LENGTH_SHORT).show()
        progressDialog.cancel()
        t.printStackTrace()
    }

    /**
     * Back opens NewLoginActivity in place of this screen. The super call then runs on an activity
     * that is already finishing.
     */
    override fun onBackPressed() {
        startActivity(Intent(getCurrentContext(), NewLoginActivity::class.java))
        finish()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // The toolbar's home arrow leads to the same place as back.
        if (id == android.R.id.home) {
            startActivity(Intent(getCurrentContext(), NewLoginActivity::class.java))
            finish()
        }

        // The result from super is returned even when home was handled above.
        return super.onOptionsItemSelected(item)
    }
}
