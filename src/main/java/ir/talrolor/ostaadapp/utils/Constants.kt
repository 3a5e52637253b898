package ir.talrolor.ostaadapp.utils

import ir.talrolor.ostaadapp.BuildConfig

object Constants {
    /**
     * The payment mode of this run: "general" (the method chooser), "cafebazaar", "mobinnet",
     * "direct", "mci" or "charkhoone". SplashActivity replaces it with the stored "currentPayment".
     */
    @JvmField
    var CURRENT_PAYMENT = "general"

    /** True while the method chooser is the payment mode, so leaving a method returns to it. */
    val GENERAL: Boolean
        get() = CURRENT_PAYMENT.equals("general", true)

    const val APP_VERSION = BuildConfig.VERSION_CODE

    const val VIEW_TYPE_REGISTER = 1000
    const val VIEW_TYPE_LOGIN = 1002

    /**
     * Whether [id] may seed Utilities.makeNewId; any positive seed may.
     */
    fun checkValidate(id: Int): Boolean {
        return id > 0
    }
}
