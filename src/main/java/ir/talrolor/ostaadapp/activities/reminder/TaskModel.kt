package ir.talrolor.ostaadapp.activities.reminder

import android.content.Intent

/**
 * A reminder: its id is also the alarm's request code, date is the (first) ring time in epoch
 * ms, and a daily task repeats every day from that time. It travels in an alarm Intent's extras.
 */
class TaskModel(
    var id: Long = 0,
    var name: String = "",
    var date: Long = 0,
    var enabled: Boolean = true
) {
    var isDaily: Boolean = false

    /** True once the ring time has passed. */
    val outdated: Boolean
        get() = date < System.currentTimeMillis()

    fun toIntent(intent: Intent) {
        intent.putExtra(EXTRA_ID, id)
        intent.putExtra(EXTRA_NAME, name)
        intent.putExtra(EXTRA_DATE, date)
        intent.putExtra(EXTRA_ENABLED, enabled)
        intent.putExtra(EXTRA_DAILY, isDaily)
    }

    /** Reads the extras toIntent writes; a missing extra keeps the current value. */
    fun fromIntent(intent: Intent) {
        id = intent.getLongExtra(EXTRA_ID, id)
        name = intent.getStringExtra(EXTRA_NAME) ?: name
        date = intent.getLongExtra(EXTRA_DATE, date)
        enabled = intent.getBooleanExtra(EXTRA_ENABLED, enabled)
        isDaily = intent.getBooleanExtra(EXTRA_DAILY, isDaily)
    }

    companion object {
        private const val EXTRA_ID = "ir.talrolor.ostaadapp.task.id"
        private const val EXTRA_NAME = "ir.talrolor.ostaadapp.task.name"
        private const val EXTRA_DATE = "ir.talrolor.ostaadapp.task.date"
        private const val EXTRA_ENABLED = "ir.talrolor.ostaadapp.task.enabled"
        private const val EXTRA_DAILY = "ir.talrolor.ostaadapp.task.daily"
    }
}
