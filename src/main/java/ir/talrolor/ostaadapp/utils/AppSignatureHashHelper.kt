package ir.talrolor.ostaadapp.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.security.MessageDigest

/**
 * Computes and logs the app hash that the SMS Retriever needs at the end of a verification SMS:
 * SHA-256 of "package signature", base64 of its first 9 bytes, cut to 11 characters. One hash per
 * signing certificate.
 */
class AppSignatureHashHelper(context: Context) {

    init {
        try {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.orEmpty()
            for (signature in signatures) {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update("$packageName ${signature.toCharsString()}".toByteArray(Charsets.UTF_8))
                val hash = Base64.encodeToString(
                    digest.digest().copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP
                ).substring(0, 11)
                Log.d(TAG, "pkg: $packageName -- hash: $hash")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unable to compute the app hash", e)
        }
    }

    companion object {
        private const val TAG = "AppSignatureHashHelper"
    }
}
