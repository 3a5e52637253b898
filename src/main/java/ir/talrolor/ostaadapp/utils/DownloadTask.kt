package ir.talrolor.ostaadapp.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one file to `filesDir/ostadapp.zip` on a worker thread. execute() calls
 * downloadStarted() at once on the calling (UI) thread; downloadProgress(percent) and
 * downloadFinished() are called on the worker thread, the latter once the file is saved. A failed
 * download is only logged.
 */
abstract class DownloadTask(private val context: Context) {

    abstract fun downloadStarted()

    abstract fun downloadProgress(progress: Int)

    abstract fun downloadFinished()

    fun execute(url: String) {
        downloadStarted()
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val total = connection.contentLengthLong
                val target = File(context.filesDir, "ostadapp.zip")
                connection.inputStream.use { input ->
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var lastPercent = -1
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            if (percent != lastPercent) {
                                lastPercent = percent
                                downloadProgress(percent)
                            }
                        }
                    }
                }
                connection.disconnect()
                downloadFinished()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
