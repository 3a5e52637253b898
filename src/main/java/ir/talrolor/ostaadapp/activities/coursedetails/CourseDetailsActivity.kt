/*
 * Shows one course's details screen. onCreate resolves a course id from the intent extras and
 * reads the course from the view model, then loadData fills the header, instructor, description,
 * rating, comments, lecture list and certificate button. Server calls go through RequestManager,
 * and every reply comes back to onResponseReceived, which branches on the request id. State shared
 * between the steps: comments backs the comments adapter, selectedLecture carries a tapped lecture
 * across a registration round trip, and one progressDialog is shown before requests and dismissed
 * by either callback. currentCourse must be set in onCreate before anything else reads it.
 */
package ir.talrolor.ostaadapp.activities.coursedetails

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.InstructorDetailsActivity
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.MusicActivity
import ir.talrolor.ostaadapp.activities.ViewLessonActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity
import ir.talrolor.ostaadapp.adapters.CommentsAdapter
import ir.talrolor.ostaadapp.adapters.LecturesAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager
import ir.talrolor.ostaadapp.databinding.ActivityCourseDetailsBinding
import ir.talrolor.ostaadapp.model.CommentModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.utils.Constants
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog
import ir.talrolor.ostaadapp.utils.Utilities

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CourseDetailsActivity : FullAppCompatActivity(), RequestListener {

    /**
     * Set once in onCreate from the view model. loadData, the lecture gate, the menu actions and
     * every reply branch read it.
     */
    lateinit var currentCourse: CourseModel
    /**
     * Assigned only inside the loadLectures observer. The lecture adapter is also created there,
     * so a tap that reaches startDetails always finds this list filled.
     */
    private lateinit var mediaModels: ArrayList<MediaModel>
    private lateinit var binding: ActivityCourseDetailsBinding
    private lateinit var requestManager: RequestManager
    /**
     * The single list behind commentsAdapter. parseComments appends to it and refreshComments
     * empties it.
     */
    private val comments = ArrayList<CommentModel>()
    private lateinit var commentsAdapter: CommentsAdapter
    /**
     * Holds the lecture a premium user tapped while the course registration request is pending.
     * The REGISTER_COURSE_REQUEST branch opens it once the server confirms.
     */
    var selectedLecture: MediaModel? = null
    /**
     * Captured in onCreateOptionsMenu so the bookmark action can swap its icon.
     */
    private var favItem: MenuItem? = null
    var isFav = false
    /**
     * One dialog instance for all requests. onResponseReceived and onErrorReceived both cancel it
     * first, so any reply or failure dismisses it.
     */
    val progressDialog = DelayedProgressDialog()

    val appPreference = MyApplication.appPreference

    /**
     * The view model is built lazily on first access, which happens in onCreate once the
     * application object is available.
     */
    private val detailsViewModel: DetailsViewModel by viewModels {
        DetailsViewModelFactory((application as MyApplication).repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestManager = RequestManager(this)

        // If neither extra supplies an id, courseId stays null, and courseId.toString() then
        // passes the text "null" to the view model.
        var courseId: String? = null
        // Even when a whole course is passed, only its id is kept. The record shown is always the
        // one the view model returns.
        if (intent.extras!!.containsKey("course")) {
            val course = intent.extras!!.getParcelable<CourseModel>("course")
            courseId = course!!.id.toString()
        } else {
            // Opened from a shared link: only the course id is passed
            if (intent != null) {
                val appLinkIntent = intent
                val appLinkData = appLinkIntent.extras
                if (appLinkData != null) {
                    courseId = appLinkData.getString("courseId")
                }
            }
        }

        // getSingleCourse returns the model directly rather than a LiveData, so loadData can read
        // it straight away.
        currentCourse = detailsViewModel.getSingleCourse(courseId.toString())
        loadData()
    }

    /**
     * Swaps the loader for the content and wires every view. commentsAdapter is created before
     * getComments runs, so the GET_COMMENTS reply always has an adapter to notify.
     */
    private fun loadData() {
        binding.detailsContent.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, currentCourse.name))

        // The toolbar title appears only after scrolling past 150 px. For example, scrollY 151
        // shows the course name, and 150 or less clears it.
        binding.detailsContent.setOnScrollChangeListener { _: NestedScrollView, _, scrollY, _, _ ->
            run {
                if (scrollY > 150) binding.toolbarTitle.text = currentCourse.name
                else binding.toolbarTitle.text = ""
            }
        }

        binding.courseName.text = currentCourse.name
        binding.detailCategory.text = currentCourse.catName
        Glide.with(this)
            .load(currentCourse.fullImage)
            .placeholder(R.drawable.place_holder).into(binding.courseImage)

        Log.d("hdb----ids", currentCourse.instructors.toString())
        // The instructors field may arrive wrapped in pipes. For example, "|12|" becomes "12"
        // before the lookup.
        if (!currentCourse.instructors.isNullOrBlank()) {
            var instructorId = currentCourse.instructors.toString()
            if (instructorId.contains("|")) {
                instructorId = instructorId.replace("|", "")
            }

            // The observer is tied to this activity's lifecycle. Each new emission re-sets the
            // name, the click handler and the image.
            detailsViewModel.getSingleInstructor(instructorId).observe(this) {
                binding.teacherName.text = it.name
                // Opens the instructor's page with the extra TeachersListAdapter's rows send.
                binding.teacherName.setOnClickListener { _ ->
                    startActivity(Intent(this, InstructorDetailsActivity::class.java).putExtra("teacher", it))
                }
                // An empty image path skips the load, so the view keeps whatever the layout gives
                // it.
                if (it.fullImage.isNotEmpty()) {
                    Glide.with(this)
                        .load(it.fullImage)
                        .placeholder(R.drawable.category_holder).into(binding.teacherImage)
                }
            }
        }

        // justificationMode exists only from API 26. On older devices the section keeps the
        // visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.descLayout.visibility = View.VISIBLE
            binding.courseDesc.justificationMode = JUSTIFICATION_MODE_INTER_WORD
        }
        binding.courseDesc.text = Utilities.getHtml(currentCourse.description)
        // The length test uses the raw description, not the rendered HTML. Anything over 80
        // characters is collapsed to 3 lines with the given expand label.
        if (currentCourse.description.toString().length > 80) Utilities.makeTextViewResizable(
            binding.courseDesc, 3, "مشاهده بیشتر", true
        )
        commentsAdapter = CommentsAdapter(comments)
        binding.commentsRecyclerView.adapter = commentsAdapter
        binding.appCompatRatingBar.rating = currentCourse.rating.toFloat()

        // Guests get a toast and no dialog; only logged-in users reach the comment form.
        binding.sendComment.setOnClickListener {
            if (!appPreference.isLoggedIn()) {
                Toast.makeText(currentContext, R.string.error_login_comment, Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            val builder = AlertDialog.Builder(this)
            // No parent is passed because the AlertDialog supplies its own container.
            val customLayout = layoutInflater.inflate(R.layout.dialog_send_comment, null)
            builder.setView(customLayout)
            val dialog = builder.create()

            val cancel = customLayout.findViewById<Button>(R.id.dialog_comment_cancel)
            val send = customLayout.findViewById<Button>(R.id.dialog_comment_send)
            val bar = customLayout.findViewById<RatingBar>(R.id.dialog_comment_rating)
            val commenterName = customLayout.findViewById<EditText>(R.id.dialog_comment_name)
            val commentBody = customLayout.findViewById<EditText>(R.id.dialog_comment_body)

            cancel.setOnClickListener { dialog.cancel() }
            send.setOnClickListener {
                try {
                    // Trims spaces and every control character up to ' ' from both ends, so a body
                    // of only whitespace counts as empty.
                    val body = commentBody.text.toString().trim { it <= ' ' }
                    if (body.isEmpty()) {
                        Toast.makeText(this, "لطفا دیدگاه خود را بنویسید!", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // The payload sends the course id, a fixed component tag, the star value
                        // from the dialog's bar, a title built from the user name and course name,
                        // and an empty email.
                        val comment = JSONObject()
                        comment.put("idcontent", currentCourse.id)
                        comment.put("component", "ing_tchr")
                        comment.put("comment", body)
                        comment.put("star", bar.rating)
                        comment.put(
                            "title",
                            String.format("نظر %s در دوره ی %s", appPreference.userName, currentCourse.name)
                        )
                        comment.put("user-id", appPreference.userId)
                        comment.put("name", appPreference.userName)
                        comment.put("email", "")

                        // The reply arrives in the COMMENT_SEND branch, which reloads the list on
                        // success.
                        requestManager.sendComment(comment.toString())
                        progressDialog.show(supportFragmentManager, "")
                        // Only a sent comment closes the form; after the empty-comment toast it
                        // stays open with its rating.
                        dialog.cancel()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            dialog.show()
        }
        getComments()

        loadLectures()
        // The certificate button shows only when certificateTerm is "2". If the
        // "certificated-<id>" flag is already stored, the button gets the submitted text and no
        // click listener, so it cannot send again.
        if (currentCourse.certificateTerm == "2") {
            binding.requestCertificate.visibility = View.VISIBLE
            if (appPreference.getBoolean("certificated-${currentCourse.id}", false)) {
                binding.requestCertificate.text = "درخواست گواهینامه ثبت شده..."
                binding.requestCertificate.setBackgroundResource(R.drawable.shape_rounded_accent_light)
            } else {
                binding.requestCertificate.setOnClickListener {
                    progressDialog.show(supportFragmentManager, "")
                    // The reply is handled in the CHECK_CERTIFICATE branch, which shows the fee
                    // dialog.
                    requestManager.checkCertificate("${currentCourse.id}")
                }
            }
        }
    }

    private fun loadLectures() {
        detailsViewModel.getMedias(currentCourse.id).observe(this) {
            binding.lecturesLoader.visibility = View.GONE
            // Kept as an ArrayList because startDetails passes the whole list as "items" and looks
            // up the tapped item's position in it.
            mediaModels = ArrayList(it)
            // For example, 12 media produce a label ending in "(12)  :".
            binding.detailsLecturesLabel.text = "محتوای دوره (" + mediaModels.size + ")  :"

            val adapter =
                object : LecturesAdapter(this@CourseDetailsActivity, mediaModels) {
                    // Non-premium users tapping a non-free lecture get a prompt and stop there.
                    // Every other tap goes on to the registration check: a premium user whose
                    // course count is 0 or less is registered first; everyone else opens the
                    // lecture at once.
                    override fun visitLecture(lecture: MediaModel?) {
                        if (!MainActivity.isPremium) {
                            if (!lecture!!.isMediaFree) {
                                val builder = AlertDialog.Builder(currentContext!!)
                                // Logged-in users are offered payment; guests are sent to sign up
                                // instead.
                                if (appPreference.isLoggedIn()) {
                                    builder.setMessage("برای دریافت محتوای این دوره لطفا اشتراک استاد اپ را تهیه کنید تا به تمامی محتوای آموزشی دسترسی داشته باشید")
                                    builder.setPositiveButton("پرداخت میکنم") { _, _ ->
                                        if (Constants.CURRENT_PAYMENT.equals("general", true)) {
                                            startActivity(
                                                Intent(
                                                    currentContext,
                                                    GeneralPaymentActivity::class.java
                                                )
                                            )
                                        } else if (Constants.CURRENT_PAYMENT.equals("mobinnet", true) ||
                                            Constants.CURRENT_PAYMENT.equals("mobinnet", true)
                                        ) {
                                            startActivity(
                                                Intent(
                                                    currentContext,
                                                    DirectPaymentActivity::class.java
                                                )
                                            )
                                        } else if (Constants.CURRENT_PAYMENT.equals(
                                                "cafebazaar",
                                                true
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
                                        // Closes this screen after launching the payment screen.
                                        finish()
                                    }
                                } else {
                                    builder.setMessage("برای دسترسی کامل به محتوای این دوره میتوانید در استاد اپ ثبت نام کنید.")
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

                                // Leaves visitLecture so a locked lecture is neither registered
                                // nor opened.
                                return
                            }
                        }

                        // The count comes from the local store of the user's courses; 0 or less
                        // means this course is not there yet.
                        val count = detailsViewModel.checkRegistration(currentCourse.id.toString())
                        if (MainActivity.isPremium && count <= 0) {
                            selectedLecture = lecture
                            progressDialog.show(supportFragmentManager, "")
                            // The lecture opens only after the REGISTER_COURSE_REQUEST reply
                            // arrives.
                            requestManager.registerCourse(currentCourse.id)
                        } else {
                            startDetails(lecture)
                        }
                    }
                }
            binding.recyclerView.adapter = adapter
        }
    }


    /**
     * A null lecture is ignored. Type "audio" opens MusicActivity and any other type opens
     * ViewLessonActivity, with the full list and the tapped position so the player can move
     * between items.
     */
    fun startDetails(mediaModel: MediaModel?) {
        if (mediaModel == null) return
        val intent =
            Intent(
                currentContext,
                if (mediaModel.type == "audio") MusicActivity::class.java else ViewLessonActivity::class.java
            )
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("course", currentCourse as Parcelable)
        intent.putExtra("items", mediaModels)
        // indexOf matches by equality and gives -1 if the item is not in the list.
        intent.putExtra("index", mediaModels.indexOf(mediaModel))
        startActivity(intent)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_course_details, menu)
        favItem = menu.findItem(R.id.action_bookmark)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_bookmark -> {
                // The icon is picked from the value before the flip. If isFav is false, the filled
                // icon is shown and isFav becomes true.
                favItem!!.setIcon(if (isFav) R.drawable.ic_bookmark else R.drawable.ic_bookmark_filled)
                isFav = !isFav
                super.onOptionsItemSelected(item)
            }
            R.id.action_share -> {
                // The share text embeds the course id as a courseId query parameter.
                shareText(
                    currentCourse.name,
                    "اطلاعات دوره ی " + currentCourse.name + " را در استاد اپ دنبال کنید : https://courses.example/?courseId=${currentCourse.id}"
                )
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Sends plain text through the system chooser, so the user picks the target app.
     */
    private fun shareText(title: String, shareBody: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "اشتراک اطلاعات دوره"))
    }

    /**
     * The dialog is cancelled before any branch runs. A reply that fails to parse or lacks a
     * required key throws, and the outer catch only prints it, so the screen stays as it was.
     */
    override fun onResponseReceived(requestId: RequestManager.reqId, vararg response: Any?) {
        try {
            progressDialog.cancel()
            val res = response[0].toString()
            // The send button appears only after the first comment reply. This branch appends
            // without clearing, so callers that reload must empty the list first.
            if (requestId == RequestManager.reqId.GET_COMMENTS) {
                binding.sendComment.visibility = View.VISIBLE
                binding.commentsProgress.visibility = View.GONE
                val array = JSONArray(res)
                // Shows the empty-state view when the array has no items.
                binding.commentsEmpty.visibility = if (array.length() > 0) View.GONE else View.VISIBLE
                if (array.length() > 0) {
                    binding.commentsEmpty.visibility = View.GONE
                    parseComments(array)
                }
                commentsAdapter.notifyDataSetChanged()
            } else if (requestId == RequestManager.reqId.COMMENT_SEND) {
                val json = JSONObject(res)
                // A missing "result" key counts as a failure and shows the failure toast.
                if (json.has("result") && json.getBoolean("result")) {
                    refreshComments()
                    Toast.makeText(this, getString(R.string.message_comment_sent), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.message_comment_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestId == RequestManager.reqId.CHECK_CERTIFICATE) {
                // name, description and price are required. If any is missing, getString throws
                // before the dialog is built and nothing is shown.
                val certificate = JSONObject(res)
                val builder = AlertDialog.Builder(this)
                val customLayout = layoutInflater.inflate(R.layout.dialog_image_text, null)
                val title = customLayout.findViewById<TextView>(R.id.dialog_title)
                val description = customLayout.findViewById<TextView>(R.id.dialog_message)
                val price = customLayout.findViewById<TextView>(R.id.dialog_price)
                title.text = certificate.getString("name")
                description.text = certificate.getString("description")
                // The price string is formatted by Utilities.addMoneyDivider and placed after the
                // fee label.
                price.text = getString(R.string.fee) + Utilities.addMoneyDivider(
                    certificate.getString("price")
                )
                builder.setView(customLayout)
                builder.setNegativeButton(getString(R.string.cancel), null)
                // Submitting reuses the fields from this check reply. amount_paid echoes its
                // price, and the address is sent empty.
                builder.setPositiveButton(getString(R.string.submit)) { _, _ ->
                    progressDialog.show(supportFragmentManager, "")
                    try {
                        val params: HashMap<String, String> =
                            HashMap()
                        params["name"] = appPreference.userPhone
                        params["user_name"] = appPreference.userName
                        params["mobile_phone"] = appPreference.userPhone
                        params["address"] = ""
                        params["amount_paid"] = certificate.getString("price")
                        params["course_code"] = "${currentCourse.id}"
                        params["course_name"] = currentCourse.name

                        requestManager.certificateRequest(appPreference.userId, params)
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                }
                builder.show()
            } else if (requestId == RequestManager.reqId.REGISTER_COURSE_REQUEST) {
                val json = JSONObject(res)
                // On a true "RegCource", the course is stored locally, the server's message is
                // shown and the main screen's course list is refreshed. startDetails sits outside
                // the inner try, so the selected lecture still opens even if one of those steps
                // throws.
                if (json.getBoolean("RegCource")) {
                    try {
                        detailsViewModel.addMyCourse(MyCourseModel(currentCourse))
                        Toast.makeText(currentContext, json.getString("message"), Toast.LENGTH_SHORT)
                            .show()
                        // MainActivity.mainActivity is a static reference. If it is null, the !!
                        // throws and the inner catch swallows the error.
                        MainActivity.mainActivity!!.refreshMycourse()
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                    startDetails(selectedLecture)
                } else {
                    Toast.makeText(currentContext, json.getString("message"), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // Every other reply, including the certificateRequest reply, lands here. A true
                // "status" marks the request as sent ("certificated-<id>") and opens "payment-link"
                // in a browser, and any "message" is shown whether or not status is true.
                val json = JSONObject(res)
                if (json.has("status") && json.getBoolean("status")) {
                    appPreference.setBoolean("certificated-${currentCourse.id}", true)
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("payment-link")))
                    startActivity(browserIntent)
                }
                if (json.has("message")) Toast.makeText(
                    currentContext,
                    json.getString("message"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Every failed request ends here, whatever its kind. The dialog is dismissed and a generic
     * network toast is shown.
     */
    override fun onErrorReceived(t: Throwable) {
        progressDialog.cancel()
        Toast.makeText(this, "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Every object must have name, date, title, comment and star. A missing key throws part way
     * through, leaving the earlier items already added to comments.
     */
    @Throws(JSONException::class)
    private fun parseComments(array: JSONArray) {
        for (i in 0 until array.length()) {
            val commentJson = array.getJSONObject(i)
            val item = CommentModel(
                commentJson.getString("name"),
                commentJson.getString("date"),
                commentJson.getString("title"),
                commentJson.getString("comment"),
                commentJson.getDouble("star")
            )
            comments.add(item)
        }
    }

    /**
     * Clears first because the GET_COMMENTS branch appends. Without it, the reload would duplicate
     * every comment.
     */
    private fun refreshComments() {
        comments.clear()
        getComments()
    }

    /**
     * Asks for page 1 with a count of "10", sent as a string. The reply is handled in the
     * GET_COMMENTS branch, and a JSON build error is only printed.
     */
    private fun getComments() {
        try {
            val json = JSONObject()
            json.put("idcontent", currentCourse.id)
            json.put("component", "ing_tchr")
            json.put("page", 1)
            json.put("count", "10")
            requestManager.getComments(json.toString())
        } catch (exc: JSONException) {
            exc.printStackTrace()
        }
    }
}
