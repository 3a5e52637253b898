/*
 * Gathers stateless helpers used across the app: HTML and string cleanup, price and elapsed-time
 * text, toolbar and status-bar setup, dialogs, view expand and collapse animations, Base64 and MD5
 * encoding, cache writing, and device and network lookups. Each method works only on its arguments
 * and Android services, and no fields are shared between calls. The HTML helpers feed each other:
 * getHtml turns markup into a Spanned, and makeTextViewResizable re-parses its cut text as HTML
 * before adding a clickable label. The label's click handler calls makeTextViewResizable again, so
 * the text toggles between a three-line view and the full view. Methods marked @JvmStatic can be
 * called from Java as plain static methods.
 */
package ir.talrolor.ostaadapp.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.bluejamesbond.text.DocumentView
import com.bluejamesbond.text.style.TextAlignment
import com.google.android.material.tabs.TabLayout
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.instrumentation.file.SentryFileWriter
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.model.db.CategoryModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.zip.ZipFile
import org.json.JSONArray
import org.json.JSONException

/**
 * A singleton object with no state, so any thread or screen can call its methods.
 */
object Utilities {
    @JvmStatic
    fun isOnline(mContext: Context): Boolean {
        // Uses the older NetworkInfo API: the result is true while the active network is connected
        // or still connecting.
        val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo: NetworkInfo? = cm.getActiveNetworkInfo()
        // getActiveNetworkInfo returns null when there is no default network, so airplane mode or
        // no signal gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting
    }
    @JvmStatic
    fun removeHtmlTags(text: String?): String {
        // Runs five regex passes in order and then a sixth. Each complete <...> tag on one line
        // becomes a space. A '<' left open runs up to the line break, and that span becomes a
        // space too. Then a single leading fragment ending at the first '>' on its line is
        // replaced. Last, &nbsp; and &amp; turn into spaces. Because of the spaces, "<b>Hi</b>"
        // becomes " Hi ", not "Hi".
        var text = text
        text = Regex("<(.*?)\\>").replace(text ?: "", " ")
        text = Regex("<(.*?)\\\n").replace(text, " ")
        // replaceFirst touches only the leftmost match. That match starts at the beginning of the
        // first line still holding a '>' and ends at that '>', so any text before the '>' on that
        // line is removed with it.
        text = Regex("(.*?)\\>").replaceFirst(text, " ")
        text = Regex("&nbsp;").replace(text, " ")
        text = Regex("&amp;").replace(text, " ")
        return Regex("<img.+?>").replace(text, "")
    }
    @JvmStatic
    fun getHtml(input: String?): Spanned {
        // The loop cuts from each "[gallery" to the first `"]` in the string, closing quote and
        // bracket included, and puts a newline in its place. It repeats until no "[gallery" is
        // left. The input needs a `"]` after each "[gallery" and none before it, or the substring
        // bounds are invalid.
        var input: String = input ?: ""
        while (input.contains("[gallery")) {
            val galleryJSONinHMTL =
                input.substring(input.indexOf("[gallery"), input.indexOf("\"]") + 2)
            input = input.replace(galleryJSONinHMTL, "\n")
        }
        val result: Spanned
        // Only levels above 24 use the compact flag, so level 24 itself takes the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT > 24) {
            result = Html.fromHtml(input, Html.FROM_HTML_MODE_COMPACT)
        } else {
            result = Html.fromHtml(input)
        }
        return result
    }
    @JvmStatic
    fun removeBackSlash(input: String): String {
        // Deletes every double-quote character; for example "\"abc\"" becomes abc. Backslashes are
        // left as they are.
        return Regex("\"").replace(input, "")
    }
    @JvmStatic
    fun FilterString(input: String): String {
        // Removes only the bracket-quote pairs, so ["a","b"] becomes a","b and the inner quotes
        // and comma stay.
        var input = input
        input = Regex("\\[\"").replace(input, "")
        return Regex("\"\\]").replace(input, "")
    }
    @JvmStatic
    fun RemoveR(input: String): String {
        // Removes only CRLF pairs; a lone \n or \r stays in the text.
        return Regex("\\r\\n").replace(input, "")
    }

    @JvmStatic
    fun setupCustomActivtyCloseToolbar(actionbar: ActionBar?) {
        // Unlike setupCustomActivtyToolbar, this returns early on null rather than null-checking
        // each call. It always sets the close drawable as the up icon.
        if (actionbar == null) return
        actionbar.setDisplayShowTitleEnabled(false)
        actionbar.setDisplayShowHomeEnabled(true)
        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setHomeAsUpIndicator(R.drawable.ic_close)
    }
    @JvmStatic
    fun setupCustomActivtyToolbar(actionbar: ActionBar?, icon: Int = R.drawable.ic_back_arrow) {
        // A null ActionBar turns every call into a no-op. The icon defaults to the back arrow when
        // callers leave it out.
        actionbar?.setDisplayShowTitleEnabled(false)
        actionbar?.setDisplayShowHomeEnabled(true)
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setHomeAsUpIndicator(icon)
    }
    @JvmStatic
    fun setToolbar(activity: AppCompatActivity?, title: String?): ActionBar? {
        // The activity must be non-null and its layout must hold R.id.toolbar. A null title is
        // treated as empty. A non-empty title goes to the R.id.toolbar_title TextView if the
        // layout has one, otherwise to the Toolbar's own title.
        var t: String? = title
        t = t ?: ""
        val toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        if (t.isNotEmpty()) {
            val titleView = activity.findViewById(R.id.toolbar_title) as TextView?
            if (titleView != null) {
                titleView.text = t
            } else
                toolbar.title = t
        }
        Log.d("hdb---", t)
        // setSupportActionBar has to run before supportActionBar is read. Otherwise the next
        // line's !! would meet a null action bar or the wrong one.
        activity.setSupportActionBar(toolbar);
        activity.supportActionBar!!.setTitle(t);
        return activity.supportActionBar
    }
    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        // A null or empty input is rejected before the matcher runs, so the pattern never sees
        // null.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int {
        // Scales by densityDpi / 160. For example, at densityDpi 480 (factor 3), 10 dp gives 30
        // px, and the result is rounded to the nearest pixel.
        return Math.round(dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }
    @JvmStatic
    @Throws(ParseException::class)
    fun getPassedTime(dateString: String?): String {
        // Parses with the device's default time zone and locale. Input that does not match throws
        // ParseException to the caller.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val start = format.parse(dateString).time
        val end = Date().time
        val diffInMilli = end - start
        val diffInSeconds = diffInMilli / 1000
        val diffInMinutes = diffInMilli / (1000 * 60)
        val diffInHours = diffInMilli / (1000 * 60 * 60)
        // Each unit is its own truncating division of the same millisecond gap, so 1 day 23 hours
        // yields diffInDays = 1. Only the largest non-zero unit is shown.
        val diffInDays = diffInMilli / (1000 * 60 * 60 * 24)

        return if (diffInDays != 0L) {
            // The month test runs before the week test. So 60 days gives the 2-months form, 14
            // days gives the 2-weeks form, and 35 days gives 5 weeks. 210 days is a multiple of
            // both 30 and 7 and gives 7 months. 31 days stays as 31 days.
            if (diffInDays % 30 == 0L)
                "${diffInDays / 30} ماه پیش "
            else if (diffInDays % 7 == 0L)
                "${diffInDays / 7} هفته پیش "
            else
                "$diffInDays روز پیش "
        } else if (diffInHours != 0L)
            "$diffInHours ساعت پیش"
        else if (diffInMinutes != 0L)
            "$diffInMinutes دقیقه پیش"
        else
            "لحظاتی پیش"

       }
    @JvmStatic
    fun addMoneyDivider(price: String?): String {
        // Null gives an empty string, and the negotiable word is returned as it is. Text that
        // parseDouble rejects comes back unchanged, with no currency suffix.
        return if (price == null)
            ""
        else {
            if (price.equals("توافقی", ignoreCase = true))
                return price

            // isNumeric accepts anything parseDouble accepts, such as "12.5" or "1e3", and the
            // parsed number is formatted with its fraction, if any.
            return if (isNumeric(price))
                addMoneyDivider(java.lang.Double.parseDouble(price))
            else
                price

        }

    }
    @JvmStatic
    fun addMoneyDivider(price: Number): String {
        // A Locale.US DecimalFormat keeps its dot decimal separator, groups by three digits and
        // shows at most three fraction digits. Only the grouping character is swapped: 1250000
        // becomes 1،250،000 with a space and the currency word after it.
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols

        symbols.groupingSeparator = '،'
        // decimalFormatSymbols returns a copy, so the changed symbols have to be set back on the
        // formatter to take effect.
        formatter.decimalFormatSymbols = symbols
        val converted = formatter.format(price)

        return "$converted تومان"
    }
    @JvmStatic
    fun isNumeric(str: String): Boolean {
        // Any string that Double.parseDouble accepts counts, including "NaN", "Infinity" and
        // surrounding whitespace.
        var result: Boolean
        try {
            java.lang.Double.parseDouble(str)
            result = true
        } catch (nfe: NumberFormatException) {
            result = false
        }

        return result
    }
    @JvmStatic
    fun changeTabsFont(tabLayout: TabLayout, font: Typeface?) {

        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab. A
        // different structure makes these casts throw ClassCastException. Only TextViews that are
        // direct children of each tab view get the font.
        val vg = tabLayout.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(font)
                }
            }
        }
    }
    @JvmStatic
    fun hideKayboard(mContext: Context?, mEditText: EditText?) {
        val inputManager: InputMethodManager
        // With a null EditText nothing happens. When an EditText is given, the context must be
        // non-null, or the cast of the missing service fails.
        if (mEditText != null) {
            inputManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

    @JvmStatic
    fun addDocumentView(activity: Activity?, article: CharSequence?, type: Int, reverse: Boolean): View? {
        // Builds a justified, right-to-left DocumentView with 30-unit insets on every side, 12sp
        // bold font from assets, hyphenation and the caller's reverse flag. The text fades in over
        // 800 ms in 30 ms steps.
        val rtlView = DocumentView(activity, type)
        // Reads the font asset on every call. A missing asset makes createFromAsset throw.
        val typeface = Typeface.createFromAsset(activity?.assets, "fonts/iran_bold.ttf")
        rtlView.getDocumentLayoutParams().setTextTypeface(typeface)
        rtlView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        rtlView.getDocumentLayoutParams().setTextAlignment(TextAlignment.JUSTIFIED)
        rtlView.getDocumentLayoutParams().setInsetPaddingLeft(30f)
        rtlView.getDocumentLayoutParams().setInsetPaddingRight(30f)
        rtlView.getDocumentLayoutParams().setInsetPaddingTop(30f)
        rtlView.getDocumentLayoutParams().setAntialias(true)
        rtlView.setTextDirection(View.TEXT_DIRECTION_RTL)
        rtlView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        rtlView.getDocumentLayoutParams().setInsetPaddingBottom(30f)
        rtlView.getDocumentLayoutParams().setLineHeightMultiplier(1f)
        rtlView.getDocumentLayoutParams().setReverse(reverse)
        rtlView.getDocumentLayoutParams().setHyphenated(true)
        rtlView.setText(article)
        rtlView.setFadeInDuration(800)
        rtlView.setFadeInAnimationStepDelay(30)
        // cubic ease-in
        rtlView.setFadeInTween { t, b, c, d ->
            val progress = t / d
            // With progress p = t / d, the value is b + c·p³. Halfway through (p = 0.5) it has
            // covered only one eighth of c.
            c * progress * progress * progress + b
        }
        return rtlView
    }
    fun showDialog(
        context: Context?, title: String?, message: String?, posTitle: String?, negTitle: String?,
        posClickListener: DialogInterface.OnClickListener?, negClickListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        // Each null argument leaves its part out, so a null button title drops that button even if
        // a listener is passed. The dialog is returned without being shown, and the caller must
        // call show().
        val builder = AlertDialog.Builder(context)
        if (title != null)
            builder.setTitle(title)
        if (message != null)
            builder.setMessage(message)
        if (posTitle != null) {
            builder.setPositiveButton(posTitle, posClickListener)
        }
        if (negTitle != null) {
            builder.setNegativeButton(negTitle, negClickListener)
        }
        // Not cancelable: back and outside taps are ignored, so a dialog built with no button
        // titles can't be dismissed by the user.
        builder.setCancelable(false)
        return builder.create()
    }
    fun expand(v: View) {
        // The measured height is the final height of the animation. The view starts at 1 px so it
        // can grow from almost nothing.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 1

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

                v.layoutParams.height =
                        if (interpolatedTime == 1f)
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        else
                            (targetHeight * interpolatedTime).toInt()
                // The view only becomes visible after 20% of the animation. A view that starts
                // GONE stays hidden for the first frames.
                if (interpolatedTime >= 0.2) {
                    v.visibility = View.VISIBLE
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is the target height in dp plus 300 ms. For example, 300 px at density 3 gives
        // 100 + 300 = 400 ms.
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong() + 300
        v.startAnimation(animation)
    }
    fun expandHorizontally(v: View) {
        v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val targetWidth = v.measuredWidth
        // Unlike expand, this makes the view visible at once, so it is shown from its 1 px
        // starting width.
        v.layoutParams.width = 1
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

                v.layoutParams.width = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetWidth * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = (targetWidth / v.context.resources.displayMetrics.density).toLong() + 300
        v.startAnimation(animation)
    }
    fun collapse(v: View) {
        // Uses the last measured height. A view that was never measured has 0, which gives a
        // zero-length animation.
        val initialHeight = v.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // On the final frame only visibility changes to GONE. The height stays at the
                    // last shrunk value, and expand resets it when it starts again.
                    v.visibility = View.GONE
                } else {
                    val params = v.layoutParams
                    params.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Collapse speed of 1dp/ms
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }
    fun collapseHorizontally(v: View) {
        val initialWidth = v.measuredWidth
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    val params = v.layoutParams
                    params.width = initialWidth - (initialWidth * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Unlike collapse, the horizontal version adds 300 ms to the width-in-dp duration.
        animation.duration = (initialWidth / v.context.resources.displayMetrics.density).toLong() + 300
        v.startAnimation(animation)
    }

    @JvmStatic
    fun parseMysqlDate(dateString: String?): Date {
        // A malformed string gives the current time instead of throwing. Callers can't tell a
        // parse failure from a real "now".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date: Date
        try {
            date = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
            date = Date()
        }

        return date
    }

    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipFile: File?, targetDirectory: File?) {
        // A null target directory returns without opening the archive.
        if (targetDirectory == null) {
            return
        }
        // The use blocks close the archive, each entry stream and each output stream, even when
        // copying throws an IOException. That IOException is passed on to the caller.
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->

                zip.getInputStream(entry).use { input ->

                    val output = SentryFileOutputStream.Factory.create(FileOutputStream(targetDirectory), targetDirectory)
                    output.use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun getAppId(context: Context): String {
        // Reads the device's Settings.Secure.ANDROID_ID. This needs no permission.
        val scopedAppId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return scopedAppId;
    }

    @JvmStatic
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = java.security.MessageDigest
                    .getInstance("MD5")
            // toByteArray encodes as UTF-8, so the same text gives the same hash on every device.
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns signed bytes into 0–255. The loop then left-pads to two
                // hex digits, so 0x0A becomes "0a" and the full digest is always 32 hex
                // characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2)
                    h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // Reached only when the MD5 algorithm is unavailable; callers then get an empty string.
        return ""
    }

    @JvmStatic
    fun makeNewId(Id : Int): Int
    {
        // Constants.checkValidate decides whether an id is generated at all; otherwise the result
        // is 0.
        if (Constants.checkValidate(Id))
        {
            // nextInt(99990000) gives 0..99989999, so the id falls in 10000..99999999 and always
            // has five to eight digits.
            val id = Random().nextInt(99990000) + 10000
            return id
        }
        return 0
    }

    @JvmStatic
    fun getPassedHours(ts: Long): Long {
        val end = Date().time
        val diffInMilli = end - ts
        // ts must be epoch milliseconds. Partial hours are truncated, so 90 minutes gives 1, and a
        // future ts gives a negative count.
        return diffInMilli / (1000 * 60 * 60)
    }
    @JvmStatic
    fun toStringArray(array: JSONArray?): String? {
        // A null array gives null, and an empty array gives "". Items are joined by newlines with
        // none after the last one, so ["a","b"] becomes "a\nb".
        if (array == null)
            return null
        val str = StringBuilder()
        try {
            val jsonArraySize = array.length()
            for (i in 0 until jsonArraySize) {
                str.append(array.getString(i))
                str.append(if ((i == array.length() - 1)) "" else "\n")
            }
        } catch (e: JSONException) {
            // On a JSONException the text built so far is returned, not null.
            e.printStackTrace()
        }

        return str.toString()
    }

    fun base64Encode(str: String): String {
        var output: String
        try {
            val data = str.toByteArray(charset("UTF-8"))
            // Base64.DEFAULT wraps lines and ends the output with a newline. Callers that need one
            // unbroken token must strip those.
            output = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            // If encoding fails, the plain input is returned as it is, so callers can't tell
            // encoded from unencoded output.
            output = str
        }
        return output
    }
    @JvmStatic
    fun base64Decode(str: String): String {
        var output: String
        try {
            val data = Base64.decode(str, Base64.DEFAULT)
            output = String(data, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Invalid Base64 makes decode throw IllegalArgumentException, and the raw input comes
            // back unchanged. The decodeAlgorithm methods rely on this when they take substrings
            // of the result.
            output = str
        }

        return output
    }

    @JvmStatic
    fun saveStringCache(context: Context, value: String?): File {
        val cacheDir = context.cacheDir
        // The name is a fixed hash of a constant, so every call writes to the same cache file and
        // replaces the previous content.
        val file = File(cacheDir.path + "/" + Utilities.md5("lastvideo") + ".m3u8")
        try {
            val writer = SentryFileWriter(file)
            writer.write(value)
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The File is returned even if writing failed. In that case it may be missing or hold
        // partial content.
        return file
    }

    @JvmStatic
    fun decodeAlgorithmLevel2(code: String): String {
        var code = code
        // Drops the first 16 characters and Base64-decodes the rest. It then drops the first 49
        // characters of that result and decodes again. Any stage shorter than its offset throws
        // StringIndexOutOfBoundsException.
        code = code.substring(16)
        code = base64Decode(code).substring(49)
        code = base64Decode(code)
        return code
    }

    @JvmStatic
    fun decodeAlgorithmLevel1(code: String): String {
        var code = code
        // The same two-stage decode as level 2, but it skips 32 characters before the first decode
        // and 64 after it.
        code = code.substring(32)
        code = base64Decode(code).substring(64)
        code = base64Decode(code)
        return code
    }

    @JvmStatic
    fun changeStatusBarColor(activity: Activity, color: Int = Color.WHITE) {
        // Status-bar colour and light icons need API 23 or higher; below that the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {

            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // This assignment replaces every other system UI flag on the decor view, not just the
            // light-status-bar bit.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = color
        }
    }

    @JvmStatic
    fun bottomNavigationFont(context: Context, v: View?) {
        try {
            // Walks the view tree depth-first and gives every TextView found the bold asset font.
            // It reloads the typeface for each TextView it reaches.
            if (v is ViewGroup) {
                var i = 0
                val len = v.childCount

                while (i < len) {
                    bottomNavigationFont(context, v.getChildAt(i))
                    i++
                }
            } else if (v is TextView) {
                val mFont = Typeface.createFromAsset(context.assets, "fonts/iran_bold.ttf")
                v.setTypeface(mFont)
            }
        } catch (ignored: Exception) {
        }

    }
    @JvmStatic
    fun implode(separator: String?, data: ArrayList<CategoryModel>): String {
        // Every item except the last is appended with the separator after it, and items whose
        // toString is exactly "," are skipped. The last item is added trimmed with no separator,
        // so [a, b, c] with "-" gives "a-b-c". An empty list makes data[size - 1] throw.
        val sb = StringBuilder()
        for (i in 0 until data.size - 1) {
            val currentItem = data[i].toString()
            val isNumber = currentItem.matches(",".toRegex())

            if (!isNumber) {
                sb.append(data[i])// add data
                sb.append(separator)// add separator
            }
        }
        return sb.append(data[data.size - 1].toString().trim { it <= ' ' })
                .toString()// append last data
    }

    @JvmStatic
    fun updateNightMode(isNight: Boolean) {
        // Sets the app-wide default, which applies to all AppCompat activities, not only the
        // caller's.
        AppCompatDelegate.setDefaultNightMode(if (isNight) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
    }

    //Add the Handle more Functionality
    fun makeTextViewResizable(tv: TextView, maxLine: Int, expandText: String, viewMore: Boolean) {

        // The tag keeps the untruncated text from the first call. Every later toggle restores it
        // from there, so setting a different tag on the view breaks the toggle.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        val vto = tv.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val obs = tv.viewTreeObserver
                // The listener removes itself at once so it runs only after the next layout, when
                // tv.layout and lineCount are ready.
                obs.removeOnGlobalLayoutListener(this)
                if (maxLine == 0) {
                    val lineEndIndex = tv.layout.getLineEnd(0)
                    // Cuts so the label fits at the end of the line. If the line ends at index 120
                    // and the label has 15 characters, 106 characters are kept, followed by a
                    // space and the label.
                    val text = tv.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                    val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                    val text = tv.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                } else {
                    // With maxLine < 0 or fewer lines than the limit, the full text is kept and
                    // the label is added after it. When there is no layout yet, the cut falls back
                    // to index 4.
                    val lineEndIndex = if (tv.layout != null) tv.layout.getLineEnd(tv.layout.lineCount - 1) else 4
                    val text = tv.text.subSequence(0, lineEndIndex).toString() + " " + expandText
                    tv.text = text
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.text.toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE)
                }
            }
        })

    }

    private fun addClickablePartTextViewResizable(strSpanned: Spanned, tv: TextView, maxLine: Int, spanableText: String,
                                                  viewMore: Boolean): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)

        // The span covers only the first place the label appears. If HTML parsing changed the
        // label text, no clickable part is added.
        if (str.contains(spanableText)) {

            ssb.setSpan(object : MySpannable(tv.context, false) {

                override fun onClick(widget: View) {
                    if (viewMore) {
                        // Setting the same layout params again forces a re-layout. That layout is
                        // what lets the newly attached global-layout listener run.
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                        // Expanded view: restores the full text with the close label, passing
                        // viewMore false. The next click then returns to three lines with the
                        // view-more label.
                        makeTextViewResizable(tv, -1, "بستن", false)
                    } else {
                        tv.layoutParams = tv.layoutParams
                        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                        tv.invalidate()
                        makeTextViewResizable(tv, 3, ".. مشاهده بیشتر", true)
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0)

        }
        return ssb

    }

    fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry: String = tm.simCountryIso
            // Prefers the SIM's two-letter ISO code. The network code is tried only on non-CDMA
            // phones, where it is considered reliable.
            if (simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry: String = tm.networkCountryIso
                if (networkCountry.length == 2) { // network country code is available
                    return networkCountry.lowercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }

        // Reached when neither code has two letters or the telephony service threw, for example on
        // devices without telephony.
        return null
    }
}
