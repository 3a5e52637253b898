/*
 * Collects a name and age from a new user and sends them with RequestManager.completeProfile. When
 * the server answers with a true status, it saves the name, removes the IS_NEW_USER preference and
 * restarts at SplashActivity. Results come back through the RequestListener callbacks
 * onResponseReceived and onErrorReceived, and each callback cancels the progress dialog shown
 * before the request. Closing or dismissing skips the form but still removes the flag.
 */
package ir.talrolor.ostaadapp.activities.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityNewUserIntroBinding
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog

import org.json.JSONObject

class NewUserIntroActivity : FullAppCompatActivity(), RequestListener {

    private val progressDialog = DelayedProgressDialog()
    private val appPreference = MyApplication.appPreference
    private lateinit var binding: ActivityNewUserIntroBinding
    private lateinit var requestManager: RequestManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewUserIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)

        // Removing IS_NEW_USER here clears the new-user flag even though no profile was sent.
        binding.close.setOnClickListener {
            appPreference.remove("IS_NEW_USER")
            startActivity(Intent(getCurrentContext(), SplashActivity::class.java))
            finish()

        }
        binding.dismiss.setOnClickListener {
            binding.close.performClick()
        }
        binding.introContinue.setOnClickListener {

            binding.inputError.visibility = View.GONE

            val name = binding.userName.text.toString().trim()
            val age = binding.userAge.text.toString().trim()

            // Both fields must be non-blank after trimming. The age is sent as text with no
            // numeric check, so "abc" is sent while "  " shows inputError.
            if (name.isNotBlank() && age.isNotBlank()) {
                progressDialog.show(supportFragmentManager, "")
                requestManager.completeProfile(name, age)
            } else {
                binding.inputError.visibility = View.VISIBLE
            }

        }

    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        // response[0] must be JSON with a boolean status and a string message; a missing key
        // throws JSONException.
        val json = JSONObject(response[0].toString())
        if (json.getBoolean("status")) {
            val name = binding.userName.text.toString().trim()
            appPreference.setUserName(name)
            appPreference.remove("IS_NEW_USER")
            startActivity(Intent(getCurrentContext(), SplashActivity::class.java))
            finish()
        }
        // The server message is shown on both success and failure, and the dialog is cancelled in
        // both cases.
        Toast.makeText(getCurrentContext(), json.getString("message"), Toast.LENGTH_SHORT).show()
        progressDialog.cancel()
    }

    override fun onErrorReceived(t: Throwable) {
        Toast.makeText(getCurrentContext(), "خطا در ارتباط با شیکه!", Toast.LENGTH_SHORT).show()
        progressDialog.cancel()
    }

}
