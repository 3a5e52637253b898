package ir.talrolor.ostaadapp

import android.app.Activity
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import stubserver.ReplacementServer

/** A host over the replacement server in its first state, as each job test starts. */
fun newHost(): AppHost {
    APIBaseCreator.baseUrl = ReplacementServer.start()
    ReplacementServer.reset()
    return AppHost(print = System.getProperty("screens") != null)
}

/** The last code the server's SMS stand-in sent to [phone]. */
fun lastSms(phone: String): String =
    ReplacementServer.log().last { it.startsWith("SMS to $phone: ") }.substringAfter(": ")

/** A first run up to the login screen: the intro's three slides. */
fun AppHost.throughIntro(): Activity {
    launch()
    tap("›")
    tap("›")
    return tap("✓")
}

/** A new user signs in by phone, tells name and age, and enters the SMS code: the home screen. */
fun AppHost.signIn(phone: String = "09121234567", name: String = "Ali"): Activity {
    throughIntro()
    type("login_phone", phone)
    tap("login")
    type("user_name", name)
    type("user_age", "30")
    tap("intro_continue")
    type("user_verification_code", lastSms(phone))
    tap("validate")
    // A loaded machine may still be importing the catalogue when the looper goes quiet.
    repeat(10) { if (current !is MainActivity) follow() }
    return current
}
