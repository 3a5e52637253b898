/*
 * Plays a lesson chosen from a list passed in the launching intent, blocks non-free lessons behind
 * a payment or sign-in dialog, and lets the user set a dated reminder for the current lesson.
 * Picking a lesson runs play(), which stores fresh random ids, sends a validation request and
 * shows a progress dialog. onResponseReceived or onErrorReceived closes that dialog. The response
 * decides whether the player gets a built secure URL, a direct URL or a rewritten HLS playlist
 * saved to cache. Reminders run from the date picker to the time picker to onTimeSet, which stores
 * a ScheduleModel and arms an alarm keyed by the media id; tapping the same button again removes
 * both.
 */
package ir.talrolor.ostaadapp.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import dm.audiostreamer.AudioStreamingManager

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import ir.talrolor.ostaadapp.activities.reminder.TaskReceiver
import ir.talrolor.ostaadapp.activities.videoplayer.VideoPlayerViewModel
import ir.talrolor.ostaadapp.activities.videoplayer.VideoPlayerViewModelFactory
import ir.talrolor.ostaadapp.adapters.LecturesAdapter
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityVideoPlayerBinding
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.ScheduleModel
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities
import ir.talrolor.ostaadapp.widget.JZMediaExo
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

/**
 * The activity is its own listener for server requests, the Persian date picker and the time
 * picker, so the validation and reminder flows both report back to methods of this class.
 */
