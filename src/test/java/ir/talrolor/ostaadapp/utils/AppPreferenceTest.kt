/*
 * Robolectric test of AppPreference over the default shared preferences. Values written with a raw
 * editor, or with setBoolean and setString under literal keys, must come back through the typed
 * getters. It covers the defaults of a fresh process, the two activation keys, clearAll bringing
 * isFirst back to true, and a raw isActive write overriding setIsActive.
 */
package ir.talrolor.ostaadapp.utils

import android.app.Application
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import ir.talrolor.ostaadapp.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferenceTest {

    @Test
    fun typedGettersReadWhatTheRawWritersWrote() {
        AppHost.freshProcess()
        val app = RuntimeEnvironment.getApplication()
        val preference = AppPreference.getInstance(app)
        val raw = PreferenceManager.getDefaultSharedPreferences(app)

        // A first run shows the slides until SlidesActivity writes the flag directly.
        assertTrue(preference.isFirst)
        // apply updates the in-memory preferences at once, so the next read already sees false.
        raw.edit().putBoolean("isFirst", false).apply()
        assertFalse(preference.isFirst)

        // What LoginActivity stores after a password login.
        preference.setBoolean("loggedIn", true)
        preference.setString("phone", "09120000000")
        preference.setString("SP_KEY_SESSION", "s-1")
        assertTrue(preference.isLoggedIn)
        assertEquals("09120000000", preference.userPhone)
        assertEquals("s-1", preference.session)
        // A user id that was never written reads as an empty string.
        assertEquals("", preference.userId)

        // Activation is written under two keys; either one counts.
        assertFalse(preference.userActivation)
        // With neither activation key set, getUserActivation(true) still returns true while the
        // plain getter returns false.
        assertTrue(preference.getUserActivation(true))
        // The key is written with its trailing space, exactly as the getter looks it up.
        preference.setBoolean("USER_ACTIVATION ", true)
        assertTrue(preference.userActivation)
        preference.clearAll()
        preference.setBoolean("SP_KEY_ACTIVATION", true)
        assertTrue(preference.userActivation)
        // clearAll removed the isFirst flag too, so it reads as true again.
        assertTrue(preference.isFirst)

        // RequestManager ends a subscription through the default preferences.
        preference.setIsActive(true)
        raw.edit().putBoolean("isActive", false).commit()
        assertFalse(preference.isActive)
    }
}
