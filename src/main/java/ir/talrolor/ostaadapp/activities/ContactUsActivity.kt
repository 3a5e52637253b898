/*
 * Shows the support phone, mobile and email saved in AppPreference and makes each one tappable.
 * Tapping a number opens the dialer with it filled in. Tapping the email opens an app chooser for
 * a plain-text message addressed to it. Taps read the values again from preferences rather than
 * from the text fields, and each listener swallows any exception, so a failed launch shows
 * nothing.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ActivityContactUsBinding
import ir.talrolor.ostaadapp.utils.Utilities

class ContactUsActivity : FullAppCompatActivity() {
    private var binding: ActivityContactUsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)
        val appPreference =
            MyApplication.appPreference
        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(
                this, getString(R.string.title_contact_us)
            )
        )

        // A missing key gives the empty default and leaves the field blank.
        binding!!.phone.setText(appPreference.getString("tel", ""))
        binding!!.mobile.setText(appPreference.getString("mobile", ""))
        binding!!.email.setText(appPreference.getString("email", ""))
        binding!!.phone.setOnClickListener {
            try {
                var tel = appPreference.getString("tel", "")!!
                // Dashes are removed before dialing; for example, "021-555" becomes "tel:021555".
                tel = tel.replace("-", "")
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
                startActivity(callIntent)
            } catch (ignored: Exception) {
            }
        }
        binding!!.mobile.setOnClickListener {
            try {
                val callIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + appPreference.getString("mobile", "")!!.trim { it <= ' ' })
                )
                startActivity(callIntent)
            } catch (ignored: Exception) {
            }
        }
        binding!!.email.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(appPreference.getString("email", "support@mail.example"))
                )
                // A chooser lets the user pick the sending app each time.
                startActivity(Intent.createChooser(intent, getString(R.string.contact_us_send)))
            } catch (ignored: Exception) {
            }
        }
    }
}