class ViewLessonActivity : FullAppCompatActivity(), RequestListener,
    PersianPickerListener,
    TimePickerDialog.OnTimeSetListener {

    /**
     * Set in onCreate before setContentView; every later view access goes through it, so nothing
     * may touch it before onCreate runs.
     */
    private lateinit var binding: ActivityVideoPlayerBinding

    /**
     * Gregorian date from onDateSelected, held until onTimeSet adds the hour and minute; if the
     * picker gave no date it stays null and onTimeSet does nothing.
     */
    private var date: Date? = null
    /**
     * These four are regenerated on each play() call and read again in onResponseReceived to
     * rebuild the request code, so they must stay unchanged between the validation request and its
     * response.
     */
    private var randomId1: Int = 0
    private var randomId2: Int = 0
    private var randomId3: Int = 0
    private var randomId4: Int = 0
    /**
     * Read once in onCreate from the current configuration to choose the fullscreen or normal
     * window setup.
     */
    var isLandscape = false
    /**
     * Tracks whether a reminder is stored for the current lesson; it decides whether the schedule
     * button opens the pickers or deletes the reminder, and which background the button shows.
     */
    private var isSet = false

    /**
     * Only filled from restored instance state.
     */
    private var lastPos: Long = 0
    /**
     * Released and cleared by resetPlayer.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Copy of the current lesson id taken in play(), later summed with the random ids for the md5
     * request code.
     */
    private var mediaId: Int = 0
    var mediaModel: MediaModel? = null
    lateinit var mediaModels: ArrayList<MediaModel>
    /**
     * Last secure video URL built from a response; written to and restored from instance state
     * under the key "newLInk".
     */
    private var newLink: String? = null

    /**
     * Built in onCreate with this activity, which implements RequestListener.
     */
    private lateinit var requestManager: RequestManager

    /**
     * Created lazily on first access through a factory holding the application's repository, so
     * schedule reads and writes go through that repository.
     */
    val videoPlayerViewModel: VideoPlayerViewModel by viewModels {
        val repository = (this.application as MyApplication).repository
        VideoPlayerViewModelFactory(repository)
    }

    private val appPreference = MyApplication.appPreference
    /**
     * Shown by play() while validation runs and cancelled by either response callback or by the
     * back key; onCreate makes it non-cancelable.
     */
    private val progressDialog = DelayedProgressDialog()

    /**
     * Window flags are set before setContentView, then the lesson list is read from the intent and
     * the first play() is triggered. Any exception, such as missing extras or an index outside the
     * list, is only printed, which leaves the screen partly set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize view binding
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)

        try {
            // This is a static flag, so it turns off saved progress for every Jzvd player in the
            // process, not only this one.
            JzvdStd.SAVE_PROGRESS = false

            // Block screenshots and screen recording of the lesson
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )

            isLandscape =
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            requestManager = RequestManager(this)

            progressDialog.isCancelable = false

            // In landscape the status and navigation bars are hidden with sticky immersive mode,
            // so a swipe brings them back only briefly.
            if (isLandscape) {
                // Code for landscape mode
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )

                val decorView = window.decorView
                val uiOptions =
                    (View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

                decorView.systemUiVisibility = uiOptions
            } else {
                // Code for portrait mode
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            setContentView(binding.root)

            // On a first launch newLink is null, so the list path runs; the other branch only
            // loads the stored link into the player in tiny mode.
            if (newLink == null) {
                binding.videoplayer.changeUiToNormal()

                // Needs extras with a parcelable list under "items" and an "index" into it;
                // Bundle.getInt gives 0 when "index" is absent.
                val extras = intent.extras!!
                mediaModels = extras.getParcelableArrayList("items")!!
                val index = extras.getInt("index")
                mediaModel = mediaModels[index]

                // The adapter's current field marks the playing row; visitLecture is the row-click
                // hook that either blocks a paid lesson or switches playback.
                val lecturesAdapter =
                    object : LecturesAdapter(
                        this,
                        mediaModels,
                        R.layout.list_media_play_item,
                        index
                    ) {
                        override fun visitLecture(selected: MediaModel?) {
                            // Non-premium users may open only free lessons; a paid one opens a
                            // dialog and returns before any switch, so the current lesson keeps
                            // playing.
                            if (!MainActivity.isPremium) {
                                if (!selected!!.isMediaFree) {
                                    val builder = AlertDialog.Builder(currentContext!!)
                                    // Logged-in users are offered payment and others are offered
                                    // sign-in. Both positive buttons start the next screen and
                                    // then finish this activity, while the negative button only
                                    // closes the dialog.
                                    if (appPreference.isLoggedIn()) {
                                        builder.setMessage("برای دریافت محتوای این دوره لطفا اشتراک برنامه نمونه را تهیه کنید تا به تمامی محتوای آموزشی دسترسی داشته باشید")
                                        // The payment screen comes from a case-insensitive match
                                        // on Constants.CURRENT_PAYMENT: "mobinnet" opens
                                        // DirectPaymentActivity, "cafebazaar" opens
                                        // CafeBazaarPurchaseActivity, and "general" or any other
                                        // value opens GeneralPaymentActivity.
                                        builder.setPositiveButton("پرداخت میکنم") { _, _ ->
                                            if (Constants.CURRENT_PAYMENT.equals(
                                                    "general", true
                                                )
                                            ) {
                                                startActivity(
                                                    Intent(
                                                        currentContext,
                                                        GeneralPaymentActivity::class.java
                                                    )
                                                )
                                            } else if (Constants.CURRENT_PAYMENT.equals(
                                                    "mobinnet", true
                                                ) || Constants.CURRENT_PAYMENT.equals(
                                                    "mobinnet", true
                                                )
                                            ) {
                                                startActivity(
                                                    Intent(
                                                        currentContext,
                                                        DirectPaymentActivity::class.java
                                                    )
                                                )
                                            } else if (Constants.CURRENT_PAYMENT.equals(
                                                    "cafebazaar", true
                                                )
                                            ) {
                                                startActivity(
                                                    Intent(
                                                        currentContext,
                                                        CafeBazaarPurchaseActivity::class.java
                                                    )
                                                )
                                            } else {
                                                startActivity(
                                                    Intent(
                                                        currentContext,
                                                        GeneralPaymentActivity::class.java
                                                    )
                                                )
                                            }
                                            finish()
                                        }
                                    } else {
                                        builder.setMessage("برای دسترسی کامل به محتوای این دوره میتوانید در برنامه نمونه ثبت نام کنید.")
                                        builder.setPositiveButton("ثبت نام میکنم") { _, _ ->
                                            startActivity(
                                                Intent(
                                                    currentContext,
                                                    NewLoginActivity::class.java
                                                )
                                            )
                                            finish()
                                        }
                                    }
                                    builder.setNegativeButton("تمایلی ندارم", null)
                                    builder.show()

                                    return
                                }
                            }

                            // Reselecting the playing lesson does nothing. Otherwise the adapter's
                            // current index moves to the first list position equal to the
                            // selection, play() starts validation for it, and the old and new rows
                            // are redrawn so the highlight moves; going from row 2 to row 5, for
                            // example, redraws rows 2 and 5.
                            if (mediaModel != selected) {
                                val prev = current
                                current = mediaModels.indexOf(selected)
                                mediaModel = mediaModels[current]
                                play()
                                notifyItemChanged(prev)
                                notifyItemChanged(current)
                            }
                        }
                    }

                binding.mediasRecyclerView.adapter = lecturesAdapter
                // First validation request, for the lesson at the given index.
                play()

                binding.addSchedule.setOnClickListener {
                    // When no reminder exists, this opens the date picker with this activity as
                    // listener, limited to years from 1400 to the current Persian year, so
                    // onDateSelected follows.
                    if (!isSet) {
                        PersianDatePickerDialog(this)
                            .setPositiveButtonString(getString(R.string.ok))
                            .setNegativeButton(getString(R.string.dismiss))
                            .setTodayButton(getString(R.string.today))
                            .setTodayButtonVisible(true)
                            .setMinYear(1400)
                            .setMaxYear(PersianDatePickerDialog.THIS_YEAR)
                            .setActionTextColorResource(R.color.color_accent)
                            .setTypeFace(
                                Typeface.createFromAsset(
                                    assets,
                                    "fonts/iran_bold.ttf",
                                )
                            )
                            .setTitleType(2)
                            .setListener(this)
                            .show()
                    } else {
                        // Removes the stored reminder by the lesson id as text, then cancels the
                        // alarm. PendingIntent matching ignores extras, so this intent without the
                        // task name still matches the one armed with it.
                        videoPlayerViewModel.deleteSchedule(mediaModel?.id.toString())
                        // The alarm armed for this lesson in onTimeSet: same request code and intent.
                        (getSystemService(ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(
                            this, mediaModel!!.id, Intent(this, TaskReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
                        binding.addSchedule.setBackgroundResource(R.drawable.selector_rounded_gray_light)
                        isSet = false
                        Toast.makeText(this, "زمانبندی حذف شد.", Toast.LENGTH_SHORT).show()
                    }
                }

                // The toolbar title set here is set again by each play().
                Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, mediaModel!!.title))

                Glide.with(this).load(mediaModel!!.fullImage)
                    .into(binding.videoplayer.thumbImageView)

                // The button background is refreshed here only when a description exists; play()
                // has already set it from isSet either way.
                if (mediaModel!!.desc.isNotBlank()) {
                    binding.videoDescription.text = Utilities.getHtml(mediaModel!!.desc)
                    binding.addSchedule.setBackgroundResource(if (isSet) R.drawable.selector_rounded_accent_light else R.drawable.selector_rounded_gray_light)
                }

                // Asks the shared AudioStreamingManager instance to clean up its player once the
                // screen is set up.
                AudioStreamingManager.getInstance(this).cleanupPlayer(this, true, true)
            } else {
                binding.videoplayer.setUp(
                    newLink,
                    "",
                    Jzvd.SCREEN_TINY,
                    JZMediaExo::class.java
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: mediaId and the random ids are stored before the request so that
     * onResponseReceived can rebuild the same code from them. Only logged-in users send the
     * validation request and see the progress dialog; for other users this method loads nothing
     * into the player. The title and schedule button are then refreshed for the lesson.
     */
    fun play() {
        mediaId = mediaModel!!.id
        // The ids reach validateMedia in the order 1, 3, 2, 4; the sum used for the code does not
        // depend on that order.
        randomId1 = Utilities.makeNewId(661200)
        randomId2 = Utilities.makeNewId(711698)
        randomId3 = Utilities.makeNewId(831325)
        randomId4 = Utilities.makeNewId(901325)
        if (appPreference.isLoggedIn()) {
            requestManager.validateMedia(
                mediaId,
                randomId1,
                randomId3, randomId2, randomId4
            )
            progressDialog.show(supportFragmentManager, "")
        }

        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = mediaModel?.title


        // A value above zero from the view model means a reminder already exists for this lesson
        // id.
        isSet = videoPlayerViewModel.isScheduleAdded(mediaModel!!.id.toString()) > 0
        binding.addSchedule.setBackgroundResource(if (isSet) R.drawable.selector_rounded_accent_light else R.drawable.selector_rounded_gray_light)
    }

    /**
     * Keys must match the spelling "newLInk" used in onSaveInstanceState; a missing key leaves the
     * field at its current value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("newLInk")) {
            newLink = savedInstanceState.getString("newLInk")
        }
        if (savedInstanceState.containsKey("lastPos")) {
            lastPos = savedInstanceState.getLong("lastPos")
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("newLInk", newLink)
    }

    /**
     * Only delegates; the window setup that depends on orientation happens in onCreate and is not
     * repeated here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Resets and releases the player only when one exists, then clears the field so a second call
     * does nothing.
     */
    private fun resetPlayer() {
        mMediaPlayer?.let {
            it.reset()
            it.release()
            mMediaPlayer = null
        }
    }

    /**
     * A visible progress dialog is cancelled first. The video player then gets the key, for
     * example to leave fullscreen, and the activity closes only when the player returns false.
     */
    override fun onBackPressed() {
        if (progressDialog.showsDialog) {
            progressDialog.cancel()
        }
        if (JzvdStd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * All Jzvd videos are released whenever the screen leaves the foreground; nothing here sets
     * the player up again on resume.
     */
    override fun onPause() {
        super.onPause()
        JzvdStd.releaseAllVideos()
    }

    /**
     * Closes the progress dialog, then picks the video source. A VALIDATE_MEDIA reply is not read,
     * because the secure URL is built from stored fields. Other replies are decoded to JSON whose
     * LinkType selects HLS, secure or direct playback; any other type leaves the player unchanged.
     * Parse failures are only printed.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {
        try {
            val res = response[0].toString()
            progressDialog.cancel()
            if (requestId == RequestManager.reqId.VALIDATE_MEDIA) {
                // The code is the md5 of the decimal text of mediaId plus the four random ids
                // minus 9005; for example, mediaId 10 with ids summing to 9000 hashes the string
                // "5". The query also carries the payment provider and the user id, session and
                // phone from preferences.
                newLink = APIBaseCreator.baseUrl + "getvideoEn.php?v=" + mediaModel!!.id +
                        "&provider=" + Constants.CURRENT_PAYMENT + "" +
                        "&userid=" + appPreference.userId +
                        "&session=" + appPreference.session +
                        "&username=" + appPreference.userPhone +
                        "&code=" + Utilities.md5("" + (mediaId + randomId1 + randomId2 + randomId3 + randomId4 - 9005))
                binding.videoplayer.setUp(newLink, "", Jzvd.SCREEN_NORMAL)
            } else {
                // The decoded text must be JSON with a "LinkType" field; for HLS and direct links
                // its "data" field carries the playlist or the URL.
                val decoded = Utilities.decodeAlgorithmLevel1(res)
                val jsonObject = JSONObject(decoded)
                val linkType = jsonObject.getString("LinkType")
                if (linkType.equals("HLSLink", true)) {
                    val data = jsonObject.getString("data")
                    exoplayer(data)
                } else if (linkType.equals("SecureLink", true)) {
                    // Same URL as the VALIDATE_MEDIA case, with the lesson title also written to
                    // video_title.
                    newLink = APIBaseCreator.baseUrl + "getvideoEn.php?v=" + mediaModel!!.id +
                            "&provider=" + Constants.CURRENT_PAYMENT + "" +
                            "&userid=" + appPreference.userId +
                            "&session=" + appPreference.session +
                            "&username=" + appPreference.userPhone +
                            "&code=" + Utilities.md5("" + (mediaId + randomId1 + randomId2 + randomId3 + randomId4 - 9005))

                    val toolbarTitle = findViewById<TextView>(R.id.video_title)
                    toolbarTitle.text = mediaModel!!.title

                    binding.videoplayer.setUp(newLink, "", Jzvd.SCREEN_NORMAL)
                } else if (linkType.equals("DirectLink", true)) {
                    val jsonObject1 = JSONObject(decoded)
                    binding.videoplayer.setUp(jsonObject1.getString("data"), "", Jzvd.SCREEN_NORMAL)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        try {
            progressDialog.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns an encoded HLS playlist into a local file the player can open. The text between URI="
     * and ",IV is the key URL; removing enc.key leaves its folder, which is put in front of every
     * seq_ segment name. For example, URI="a/b/enc.key" turns seq_0.ts into a/b/seq_0.ts. Null or
     * empty links are ignored, and if either marker is missing, substring throws and
     * onResponseReceived catches the exception.
     */
    private fun exoplayer(link: String?) {
        link?.let { l ->
            if (l.isNotEmpty()) {
                val decode = Utilities.decodeAlgorithmLevel2(l)
                // Adding 5 skips the five characters of URI=" so the opening quote is not kept.
                var keyurl = decode.substring(decode.indexOf("URI=\"") + 5, decode.indexOf("\",IV"))
                keyurl = keyurl.replace(Regex("enc.key"), "")
                val master = decode.replace(Regex("seq_"), "$keyurl" + "seq_")
                // The rewritten playlist is written to the cache, and its file URI is played
                // through JZMediaExo.
                val mz = Utilities.saveStringCache(this, master)
                val jzDataSource = JZDataSource(Uri.fromFile(mz))
                binding.videoplayer.setUp(
                    jzDataSource,
                    Jzvd.SCREEN_NORMAL,
                    JZMediaExo::class.java
                )
            }
        }
    }

    /**
     * Converts the picked Persian date to a Gregorian Date, then opens a 24-hour time picker that
     * starts at the current time. Both buttons get the dialog itself as listener, which calls this
     * activity's onTimeSet on confirm.
     */
    override fun onDateSelected(persianPickerDate: PersianPickerDate?) {
        val now = Calendar.getInstance()
        date = persianPickerDate?.gregorianDate
        val timePicker = TimePickerDialog(
            this,
            this,
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            true
        )
        timePicker.setButton(
            TimePickerDialog.BUTTON_POSITIVE,
            "تایید",
            timePicker
        )
        timePicker.setButton(
            TimePickerDialog.BUTTON_NEGATIVE,
            "انصراف",
            timePicker
        )
        timePicker.show()
    }

    /**
     * Closing the date picker leaves the reminder state as it was.
     */
    override fun onDismissed() {

    }

    /**
     * Runs only when a date was picked. It merges the hour and minute into that date without
     * resetting seconds or milliseconds, stores a ScheduleModel whose first field is 0, and sets
     * isSet. It then arms an alarm with the lesson id as request code, so arming the same lesson
     * again replaces its earlier alarm. Needs a parcelable "course" extra; without it the !!
     * throws.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val cal = Calendar.getInstance()
        date?.let {
            cal.time = it
            cal[Calendar.HOUR_OF_DAY] = hourOfDay
            cal[Calendar.MINUTE] = minute

            date = cal.time

            Toast.makeText(this, "زمانبندی جدید اضافه شد.", Toast.LENGTH_SHORT).show()

            val course: CourseModel? = intent.extras?.getParcelable("course")


        val scheduleModel = ScheduleModel(
            0,
            course!!.name,
            mediaModel!!.title,
            course.id,
            mediaModel!!.id,
            cal.timeInMillis
        )
        videoPlayerViewModel.insertSchedule(
            scheduleModel
        )
        isSet = true

        // Setup AlarmManager
        val am = getSystemService(ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(this, TaskReceiver::class.java)
        alarmIntent.putExtra("ir.talrolor.ostaadapp.task.name", mediaModel?.title)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            mediaModel!!.id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        // From API 19 plain set may deliver late, so setExact is used there; older versions only
        // have set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            am.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
        else
            am.set(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)

        binding.addSchedule.setBackgroundResource(R.drawable.selector_rounded_accent_light)
    }
}

    /**
     * Reports every touch that reaches the activity as not handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
