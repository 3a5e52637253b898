/*
 * Shows a three-slide intro, reports the install to the server and schedules a daily reminder each
 * time it is created. onCreate starts the appInstalled request behind a progress dialog, and
 * whichever RequestListener callback answers, onResponseReceived or onErrorReceived, closes that
 * dialog. The reminder is stored through DAO, then handed to setTask, which turns it into an
 * AlarmManager alarm aimed at TaskReceiver. When the user finishes the slides, onFinish opens
 * SplashActivity and closes this screen.
 */
package ir.talrolor.ostaadapp.activities

import agency.tango.materialintroscreen.MaterialIntroActivity
import agency.tango.materialintroscreen.SlideFragmentBuilder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.reminder.DAO
import ir.talrolor.ostaadapp.activities.reminder.TaskModel
import ir.talrolor.ostaadapp.activities.reminder.TaskReceiver
import ir.talrolor.ostaadapp.activities.splash.SplashActivity
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import java.util.Calendar

class SlidesActivity : MaterialIntroActivity(), RequestListener {
    private val progressDialog = DelayedProgressDialog()

    private lateinit var requestManager: RequestManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dismissed once the appInstalled request answers or fails.
        progressDialog.show(supportFragmentManager, "")
        requestManager = RequestManager(this)
        requestManager.appInstalled(Utilities.getAppId(this))

        // This runs before any slide is shown, so the flag is cleared even if the user leaves the
        // intro early.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putBoolean("isFirst", false).apply()




        addSlide(
            SlideFragmentBuilder()
                .backgroundColor(R.color.color_primary)
                .buttonsColor(R.color.color_primary)
                .title(getString(R.string.intro_slide1_title))
                .image(R.drawable.slide02)
                .description(getString(R.string.intro_slide1_body))
                .build()
        )
        addSlide(
            SlideFragmentBuilder()
                .backgroundColor(R.color.color_primary)
                .buttonsColor(R.color.color_primary)
                .title(getString(R.string.intro_slide2_title))
                .image(R.drawable.slide01)
                .description(getString(R.string.intro_slide2_body))
                .build()
        )
        addSlide(
            SlideFragmentBuilder()
                .backgroundColor(R.color.color_primary)
                .buttonsColor(R.color.color_primary)
                .title(getString(R.string.intro_slide3_title))
                .image(R.drawable.slide03)
                .description(getString(R.string.intro_slide3_body))
                .build()
        )
        // Only hour and minute are set, so the trigger time is today at 22:00 with the current
        // seconds and milliseconds kept. For example, a screen created at 09:15:42 gets a trigger
        // of 22:00:42 today.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 22
        cal[Calendar.MINUTE] = 0
        val dailyTask = TaskModel(
            161616,
            getString(R.string.reminer_default),
            cal.time.time,
            true
        )
        // Marking the task daily makes setTask take the repeating branch, whether or not 22:00 has
        // already passed today.
        dailyTask.isDaily = true

        val dao = DAO.getInstance(this)
        dao.add(dailyTask)
        setTask(dailyTask)
    }

    /**
     * Schedules an alarm only for an enabled task that is either not outdated or daily; a disabled
     * task gets no alarm. The task id is the PendingIntent request code, used with
     * FLAG_UPDATE_CURRENT, so scheduling the same id again updates the extras and replaces the
     * existing alarm instead of adding a second one.
     */
    private fun setTask(item: TaskModel) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if ((item.enabled && !item.outdated) || (item.enabled && item.isDaily)) {
            val intent = Intent(this, TaskReceiver::class.java)
            item.toIntent(intent)
            val alarmIntent: PendingIntent = PendingIntent.getBroadcast(
                this, item.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            // A one-shot task fires at item.date, exactly on API 19 and later, where plain set may
            // be deferred. A daily task repeats every day from item.date with inexact timing.
            if (!item.isDaily) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, item.date, alarmIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, item.date, alarmIntent)
                }
            } else {
                alarmManager.setInexactRepeating(
                    AlarmManager.RTC_WAKEUP,
                    item.date,
                    AlarmManager.INTERVAL_DAY,
                    alarmIntent
                )
            }
        }
    }


    override fun onFinish() {
        super.onFinish()
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    /**
     * Wraps the base context with ViewPump so inflated views pass through its interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        progressDialog.cancel()
    }

    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        progressDialog.cancel()
    }

}
