/*
 * Shows one instructor's profile screen. It reads an InstructorModel from the launching intent's
 * "teacher" extra and closes if there is none. It then fills the toolbar, photo, bio and a course
 * list backed by the courses field, which the activity and CoursesListAdapter share. Tapping a
 * course opens CourseDetailsActivity. A network response refreshes the adapter from that shared
 * list, and a bio longer than 100 characters gets a link that opens the full text in a bottom
 * sheet.
 */
package ir.talrolor.ostaadapp.activities

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.adapters.CoursesListAdapter
import ir.talrolor.ostaadapp.apis.RequestListener
import ir.talrolor.ostaadapp.apis.RequestManager.reqId
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

class InstructorDetailsActivity : FullAppCompatActivity(), RequestListener {

    private var currentTeacher: InstructorModel? = null
    var bio_more: TextView? = null

    /**
     * The adapter gets this same list instance, so a later notifyDataSetChanged redraws whatever
     * this list holds at that moment.
     */
    private var courses = arrayListOf<CourseModel>()
    private var adapter: CoursesListAdapter? = null

    var field: TextView? = null
    var photo: ImageView? = null
    var teacher_bio: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructor_details)

        val title = findViewById<TextView>(R.id.teacher_name)

        field = findViewById<TextView>(R.id.teacher_subtitle)
        photo = findViewById<ImageView>(R.id.teacher_image)
        bio_more = findViewById<TextView>(R.id.bio_more)
        teacher_bio = findViewById<TextView>(R.id.teacher_bio)

        // Window enter and exit transitions exist only from API 21, so older devices open the
        // screen without the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val transition = Fade()
            window.enterTransition = transition
            window.exitTransition = transition
        }

        //initializing current teacher

        if (intent.extras != null) {
            val extras = intent.extras
            currentTeacher = extras!!.getParcelable("teacher")
        }
        // Stopping here when the extra is missing or null keeps every later currentTeacher!!
        // access from throwing.
        if (currentTeacher == null) {
            finish()
            return
        }

        // course query for this teacher; the result is not used
        String.format(" where COURSE_TEACHER_ID = '%s'", currentTeacher!!.id)

        // filling teacher attributes

        if (photo != null) Glide.with(this).load(currentTeacher!!.image).into(photo!!)

        // The toolbar title is the instructor's name, and the helper sets up the close action on
        // that toolbar.
        Utilities.setupCustomActivtyCloseToolbar(
                Utilities.setToolbar(this, if (currentTeacher != null) currentTeacher!!.name else ""))



        //initial and attaching adapter

        adapter = object : CoursesListAdapter(this@InstructorDetailsActivity, courses) {
            // The clicked model is passed on under the key "course", which CourseDetailsActivity
            // reads back.
            override fun courseClicked(courseModel: CourseModel) {
                val intent = Intent(currentContext, CourseDetailsActivity::class.java)
                intent.putExtra("course", courseModel)

                startActivity(intent)
            }

        }

        // The course count and the empty-list view are set only once here, so later changes to
        // courses do not update them.
        findViewById<TextView>(R.id.lecture_count).text = "${courses.size} دوره"

        findViewById<View>(R.id.empty_list).visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)


        // Calling toString() on the parsed HTML drops its styling, while the bottom sheet below
        // shows the styled text.
        teacher_bio?.text = Utilities.getHtml(currentTeacher!!.bio).toString()
        // The length is measured on the raw bio, HTML tags included. For example, 80 visible
        // characters wrapped in 30 characters of markup make 110, which still shows the link.
        if (currentTeacher!!.bio != null && currentTeacher!!.bio.length > 100) {
            bio_more?.visibility = View.VISIBLE
            bio_more?.setOnClickListener {
                val dialog = BottomSheetDialog(currentContext!!)
                val tv = TextView(currentContext)
                tv.setPadding(20, 20, 20, 20)
                tv.text = Utilities.getHtml(currentTeacher!!.bio)
                // The font is loaded from assets again on every tap.
                tv.typeface = Typeface.createFromAsset(assets, "fonts/dastnevis/IRANSansDN_Fa_Num.ttf")
                dialog.setContentView(tv)
                dialog.show()
            }
        }
    }

    /**
     * Only the first response element is parsed, and its string form must be valid JSON. If
     * parsing fails, the exception is printed and the adapter is not refreshed.
     */
    override fun onResponseReceived(requestId: reqId, vararg response: Any) {
        try {
            JSONObject(response[0].toString())

            adapter!!.notifyDataSetChanged()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Errors are ignored, so the screen keeps whatever it already shows.
     */
    override fun onErrorReceived(t: Throwable) {

    }
}
