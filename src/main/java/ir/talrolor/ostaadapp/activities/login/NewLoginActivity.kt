/*
 * Shows a phone-number login screen and sends the number through RequestManager, which answers
 * through the RequestListener callbacks this activity implements. When the response status is
 * true, the user's identity, session, activation, credit and raw course list are written into
 * AppPreference, and the app then restarts at SplashActivity. When the status is false, the screen
 * only shows the server's message. Whichever callback fires closes the progress dialog that
 * performLogin opened. Back must be pressed twice within two seconds to leave.
 */
package ir.talrolor.ostaadapp.activities.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.ContactUsActivity
import ir.talrolor.ostaadapp.activities.oldAuth.LoginActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityNewLoginBinding
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import org.json.JSONObject

class NewLoginActivity : FullAppCompatActivity(), RequestListener {

    private var appPreference: AppPreference = MyApplication.appPreference
    private val progressDialog = DelayedProgressDialog()
    private var requestManager: RequestManager? = null
    var lastPressed: Long = 0
    private var source = 0
    private lateinit var binding: ActivityNewLoginBinding

    /**
     * Created lazily on first access, with the application's repository passed through
     * LoginViewModelFactory.
     */
    private val loginViewModel : LoginViewModel by viewModels {
        LoginViewModelFactory((application as MyApplication).repository)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener {
            finish()
        }

        // Created here, before the login button or the keyboard action can reach performLogin,
        // which dereferences it with !!.
        requestManager = RequestManager(this)

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the extra is absent, so source keeps its default.
            source = extras.getInt("source")
        }
        binding.login.setOnClickListener(View.OnClickListener {
            performLogin()
        })
        binding.loginPhone.requestFocus()
        binding.loginPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the Done key submits, and returning false leaves other actions to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performLogin()
                    return true
                }
                return false
            }
        })

        binding.oldLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing replaces this screen with the older login flow instead of stacking it.
            finish()
        }

        binding.support.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
    }


    private fun performLogin() {
        Utilities.hideKayboard(this, binding.loginPhone)
        // Spaces are removed anywhere in the input, so "12 34 5" becomes "12345".
        val userName = binding.loginPhone.text.toString().trim().replace(" ", "")
        if (userName.isEmpty()) {
            binding.loginPhone.error = "شماره تلفنت رو فراموش کردی!"
            binding.loginPhone.requestFocus()
            return
        }
        Utilities.hideKayboard(currentContext, binding.loginPhone)
        // The dialog stays up until onResponseReceived or onErrorReceived cancels it.
        progressDialog.show(supportFragmentManager, "")
        requestManager!!.login(userName)
    }

    override fun onResponseReceived(
        requestId: RequestManager.reqId,
        vararg response: Any
    ) {
        try {
            // Cancelled first so the dialog closes even when the parsing below throws.
            progressDialog.cancel()
            // Only the first response value is read, and an empty vararg throws into the catch
            // block.
            val result = response[0].toString().trim()
            if (requestId == RequestManager.reqId.LOGIN_REQUEST) {
                val jsonObject = JSONObject(result)
                // Stored before the status check, so the phone is saved even when the login is
                // rejected; a missing key throws and ends in the generic error toast.
                appPreference.userPhone =jsonObject.getString("user")
                val login = jsonObject.getBoolean("status")
                if (!login) {
                    Snackbar.make(
                        binding.coordinator,
                        jsonObject.getString("message"),
                        Snackbar.LENGTH_LONG
                    ).show()

                } else if (login) {
                    appPreference.userName =jsonObject.getString("username")
                    appPreference.userId =jsonObject.getString("userid")
                    appPreference.setSession(jsonObject.getString("session"))
                    appPreference.userActivation=jsonObject.getBoolean("active")
                    appPreference.setBoolean("resend", true)
                    // A JSON null reads back from getString as the text null, so credit is stored
                    // only for a real value, and otherwise the earlier value is kept.
                    if (jsonObject.has("HasCredit") && !jsonObject.getString("HasCredit")
                            .equals("null", ignoreCase = true)
                    ) appPreference.isActive=jsonObject.getBoolean("HasCredit")
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT)
                        .show()
                    // This key is required. The list is kept as raw JSON text, and an empty or
                    // null value leaves any earlier stored list untouched.
                    val courses = jsonObject.getString("courses")
                    if (courses.isNotEmpty() && !courses.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) MyApplication.appPreference.setString(
                            "insert_myCourses",
                            courses
                        )
                    // Only the presence of the key matters, not its value.
                    if (jsonObject.has("new_user")) appPreference.setBoolean("IS_NEW_USER", true)
                    // Set only once every field of a successful login has been read.
                    appPreference.isLoggedIn =true

                    // Restarting at SplashActivity and then finishing keeps the login screen off
                    // the back stack.
                    startActivity(Intent(currentContext, SplashActivity::class.java))
                    finish()
                }else{
                    Toast.makeText(this, "خطا در ورود به حساب!", Toast.LENGTH_SHORT).show()
                }
            }

        } catch (e: Exception) {
            Toast.makeText(
                this,
                "باعرض پوزش ، خطایی در فرایند ورود به حساب بوجود آمده است!",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable) {
        Toast.makeText(
            this,
            "باعرض پوزش ، ارتباط به شبکه ناموفق بود!",
            Toast.LENGTH_SHORT
        ).show()
        progressDialog.cancel()
        t.printStackTrace()
    }

    override fun onBackPressed() {

        // For example, a press at 10000 ms sets lastPressed. A second press at 11500 ms exits
        // because 12000 > 11500, while one at 12500 ms only shows the hint again. The first press
        // shows the hint because lastPressed starts at 0.
        if (lastPressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            Toast.makeText(currentContext, R.string.back_pressed_msg, Toast.LENGTH_SHORT).show()

        }
        // Updated on every press, so a slow second press restarts the two-second window.
        lastPressed = System.currentTimeMillis()
    }

}
