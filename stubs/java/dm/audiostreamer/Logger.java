// A small stand-in for the DMAudioStreamer library (dm.audiostreamer), which no registry here serves:
// its error log.
package dm.audiostreamer;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message) { Log.e(tag, message); }
}
