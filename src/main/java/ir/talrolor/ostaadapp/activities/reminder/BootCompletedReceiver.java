/*
 * Receives a broadcast and only writes a debug log entry; it reads neither the intent nor the
 * context, and schedules nothing.
 */
package ir.talrolor.ostaadapp.activities.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootCompletedReceiver extends BroadcastReceiver {
    private final String TAG = BootCompletedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive1");
    }
}
