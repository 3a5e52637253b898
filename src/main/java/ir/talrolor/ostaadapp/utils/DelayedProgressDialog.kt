/*
 * Shows a progress dialog only when work outlasts a short delay, and once shown keeps it up a
 * minimum time so it does not flash. show() posts a delayed check that adds the fragment unless
 * cancel() has stamped a stop time first. cancel() then picks a dismissal path by whether onStart
 * has bound the progress view. Timers run on the calling thread's Looper.
 */
package ir.talrolor.ostaadapp.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ir.talrolor.ostaadapp.R

class DelayedProgressDialog : DialogFragment() {

    private var startMillisecond: Long = 0
    /**
     * Holds Long.MAX_VALUE while no cancel is pending, so the delayed check in show() passes;
     * cancel() overwrites it with the cancel time.
     */
    private var stopMillisecond: Long = 0
    /**
     * Set in onStart, so a non-null value means the dialog has actually appeared.
     */
    private var progressBar: ProgressBar? = null
    private var startedShowing = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!)
        builder.setView(activity!!.layoutInflater.inflate(R.layout.layout_delayed_progress, null))
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        progressBar = dialog!!.findViewById(R.id.progress)
        if (dialog!!.window != null) {
            // A square window of 200dp in pixels, e.g. 400px at density 2.0.
            val width = (PROGRESS_CONTENT_SIZE_DP * resources.displayMetrics.density).toInt()
            dialog!!.window!!.setLayout(width, width)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // region Show & Cancel

    override fun show(fm: FragmentManager, tag: String?) {
        startMillisecond = System.currentTimeMillis()
        startedShowing = false
        stopMillisecond = java.lang.Long.MAX_VALUE
        // Looper.myLooper()!! throws on a thread without a Looper.
        Handler(Looper.myLooper()!!).postDelayed({
            if (stopMillisecond > System.currentTimeMillis()) {
                showDialogAfterDelay(fm, tag)
            }
        }, DELAY_MILLISECOND.toLong())
    }

    private fun showDialogAfterDelay(fm: FragmentManager, tag: String?) {
        // A second show() before the first delay ended adds the dialog only once.
        if (startedShowing) return
        startedShowing = true
        val transaction = fm.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    fun cancel() {
        stopMillisecond = System.currentTimeMillis()
        if (!startedShowing) {
            return
        }
        if (progressBar != null) {
            cancelWhenShowing()
        } else {
            cancelWhenNotShowing()
        }
    }

    private fun cancelWhenShowing() {
        // A cancel within 750ms of show() means the dialog has been up less than the minimum.
        // Shown at 450ms and cancelled at 500ms, it is dismissed at 800ms, a full 300ms later
        // rather than the remaining 250ms.
        if (stopMillisecond < startMillisecond + DELAY_MILLISECOND + SHOW_MIN_MILLISECOND) {
            Handler(Looper.myLooper()!!).postDelayed({
                dismissAllowingStateLoss()
            }, SHOW_MIN_MILLISECOND.toLong())
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun cancelWhenNotShowing() {
        // The fragment was added but has not started yet, so dismissal waits another full delay.
        Handler(Looper.myLooper()!!).postDelayed({
            dismissAllowingStateLoss()
        }, DELAY_MILLISECOND.toLong())
    }

    // endregion

    companion object {

        private const val DELAY_MILLISECOND = 450 // 450ms default delay before showing dialog
        private const val PROGRESS_CONTENT_SIZE_DP = 200
        private const val SHOW_MIN_MILLISECOND = 300 // 300ms default minimum show time
    }
}
