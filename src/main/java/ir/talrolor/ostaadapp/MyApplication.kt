/*
 * Sets up process-wide state when the app starts. It stores itself in the companion context,
 * initializes Firebase and subscribes to the messaging topic "all". It also installs a ViewPump
 * with a Calligraphy default font, so activities that wrap their context through ViewPump inflate
 * views with that font. The companion's appPreference builds an AppPreference on first read from
 * whatever context holds at that moment, and activities read it in field initializers. The Room
 * database and repository are created only on first access.
 */
package ir.talrolor.ostaadapp

import android.app.Application
import android.content.Context
import android.os.StrictMode
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import ir.talrolor.ostaadapp.room.AppRoomDatabase
import ir.talrolor.ostaadapp.room.RoomRepository
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.AppSignatureHashHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class MyApplication : Application() {
    companion object {
        private var appPreferenceInstance: AppPreference? = null
        var context: Context? = null

        val appPreference: AppPreference
            get() {
                // The instance is built once and reused, so the first read must come after
                // onCreate has set context.
                if (appPreferenceInstance == null) {
                    appPreferenceInstance = AppPreference.getInstance(context)
                }
                return appPreferenceInstance!!
            }
    }


    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the others in this scope;
     * the scope is handed to the database builder.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())
    // Using by lazy so the database and the repository are only created when they're needed
    // rather than when the application starts
    val database by lazy { AppRoomDatabase.getDatabase(this, applicationScope) }
    /**
     * Touching repository also forces database, since the DAO comes from it.
     */
    val repository by lazy { RoomRepository(database.wordDao()) }

    override fun onCreate() {
        super.onCreate()
        context = this
        FirebaseApp.initializeApp(this)
        AppSignatureHashHelper(this)
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/iran.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        // The builder has no detections enabled, so this installs an empty VM policy in place of
        // any earlier one.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }
}
