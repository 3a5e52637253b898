/*
 * Decides which screen follows launch and refreshes the local catalogue from the server. onCreate
 * either opens the slides on a first run or calls makeRequest, which routes new or unverified
 * logged-in users onward and otherwise asks RequestManager for the base config. Replies return
 * through onResponseReceived and onErrorReceived. When the config reports a newer database version
 * than the one stored, or no Home is saved, downloadZipFile fetches an archive, unzips it and
 * passes its text to handleIndexData, which replaces the course, category, instructor and media
 * tables through the view model and opens MainActivity. Where a response settles the destination,
 * it starts that activity and finishes this one; an app version below the server's instead leaves
 * a dialog that cannot be dismissed.
 */
package ir.talrolor.ostaadapp.activities.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import io.sentry.instrumentation.file.SentryFileReader

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.NoConnectionActivity
import ir.talrolor.ostaadapp.activities.SMSVerificationActivity
import ir.talrolor.ostaadapp.activities.SlidesActivity
import ir.talrolor.ostaadapp.activities.account.NewUserIntroActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivitySplashBinding
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.payments.paymentUtil.Purchase
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DownloadTask
import ir.talrolor.ostaadapp.utils.Utilities

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException

import org.json.JSONObject

/**
 * Acts as its own RequestListener. requestManager is built with this activity, so every server
 * reply arrives in onResponseReceived or onErrorReceived, told apart by its request id.
 */
class SplashActivity : FullAppCompatActivity(), RequestListener {

    private lateinit var binding: ActivitySplashBinding

    private var requestManager: RequestManager? = null
    /**
     * Bound to the main looper, so the download callbacks and getTxtFile post their text changes
     * to txt on the UI thread.
     */
    var handler: Handler? = null

    /**
     * Read when a SUBMIT_PURCHASE reply arrives; a null value makes startMainActivity mark the
     * user as not premium.
     */
    private var purchase: Purchase? = null
    var txt: TextView? = null

    /**
     * Created lazily through a factory that takes the repository from MyApplication, so the view
     * model writes to the app-wide repository.
     */
    private val splashViewModel: SplashViewModel by viewModels {
        val repository = (this.application as MyApplication).repository
        SplashViewModelFactory(repository)
    }

