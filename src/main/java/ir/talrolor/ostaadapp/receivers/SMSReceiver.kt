package ir.talrolor.ostaadapp.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast. On success it takes the first run of 4 to 8 digits from
 * the message as the code and hands it to the listener (null when the message has none); a
 * timeout or another status is ignored.
 */
class SMSReceiver : BroadcastReceiver() {

    private var otpListener: OTPReceiveListener? = null

    fun setOTPListener(otpListener: OTPReceiveListener?) {
        this.otpListener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
            val otp = message?.let { Regex("\\b\\d{4,8}\\b").find(it)?.value }
            otpListener?.onOTPReceived(otp)
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)
    }
}
