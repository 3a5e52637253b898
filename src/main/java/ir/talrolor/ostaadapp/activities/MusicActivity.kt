/*
 * Plays a list of audio items passed in the launching intent through a shared streaming manager,
 * and keeps the bottom player controls, timers, title and artwork in step with it. onCreate copies
 * each model's MediaMetaData into listOfSongs and configures the manager with that list. It then
 * either attaches to audio the manager is already playing or asks RequestManager to validate the
 * chosen item. The validation response builds a playback URL, stores it on currentSong and starts
 * playback, and the manager reports state, seek position and track changes back through the
 * session callback methods. Slider values and seeks are in milliseconds while mediaDuration is
 * treated as seconds, so durations are multiplied by 1000 wherever they meet the slider.
 */
package ir.talrolor.ostaadapp.activities

import android.app.PendingIntent
import android.content.Intent
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import com.bumptech.glide.Glide
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import dm.audiostreamer.AudioStreamingManager
import dm.audiostreamer.CurrentSessionCallback
import dm.audiostreamer.Logger
import dm.audiostreamer.MediaMetaData

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.apis.APIBaseCreator
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityMusicBinding
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.utils.AppPreference
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.Utilities
import ir.talrolor.ostaadapp.widget.PlayPauseView
import ir.talrolor.ostaadapp.widget.Slider

import org.json.JSONObject

/**
 * Acts as its own request listener, playback session callback, click listener for the play button
 * and value listener for the progress slider, so every result arrives back on this one instance.
 */