    private val appPreference = MyApplication.appPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is applied before super.onCreate so the layout inflated below already uses
        // the stored theme.
        Utilities.updateNightMode(appPreference.isNightModeEnabled)
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler = Handler(Looper.getMainLooper())
        txt = findViewById<TextView>(R.id.loader_txt)
        requestManager = RequestManager(this)
        // The stored payment channel replaces the built-in default, which is also the fallback;
        // the !! throws if the preference store returns null.
        Constants.CURRENT_PAYMENT =
            appPreference.getString("currentPayment", Constants.CURRENT_PAYMENT)!!
        /*
         * on the first app launch the slides are shown instead of
         * contacting the server
         */
        if (appPreference.isFirst) {
            startActivity(Intent(this, SlidesActivity::class.java))
            finish()
        } else {
            makeRequest()
        }
    }

    /**
     * routes new or not yet verified users, otherwise sends request to server
     * for getting initial configs and data base version
     */
    private fun makeRequest() {
        val isUserActive: Boolean = appPreference.userActivation
        val isLoggedIn = appPreference.isLoggedIn

        // A logged-in new user goes to the intro screen and skips the rest. A new user who is not
        // logged in falls through to the checks below.
        if (appPreference.getBoolean("IS_NEW_USER", false)) {
            if (appPreference.isLoggedIn) {
                startActivity(Intent(currentContext, NewUserIntroActivity::class.java))
                finish()
                return
            }
        }

        // A logged-in but unverified user has an activation check sent and is moved to SMS
        // verification straight away.
        if (!isUserActive && isLoggedIn) {
            requestManager!!.checkUserActivation(appPreference.userPhone)
            startActivity(Intent(currentContext, SMSVerificationActivity::class.java))
            finish()
        } else {
            // The reply arrives under an id that none of the early branches in onResponseReceived
            // handles, so it reaches the config parsing there.
            requestManager!!.getBaseConfig()
        }
    }

    /**
     * Dispatches on requestId. Index, activation and purchase replies return early; any other id
     * is parsed as the base config. Malformed JSON, a missing key or any other exception lands in
     * the catch, which opens NoConnectionActivity.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {
        try {
            if (requestId == RequestManager.reqId.GET_INDEX_REQUEST) {
                handleIndexData(response[0].toString())
                return
            } else if (requestId == RequestManager.reqId.CHECK_USER_ACTIVATION) {
                // An active account is stored as activated and continues either with the config
                // request or with checkProduct, depending on the payment channel. An inactive one
                // goes back to SMS verification.
                if (JSONObject(response[0].toString()).getBoolean("active")) {
                    appPreference.userActivation = true
                    if (Constants.CURRENT_PAYMENT.equals("mci", ignoreCase = true)) {
                        requestManager!!.getBaseConfig()
                    } else {
                        checkProduct()
                    }
                    return
                } else {
                    startActivity(Intent(currentContext, SMSVerificationActivity::class.java))
                    finish()
                }
                return
            } else if (requestId == RequestManager.reqId.SUBMIT_PURCHASE) {
                appPreference.setBoolean("paymentSent", true)
                startMainActivity(purchase)
                return
            }

            // Defaults to MainActivity, and a first run switches it to the slides. This target is
            // used only when the stored database is current.
            var i: Intent? = Intent(this, MainActivity::class.java)

            if (appPreference.isFirst) {
                i = Intent(this, SlidesActivity::class.java)
            }

            val c = JSONObject(response[0].toString())
            val config = c.getJSONObject("Configs")
            val app = config.getJSONObject("App")

            // When the server's app version is higher, handling stops here. The dialog cannot be
            // cancelled, and its button only opens a download address, so the user stays on this
            // screen.
            if (app.getInt("AppVersion_Android") > Constants.APP_VERSION) {
                val alert = AlertDialog.Builder(this)
                alert.setMessage("نسخه ی جدید استاد اپ هم اکنون در دسترس است. برای بهبود عملکرد برنامه لطفا بروزرسانی کنید.")
                alert.setNeutralButton("دریافت نسخه ی جدید") { _, _ ->
                    val i = Intent(Intent.ACTION_VIEW)
                    // The download address depends on CURRENT_PAYMENT; any value that matches
                    // neither of the first two checks gets the third address.
                    if (Constants.CURRENT_PAYMENT.equals("mci", ignoreCase = true))
                        i.data = Uri.parse("https://lms.example/api/app/app_mci.apk");
                    else if (Constants.CURRENT_PAYMENT.equals("cafebazaar", ignoreCase = true))
                        i.data = Uri.parse("https://lms.example/api/app/app_cafebazaar.apk");
                    else
                        i.data = Uri.parse("https://lms.example/api/app/app_irancell.apk");
                    startActivity(i)
                }
                alert.setCancelable(false)
                alert.show()
                return
            }

            // Only the first Org_Address entry is read. Each contact field is stored as text built
            // by Utilities.toStringArray, and absent fields keep their earlier stored values.
            if (config.has("Org_Address")) {
                val orgAddress = config.getJSONArray("Org_Address").getJSONObject(0)
                if (orgAddress.has("Tel"))
                    appPreference.setString("tel", Utilities.toStringArray(orgAddress.getJSONArray("Tel")))
                if (orgAddress.has("Mobile"))
                    appPreference.setString(
                        "mobile",
                        Utilities.toStringArray(orgAddress.getJSONArray("Mobile"))
                    )
                if (orgAddress.has("Address"))
                    appPreference.setString(
                        "address",
                        Utilities.toStringArray(orgAddress.getJSONArray("Address"))
                    )
                if (orgAddress.has("Email"))
                    appPreference.setString(
                        "email",
                        Utilities.toStringArray(orgAddress.getJSONArray("Email"))
                    )
            }

            if (config.has("Slides"))
                appPreference.setString("Slides", config.getString("Slides"))

            // Contact details and slides are saved before this check, so they are stored for users
            // who are not logged in as well.
            if (!appPreference.isLoggedIn) {
                startActivity(Intent(this, NewLoginActivity::class.java))
                finish()
                return
            }

            // Example: a server DBVersion of 7 with 6 stored triggers a download. With 7 stored,
            // the saved Home is reused unless it is empty. The !! throws into the catch if null
            // comes back.
            val newDb = app.getInt("DBVersion")
            val oldDb: Int = appPreference.getInteger("db_version", 0)!!

            if (newDb > oldDb || appPreference.getString("Home", "")!!.isEmpty()) {
                // The version is saved only after the import, so a failed download or import is
                // fetched again on the next start.
                downloadZipFile(newDb)
            } else {
                i!!.putExtra("home", appPreference.getString("Home", ""))
                if (config.has("Slides"))
                    i.putExtra("Slides", config.getString("Slides"))
                if (intent == null || intent.data == null)
                    startActivity(i)
                else {
                    val deeplink = intent.dataString
                    i.putExtra(
                        "params",
                        deeplink!!.replace("http://", "").replace("https://", "")
                            .replace("lms.example/?", "").replace("www.", "")
                    )
                    startActivity(i)
                }
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent(this, NoConnectionActivity::class.java)
            intent.putExtra("class", "SplashActivity")
            startActivity(intent)
            finish()
        }

    }

    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        // A timeout shows a short notice and runs makeRequest again. Any other error opens
        // NoConnectionActivity, tagged with this class name.
        if (t is SocketTimeoutException) {
            Toast.makeText(
                currentContext,
                "سرعت اتصال شما با شبکه کند است. درحال تلاش مجدد",
                Toast.LENGTH_SHORT
            ).show()
            makeRequest()
        } else {
            val intent = Intent(this, NoConnectionActivity::class.java)
            intent.putExtra("class", "SplashActivity")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Appends the current time as a query so every download request uses a distinct URL.
     * handleIndexData starts MainActivity and finishes this activity before db_version is written,
     * so the version is stored only once the import has returned without throwing.
     */
    fun downloadZipFile(dbVersion: Int) {
        // downloads the data archive, unzips it and imports the contained index
        object : DownloadTask(this) {
            override fun downloadProgress(progress: Int) {
                // Posted through handler so the text change runs on the main thread, whichever
                // thread reports progress.
                handler!!.post { txt!!.text = "درحال بارگیری اطلاعات ( %$progress )" }
            }

            override fun downloadFinished() {
                try {
                    // A failure in this block opens the error screen, as a failed request does.
                    val file = File("$filesDir/lms")
                    file.createNewFile()
                    handler!!.post { txt!!.text = "در حال ذخیره اطلاعات..." }
                    // Reads the archive from filesDir/ostadapp.zip and writes into the lms file
                    // created above, which getTxtFile then reads.
                    Utilities.unzip(File("$filesDir/ostadapp.zip"), file)
                    handleIndexData(getTxtFile("$filesDir/lms"))
                    appPreference.setInteger("db_version", dbVersion)
                } catch (e: Exception) {
                    onErrorReceived(e)
                }
            }

            override fun downloadStarted() {
                txt!!.text = "در حال دریافت اطلاعات..."
            }
        }.execute(APIBaseCreator.baseUrl + "lmsEn.zip?" + System.currentTimeMillis())
    }

    /**
     * Reads the file line by line and appends a newline after each line, so non-empty text always
     * ends with one. An IOException is printed, and the text read up to that point is returned,
     * which may be empty.
     */
    internal fun getTxtFile(path: String): String {

        handler!!.post { txt!!.text = "در حال پردازش نهایی..." }
        val fin = File(path)

        val st = StringBuilder()
        try {
            val br = BufferedReader(SentryFileReader(fin))
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null)
                    break
                st.append(line).append('\n')
            }
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return st.toString()
    }

    /**
     * Replaces the local tables from the index JSON, saves Home and opens MainActivity. Errors are
     * printed and rethrown, so each caller's own error path decides what the user sees.
     */
    internal fun handleIndexData(response: String) {
        var intent = Intent(this, MainActivity::class.java)
        // Built outside the try, so text that is not JSON throws straight to the caller without
        // being printed here.
        val c = JSONObject(response)

        try {
            val gson = Gson()

            // Each list is parsed before its table is cleared. A malformed section stops the
            // import before that table is deleted, but tables replaced earlier stay replaced; the
            // error goes on to the caller, so Home is not saved.
            val courses: List<CourseModel> = gson.fromJson(
                c.getString("courses"),
                object : TypeToken<List<CourseModel>>() {}.type
            )
            splashViewModel.deleteCourses()
            splashViewModel.insertCourses(courses)

            val cats: List<CategoryModel> = gson.fromJson(
                c.getString("cats"),
                object : TypeToken<List<CategoryModel>>() {}.type
            )
            splashViewModel.deleteAllCategories()
            splashViewModel.insertCategories(cats)

            val instructors: List<InstructorModel> = gson.fromJson(
                c.getString("instructors"),
                object : TypeToken<List<InstructorModel>>() {}.type
            )
            splashViewModel.deleteAllInstructors()
            splashViewModel.insertInstructors(instructors)

            val medias: List<MediaModel> = gson.fromJson(
                c.getString("medias"),
                object : TypeToken<List<MediaModel>>() {}.type
            )
            splashViewModel.deleteAllMedias()
            splashViewModel.insertMedias(medias)

            // When course ids are stored under this key, the matching courses are looked up
            // through the view model after the new course list is inserted. They replace the
            // user's course table, and the key is removed so the copy runs only once.
            val myCourseIds = appPreference.getString("insert_myCourses", null)
            myCourseIds?.let { ids ->
                val myCourses = splashViewModel.getSpecificCourses(ids)
                splashViewModel.deleteAllMyCourses()
                myCourses.forEach {
                    splashViewModel.insertMyCourse(MyCourseModel(it))
                }
                appPreference.remove("insert_myCourses")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        // Slides come from preferences, which the config branch updates before any download
        // starts.
        intent.putExtra("Slides", appPreference.getString("Slides", ""))
        // A missing "Home" throws to the caller as well.
        intent.putExtra("home", c.getString("Home"))
        appPreference.setString("Home", c.getString("Home"))

        // this.intent is the launch intent; the local variable named intent is the one being sent
        // to MainActivity.
        if (this.intent == null || this.intent.data == null)
            startActivity(intent)
        else {
            val deeplink = this.intent.dataString
            intent.putExtra(
                "params",
                deeplink!!.replace("http://", "").replace("https://", "")
                    .replace("lms.example/?", "").replace("www.", "")
            )
            startActivity(intent)
        }

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc()
    }

    /**
     * Records premium state from purchase, then repeats the routing in makeRequest but sends no
     * activation check. When the user is neither new nor unverified, it requests the base config
     * again, so the flow continues in onResponseReceived.
     */
    private fun startMainActivity(purchase: Purchase?) {

        if (purchase != null) {
            // The purchase token is stored under orderid, and the account is flagged active
            // alongside the premium flag.
            appPreference.setString("orderid", purchase.token)
            appPreference.isActive = true
            MainActivity.isPremium = true
        } else {
            MainActivity.isPremium = false
        }

        val isUserActive = appPreference.getUserActivation(true)
        val isLoggedIn = appPreference.isLoggedIn
        if (appPreference.getBoolean("IS_NEW_USER", false)) {
            if (appPreference.isLoggedIn) {
                startActivity(Intent(currentContext, NewUserIntroActivity::class.java))
                finish()
                return
            }
        }

        if (!isUserActive && isLoggedIn) {
            startActivity(Intent(currentContext, SMSVerificationActivity::class.java))
            finish()
        } else {
            requestManager!!.getBaseConfig()
        }
    }

}
