package ir.talrolor.ostaadapp

import ir.talrolor.ostaadapp.apis.APIBaseCreator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ReplacementServer

/**
 * The app's start under Robolectric as its host: the replacement server runs on loopback and
 * `APIBaseCreator.baseUrl` points at it; Robolectric creates MyApplication and the launcher
 * activity, and [AppHost] follows every screen. `-Dsteps=` passes a person's actions on, one
 * after another, separated by `;`: `tap:TEXT_OR_ID`, `type:ID=TEXT`, `menu:ID`, `back`, and
 * `sms:ID` (types the last code that the server's SMS stand-in sent).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        APIBaseCreator.baseUrl = ReplacementServer.start()
        val host = AppHost()
        host.launch()
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("-> $step")
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "tap" -> host.tap(arg)
                "type" -> arg.split('=', limit = 2).let { host.type(it[0], it[1]) }
                "menu" -> host.menu(arg)
                "back" -> host.back()
                "sms" -> host.type(arg, ReplacementServer.log().last().substringAfter(": "))
                else -> error("Unknown step $step")
            }
        }
    }
}
