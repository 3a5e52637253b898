/*
 * Collects phone, username, password and optional email from the registration form, checks that
 * the first three are non-empty, shows a progress dialog and sends them through RequestManager.
 * The activity is its own RequestListener, so the server's reply comes back to onResponseReceived.
 * That method parses the JSON and, on success, stores the form values and the returned session and
 * user id in AppPreference, then picks the next screen and finishes. A network failure goes to
 * onErrorReceived instead. The source value read in onCreate only affects where an already-active
 * account is sent.
 */
package ir.talrolor.ostaadapp.activities.oldAuth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.ContactUsActivity
import ir.talrolor.ostaadapp.activities.SMSVerificationActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityRegisterBinding
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import org.json.JSONException
import org.json.JSONObject

class RegisterActivity : FullAppCompatActivity(), RequestListener {
    private lateinit var binding: ActivityRegisterBinding
    private lateinit var requestManager: RequestManager
    /**
     * Set from the intent's "source" extra and stays 0 when there are no extras; only the value 2
     * changes behaviour, in onResponseReceived.
     */
    private var source = 0
    private val appPreference: AppPreference = MyApplication.appPreference
    private val progressDialog: DelayedProgressDialog = DelayedProgressDialog()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val toolbar = Utilities.setToolbar(this, "ایجاد حساب کاربری")
        Utilities.setupCustomActivtyCloseToolbar(toolbar)
        // Passing this makes the activity the listener for both callbacks below.
        requestManager = RequestManager(this)
        if (intent.getExtras() != null) {
            val bundle: Bundle? = intent.getExtras()
            // getInt gives 0 when the bundle has no "source" key.
            source = bundle!!.getInt("source")
        }

        findViewById<View>(R.id.register).setOnClickListener(
            View.OnClickListener {
                Utilities.hideKayboard(this, binding.registerPassword)
                Utilities.hideKayboard(this, binding.registerUsername)
                Utilities.hideKayboard(this, binding.registerPhone)

                // Trimming every char up to a space removes spaces and control characters at both
                // ends, so a field holding only whitespace counts as empty below.
                val phone: String = binding.registerPhone.getText().toString().trim { it <= ' ' }
                val username: String =
                    binding.registerUsername.getText().toString().trim { it <= ' ' }
                val password: String =
                    binding.registerPassword.getText().toString().trim { it <= ' ' }
                val email: String = binding.registerEmail.getText().toString().trim { it <= ' ' }

                // Checks run in the order phone, username, password and stop at the first empty
                // field, marking it and moving focus there; email is never checked and may be sent
                // empty.
                if (phone.isEmpty()) {
                    binding.registerPhone.setError("شماره تلفنت رو فراموش کردی")
                    binding.registerPhone.requestFocus()
                    return@OnClickListener
                }
                if (username.isEmpty()) {
                    binding.registerUsername.setError("لطفا نام رو وارد کن")
                    binding.registerUsername.requestFocus()
                    return@OnClickListener
                }
                if (password.isEmpty()) {
                    binding.registerPassword.setError("یه کلمه عبور خوب انتخاب کن")
                    binding.registerPassword.requestFocus()
                    return@OnClickListener
                }

                // The dialog is shown only after validation passes, and each of the two callbacks
                // cancels it.
                progressDialog.show(getSupportFragmentManager(), "")
                requestManager.register(phone, username, password, email)
            })

        findViewById<View>(R.id.contactus).setOnClickListener(
            View.OnClickListener { v: View? ->
                startActivity(
                    Intent(
                        this,
                        ContactUsActivity::class.java
                    )
                )
            })
    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        try {
            // Cancelled first so it closes even if parsing throws; a JSONException is only
            // printed, so the user then sees no message.
            progressDialog.cancel()
            val responseText: String = response[0].toString()
            val json: JSONObject = JSONObject(responseText)

            // A reply without a "registration" key makes getBoolean throw, which lands in the
            // catch.
            if (json.getBoolean("registration")) {
                appPreference.setBoolean("USER_ACTIVATION ", json.getBoolean("active"))
                // The values are read from the form again when the reply arrives, so edits made
                // while the request was pending are what get stored.
                val username: String = binding.registerUsername.getText().toString().trim { it <= ' ' }
                val phone: String = binding.registerPhone.getText().toString().trim { it <= ' ' }
                val password: String =
                    binding.registerPassword.getText().toString().trim { it <= ' ' }
                appPreference.setString("username", username)
                appPreference.setString("phone", phone)
                appPreference.setString("password", password)
                appPreference.setString("SP_KEY_SESSION", json.getString("session"))
                appPreference.setString("userId", json.getString("userId"))
                appPreference.setBoolean("loggedIn", true)
                Toast.makeText(this, json.getString("message"), Toast.LENGTH_SHORT).show()
                // An active account goes to SplashActivity when source is 2, and otherwise just
                // finishes back to the previous screen; an inactive one goes to
                // SMSVerificationActivity.
                if (json.getBoolean("active")) {
                    if (source == 2) {
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, SMSVerificationActivity::class.java))
                }
                finish()
            } else {
                // A refused registration shows the server's message and leaves the form open for
                // correction.
                Snackbar.make(
                    findViewById<View>(R.id.coordinator),
                    json.getString("message"),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The form keeps its values, so the user can tap register again to retry.
     */
    override fun onErrorReceived(t: Throwable) {
        Toast.makeText(this, "باعرض پوزش ، ارتباط به شبکه ناموفق بود!", Toast.LENGTH_SHORT)
            .show()
        progressDialog.cancel()
    }

}
