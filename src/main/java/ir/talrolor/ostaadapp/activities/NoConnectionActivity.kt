/*
 * Offline screen from which the user can retry the screen that sent them here, open Wi-Fi
 * settings, or reach the contact page.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.account.AccountManagementActivity
import ir.talrolor.ostaadapp.activities.splash.SplashActivity

class NoConnectionActivity : FullAppCompatActivity() {
    /**
     * Stays null unless the class extra is exactly SplashActivity or AccountManagementActivity.
     */
    private var retryActivity: Class<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_connection)

        val button: Button = findViewById(R.id.button)
        val setting: Button = findViewById(R.id.setting)

        // retryActivity is the screen named by the "class" extra, which retry opens again.
        if (intent.getStringExtra("class") == "SplashActivity") retryActivity = SplashActivity::class.java
        else if (intent.getStringExtra("class") == "AccountManagementActivity") retryActivity = AccountManagementActivity::class.java

        button.setOnClickListener {
            val newIntent = Intent(this, retryActivity)
            // Copies every extra of the incoming intent, including class, so the retried screen
            // receives its original inputs; finish keeps this screen off the back stack.
            newIntent.putExtras(intent)
            startActivity(newIntent)
            finish()
        }
     setting.setOnClickListener {  startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }

findViewById<View>(R.id.contactus).setOnClickListener {
    startActivity(Intent(this,ContactUsActivity::class.java))
}

    }
}