class MusicActivity : FullAppCompatActivity(), RequestListener, CurrentSessionCallback,
    View.OnClickListener, Slider.OnValueChangedListener {
    private lateinit var binding: ActivityMusicBinding
    /**
     * The item shown and handed to the manager. It starts as the intent's selected entry and is
     * replaced on next or previous and by showMediaInfo.
     */
    private var currentSong: MediaMetaData? = null
    /**
     * partH, partI, partK and partX are regenerated by each validateMedia call, sent with the
     * request and summed again into the code parameter of the built URL, so they must not change
     * between a request and its response.
     */
    private var partH = 0
    private var partI = 0
    private var partK = 0
    private var partX = 0
    private var requestManager: RequestManager? = null
    private var streamingManager: AudioStreamingManager? = null
    /**
     * Zero means nothing has been validated yet. validateMedia compares against this to skip a
     * repeated request for the same item.
     */
    private var currentMediaId = 0
    /**
     * The same list object is given to the manager in configAudioStreamer, so the manager's
     * currentIndex indexes directly into it.
     */
    private val listOfSongs: MutableList<MediaMetaData> = arrayListOf()
    private val appPreference: AppPreference = MyApplication.appPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        requestManager = RequestManager(this)
        Utilities.setupCustomActivtyCloseToolbar(
            Utilities.setToolbar(
                this,
                ""
            )
        )
        Utilities.changeStatusBarColor(this)
        //extract arguments
        if (intent.extras != null) {
            // The intent carries the list under "items" and the selected position under "index",
            // which defaults to 0.
            val models = intent.extras!!.getParcelableArrayList<MediaModel>("items")
            val index = intent.extras!!.getInt("index", 0)
            for (i in 0 until models!!.size)
                listOfSongs.add(models[i].mediaMetaData)
            // For example, index 2 selects the third model's metadata as the starting track.
            currentSong = listOfSongs[index]
        }
        // Must run before uiInitialization, which dereferences streamingManager and asks it
        // whether something is already playing.
        configAudioStreamer()
        uiInitialization()

        //speed change button
        binding.bottomPalyLayout.btnSpeed.setOnClickListener { v ->
            val popupMenu = PopupMenu(currentContext, v)
            // Titles are parsed back into the speed value by stripping " x", so each entry must
            // keep the "<number> x" form; "1.25 x" becomes 1.25f.
            popupMenu.menu.add("0.5 x")
            popupMenu.menu.add("0.75 x")
            popupMenu.menu.add("1.0 x")
            popupMenu.menu.add("1.25 x")
            popupMenu.menu.add("1.5 x")
            popupMenu.menu.add("1.75 x")
            popupMenu.menu.add("2.0 x")
            popupMenu.menu.add("3.0 x")
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                binding.bottomPalyLayout.btnSpeed.text = ("سرعت " + item.title).trimIndent()
                streamingManager!!.changeSpeed(
                    item.title.toString().replace(" x", "").toFloat()
                )
                true
            }
            popupMenu.show()
        }
        // Jumps 10 seconds ahead, clamped to the track length in ms. With a 180 s track at 175000
        // ms, 185000 is clamped to 180000. Nothing happens when the slider is already at the end.
        binding.bottomPalyLayout.btnForward10.setOnClickListener {
            var currentPosition: Int =
                binding.bottomPalyLayout.audioProgressControl.getValue()
            val duration: Int = currentSong!!.mediaDuration.toInt() * 1000
            if (currentPosition == duration) {
                return@setOnClickListener
            }
            currentPosition += 10000
            var progress = duration
            if (currentPosition < duration)
                progress = currentPosition
            currentPosition = progress
            // A paused player is started first so the seek applies to running playback;
            // scheduleSeekBarUpdate restarts the periodic slider updates.
            if (!streamingManager!!.isPlaying() && currentSong != null)
                playPauseEvent(binding.bottomPalyLayout.btnPlay)
            streamingManager!!.onSeekTo(currentPosition)
            streamingManager!!.scheduleSeekBarUpdate()
        }
        // Jumps 10 seconds back, clamped at zero. From 4000 ms the result is -6000, which becomes
        // 0. Nothing happens when the slider is already at 0.
        binding.bottomPalyLayout.btnBackward10.setOnClickListener {
            var currentPosition: Int =
                binding.bottomPalyLayout.audioProgressControl.getValue()
            if (currentPosition == 0) {
                return@setOnClickListener
            }
            currentPosition -= 10000
            currentPosition = if (currentPosition >= 0) {
                currentPosition
            } else
                0
            if (!streamingManager!!.isPlaying() && currentSong != null)
                playPauseEvent(binding.bottomPalyLayout.btnPlay)
            streamingManager!!.onSeekTo(currentPosition)
            streamingManager!!.scheduleSeekBarUpdate()
        }
    }

    override fun onBackPressed() {
         super.onBackPressed()
         // Passing 0,0 removes the exit animation.
         overridePendingTransition(0,0)
         this.finish()
    }

    override fun onStart() {
        super.onStart()
        try {
            // Re-subscribes on every start so the manager's callbacks reach this instance.
            // Failures are only logged.
            streamingManager?.subscribesCallBack(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes only when the activity is finishing, so an ordinary pause keeps the
        // callbacks attached.
        if (isFinishing) {
            try {
                streamingManager?.unSubscribeCallBack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps manager states to spinner visibility, the play/pause icon and currentSong.playState.
     * Buffering records STATE_NONE on the song rather than a buffering state.
     */
    override fun updatePlaybackState(state: Int) {
        Logger.e("updatePlaybackState: ", "" + state)
        when (state) {
            PlaybackState.STATE_NONE -> currentSong!!.playState = PlaybackState.STATE_NONE
            // buffering
            PlaybackState.STATE_BUFFERING -> {
                binding.bottomPalyLayout.pgPlayPause.setVisibility(View.VISIBLE)
                binding.progress.visibility = View.VISIBLE
                currentSong?.playState = PlaybackState.STATE_NONE
            }
            // paused
            PlaybackState.STATE_PAUSED -> {
                binding.progress.visibility = View.GONE
                binding.bottomPalyLayout.pgPlayPause.setVisibility(View.INVISIBLE)
                binding.bottomPalyLayout.btnPlay.Pause()
                currentSong?.playState = PlaybackState.STATE_PAUSED
            }
            // playing
            PlaybackState.STATE_PLAYING -> {
                binding.progress.visibility = View.GONE
                binding.bottomPalyLayout.pgPlayPause.setVisibility(View.INVISIBLE)
                binding.bottomPalyLayout.btnPlay.Play()
                // Stored on the manager so checkAlreadyPlaying can copy the state onto the song
                // when the screen is reopened.
                streamingManager!!.mLastPlaybackState = PlaybackState.STATE_PLAYING
                if (currentSong != null) {
                    currentSong!!.playState = PlaybackState.STATE_PLAYING
                    streamingManager!!.subscribesCallBack(this)
                    streamingManager!!.stopSeekBarUpdate()
                    streamingManager!!.scheduleSeekBarUpdate()
                }
            }
            // stopped
            PlaybackState.STATE_STOPPED -> {
                binding.progress.visibility = View.GONE
                binding.bottomPalyLayout.pgPlayPause.setVisibility(View.INVISIBLE)
                binding.bottomPalyLayout.btnPlay.Pause()
                binding.bottomPalyLayout.audioProgressControl.setValue(0)
                currentSong?.playState = PlaybackState.STATE_NONE
            }
        }
    }


    /**
     * When a track ends, both time labels are reset to "00.00" and the slider to 0.
     */
    override fun playSongComplete() {
        binding.bottomPalyLayout.slidepanelTimeTotal.text = "00.00"
        binding.bottomPalyLayout.slidepanelTimeProgress.text = "00.00"
        binding.bottomPalyLayout.audioProgressControl.setValue(0)
    }

    /**
     * Called by the manager with the playback position in ms; it moves the slider and refreshes
     * the elapsed label.
     */
    override fun currentSeekBarPosition(progress: Int) {
        binding.bottomPalyLayout.audioProgressControl.setValue(progress)
        this.setPGTime(progress)
    }

    /**
     * All three track-change callbacks only refresh the display for the item the manager switched
     * to.
     */
    override fun playCurrent(indexP: Int, currentAudio: MediaMetaData) {
        showMediaInfo(currentAudio)
    }

    override fun playNext(indexP: Int, data: MediaMetaData) {
        showMediaInfo(data)
    }

    override fun playPrevious(indexP: Int, currentAudio: MediaMetaData) {
        showMediaInfo(currentAudio)
    }

    /**
     * Previous and next first reset the display to stopped, then step one position from the
     * manager's currentIndex. isValidIndex receives true for forward and false for backward. The
     * new item goes through validateMedia rather than straight to playback, because its URL has to
     * be fetched first.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_backward -> {
                updatePlaybackState(PlaybackState.STATE_STOPPED)
                val previousIndex: Int = streamingManager!!.currentIndex - 1
                if (streamingManager!!.isValidIndex(false, previousIndex)) {
                    binding.progress.visibility = View.VISIBLE
                    currentSong = listOfSongs[previousIndex]
                    validateMedia(listOfSongs[previousIndex])
                }
            }
            R.id.btn_play -> if (currentSong != null) playPauseEvent(view)
            R.id.btn_forward -> {
                updatePlaybackState(PlaybackState.STATE_STOPPED)
                val nextIndex: Int = streamingManager!!.currentIndex + 1
                if (streamingManager!!.isValidIndex(true, nextIndex)) {
                    binding.progress.visibility = View.VISIBLE
                    currentSong = listOfSongs[nextIndex]
                    validateMedia(listOfSongs[nextIndex])
                }
            }
            else -> {
            }
        }
    }

    /**
     * Toggles according to the manager's own playing flag. The view must be a PlayPauseView. If
     * onPlay throws, the error is logged and the icon is left unchanged.
     */
    private fun playPauseEvent(v: View) {
        if (streamingManager!!.isPlaying()) {
            // Pause event
            streamingManager!!.onPause()
            (v as PlayPauseView).Pause()
        } else {
            try {
                streamingManager!!.onPlay(currentSong)
                (v as PlayPauseView).Play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing while the manager is null. The display is refreshed after playback is
     * requested.
     */
    private fun playSong(media: MediaMetaData) {
        if (streamingManager != null) {
            // Play Event - Start Playing
            streamingManager!!.onPlay(media)
            showMediaInfo(media)
        }
    }

    /**
     * Resets the slider range to 0..duration in ms; a 245 s item gives a maximum of 245000.
     */
    private fun showMediaInfo(media: MediaMetaData) {
        currentSong = media
        //progress bar value reset
        binding.bottomPalyLayout.audioProgressControl.setValue(0)
        binding.bottomPalyLayout.audioProgressControl.setMin(0)
        binding.bottomPalyLayout.audioProgressControl.setMax(media.mediaDuration.toInt() * 1000)
        setPGTime(0)
        setMaxTime()
        loadSongDetails(media)
    }

    private fun configAudioStreamer() {
        // getInstance returns a shared manager, which is why it may already be playing when this
        // screen opens.
        streamingManager = AudioStreamingManager.getInstance(this)
        streamingManager?.setPlayMultiple(true)
        streamingManager?.setMediaList(listOfSongs)
        streamingManager?.setShowPlayerNotification(true)
        // Gives the player notification an intent that reopens this activity.
        streamingManager?.setPendingIntentAct(notificationPendingIntent)
        streamingManager?.subscribesCallBack(this)
        // Labels the speed button with the manager's current speed in the same "<number> x" form
        // the popup menu uses.
        binding.bottomPalyLayout.btnSpeed.text = "سرعت " + streamingManager?.speed + " x"
    }

    private fun uiInitialization() {
        binding.bottomPalyLayout.btnPlay.setOnClickListener(this)
        // The empty listener consumes taps on the loading spinner so they do nothing.
        binding.bottomPalyLayout.pgPlayPause.setOnClickListener {}
        if (!checkAlreadyPlaying()) { // if no media is already playing
            // Starts the URL request only when the manager is not already playing this item.
            validateMedia(currentSong!!)
        }
        //progress bar initialization
        binding.bottomPalyLayout.audioProgressControl
            .setOnValueChangedListener(this)
        setMaxTime()
        // Restores the slider and elapsed label from the manager's last seek position, so
        // reopening mid-track shows where playback is.
        binding.bottomPalyLayout.audioProgressControl.setValue(streamingManager!!.lastSeekPosition().toInt())
        setPGTime(streamingManager!!.lastSeekPosition())
    }

    /**
     * Falls back to the manager's current audio when the intent supplied no item. Returns true
     * only when the manager is playing and its current mediaId matches currentSong's, ignoring
     * case. In that case it adopts the manager's object and last playback state and refreshes the
     * display.
     */
    private fun checkAlreadyPlaying(): Boolean {
        if (currentSong == null)
            currentSong = streamingManager!!.getCurrentAudio()
        if (streamingManager!!.isPlaying()) {
            if (streamingManager!!.getCurrentAudio() != null &&
                streamingManager!!.getCurrentAudio()!!.mediaId.equals(currentSong!!.mediaId, ignoreCase = true)) {
                currentSong = streamingManager!!.getCurrentAudio()
                currentSong?.playState = streamingManager!!.mLastPlaybackState
                showMediaInfo(currentSong!!)
                return true
            }
        }
        return false
    }


    /**
     * Shows the toolbar, title and artist, then loads the artwork through Glide with a default
     * album image as placeholder. Failures from Glide are only logged.
     */
    private fun loadSongDetails(metaData: MediaMetaData) {
        findViewById<View>(R.id.appBarLayout6).visibility = View.VISIBLE
        binding.toolbarTitle.text = metaData.mediaTitle
        binding.textSongName.text = metaData.mediaTitle
        binding.textSongAlb.text = metaData.mediaArtist
        try {
            Glide.with(this).load(metaData.mediaArt)
                .placeholder(R.drawable.bg_default_album_art).into(binding.imageSongAlbumArt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts ms to whole seconds for display: 75000 becomes 75 s, shown as "01:15". At exactly
     * the full duration, or with no song, the label shows "00.00" instead.
     */
    private fun setPGTime(progress: Int) {
        try {
            var time = "00.00"
            if (currentSong != null && progress.toLong() != currentSong!!.mediaDuration.toLong() * 1000)
                time = DateUtils.formatElapsedTime((progress / 1000).toLong())
            binding.bottomPalyLayout.slidepanelTimeProgress.text = time
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * mediaDuration is formatted directly as seconds; 245 becomes "04:05".
     */
    private fun setMaxTime() {
        try {
            val time = DateUtils.formatElapsedTime(currentSong!!.mediaDuration.toLong())
            binding.bottomPalyLayout.slidepanelTimeTotal.text = time
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * A new PendingIntent is built on each read. Request code 0 with FLAG_UPDATE_CURRENT updates
     * any existing one with the same target. Newer Android versions require a mutability flag,
     * which FLAG_IMMUTABLE supplies.
     */
    private val notificationPendingIntent: PendingIntent
        private get() {
            val openUI = Intent(this, MusicActivity::class.java)
            openUI.action = "openplayer"
            openUI.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            return PendingIntent.getActivity(
                this, 0, openUI,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar home button stops playback and releases the shared player before the
            // default handling runs.
            streamingManager!!.onStop()
            streamingManager!!.cleanupPlayer(this, true, true)
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Skips a repeat request for a non-zero id that was already validated. Otherwise it records
     * the id, generates the four fresh values that accompany the request and shows the spinner
     * until the response arrives.
     */
    private fun validateMedia(media: MediaMetaData) {
        if (currentMediaId != 0 && currentMediaId == media.mediaId.toInt())
            return
        currentMediaId = media.mediaId.toInt()
        partH = Utilities.makeNewId(661200)
        partK = Utilities.makeNewId(711698)
        partI = Utilities.makeNewId(831325)
        partX = Utilities.makeNewId(901325)
        binding.progress.visibility = View.VISIBLE
        requestManager!!.validateMedia(currentMediaId, partH, partI, partK, partX)
    }

    /**
     * Runs the response handling for both request ids inside one try block, and any exception is
     * passed to onErrorReceived, which closes the screen.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any) {
        try {
            val res = response[0].toString()
            // For VALIDATE_MEDIA the body is not read. The URL is built from the base URL, the
            // media id, payment provider, user fields and an md5 over the id plus the four
            // generated values minus 9005.
            if (requestId === RequestManager.reqId.VALIDATE_MEDIA) {
                //GET link from server using validation items
                var url = APIBaseCreator.baseUrl + "getvideoEn.php?v=" + currentMediaId +
                        "&provider=" + Constants.CURRENT_PAYMENT + "&userid=" + appPreference.userId +
                        "&session=" + appPreference.session + "&username=" + appPreference.userPhone +
                        "&code=" + Utilities.md5("" + (currentMediaId + partH + partK + partI + partX - 9005))
                currentSong!!.mediaUrl = url
                binding.progress.visibility = View.GONE
                playSong(currentSong!!)
            } else if (requestId === RequestManager.reqId.VALIDATE_MEDIA_LINK) {
                // For VALIDATE_MEDIA_LINK the body is decoded to JSON, and its LinkType chooses
                // how the playback URL is produced.
                var url:String = Utilities.decodeAlgorithmLevel1(res)
                val response = JSONObject(url)
                val linkType = response.getString("LinkType")
                //SECURE PLAYBACK
                if ( linkType.equals("SecureLink", ignoreCase = true)) {
                    url = APIBaseCreator.baseUrl + "getvideoEn.php?v=" + currentMediaId +
                            "&provider=" + Constants.CURRENT_PAYMENT + "&userid=" + appPreference.userId +
                            "&session=" + appPreference.session + "&username=" + appPreference.userPhone +
                            "&code=" + Utilities.md5("" + (currentMediaId + partH + partK + partI + partX - 9005))
                }//HLS PLAYBACK
                else if (linkType.equals("HLSLink", ignoreCase = true)) {
                    // For HLS, the decoded "data" is a playlist. Its key URI, read between URI="
                    // and ",IV, minus "enc.key" gives a prefix that is inserted before every
                    // "seq_" segment name.
                    val dataTemp = Utilities.decodeAlgorithmLevel2(response.getString(
                            "data"))
                    // For example, URI="dir/enc.key" yields the prefix "dir/", so "seq_1.ts"
                    // becomes "dir/seq_1.ts". The rewritten playlist is cached to a file and
                    // played from its file URI.
                    var keySrc: String = dataTemp.substring(dataTemp.indexOf("URI=\"") + 5,
                            dataTemp.indexOf("\",IV"))
                    keySrc = keySrc.replace("enc.key".toRegex(), "")
                    //Add file header before path to seq file
                    var finalData: String = dataTemp.replace("seq_".toRegex(), keySrc + "seq_")
                    val mediaFile = Utilities.saveStringCache(this, finalData)
                    url = Uri.fromFile(mediaFile).toString()
                } else {
                    // Any other LinkType uses the decoded "data" directly as the URL.
                    val data = response.getString("data")
                    val result = Utilities.decodeAlgorithmLevel2(data)
                    url = result.toString()
                }
                currentSong!!.mediaUrl = url
                playSong(currentSong!!)
            }
        } catch (e: Exception) {
            onErrorReceived(e)
        }
    }

    /**
     * Logs the error, shows a short toast and finishes the activity, so a failed request or parse
     * ends the screen.
     */
    override fun onErrorReceived(t: Throwable) {
        t.printStackTrace()
        Toast.makeText(
            this,
            "با عرض پوزش خطایی در پخش ویدئو به وجود آمده است! لطفا مجددا تلاش کنید.",
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    /**
     * Fires when the slider moves. A paused current song is started before seeking to the new
     * position in ms.
     */
    override fun onValueChanged(value: Int) {
        if (!streamingManager!!.isPlaying() && currentSong != null) playSong(currentSong!!)
        streamingManager!!.onSeekTo(value)
        streamingManager!!.scheduleSeekBarUpdate()
    }
}
