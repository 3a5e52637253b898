/*
 * Shows a scrolling list of courses in one of two modes, chosen by the "type" intent extra. One
 * mode shows a category's courses together with those of its subcategories. The other shows all
 * courses, fetched page by page as the user scrolls. Data arrives from CoursesListViewModel as
 * LiveData and is written into the courses list the adapter displays, followed by an adapter
 * notify call. Tapping a course opens CourseDetailsActivity with that course as the "course"
 * extra.
 */
package ir.talrolor.ostaadapp.activities.coursesList

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity

import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.adapters.CoursesListAdapter
import ir.talrolor.ostaadapp.databinding.ActivityCoursesListBinding
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.utils.Utilities

class CoursesListActivity : FullAppCompatActivity() {
    companion object {
        /**
         * Points at the most recently created instance; assigned in onCreate, null before that and
         * again once that instance is destroyed.
         */
        @JvmField
        var listActivity: CoursesListActivity? = null
        /**
         * Values for the "type" extra. Only TYPE_CATEGORY_COURSES is tested, so any other value
         * takes the paged all-courses path, including the 0 that getInt returns when the key is
         * absent.
         */
        const val TYPE_NEW_COURSES = 10000
        const val TYPE_CATEGORY_COURSES = 100743
    }

    private var adapter: RecyclerView.Adapter<*>? = null
    private lateinit var binding: ActivityCoursesListBinding
    private var currentCat: CategoryModel? = null
    private var type = 0
    /**
     * Raised before each request, so the first request asks for page 2.
     */
    private var page = 1
    /**
     * True while no page request is pending. The scroll listener starts a request only when it is
     * true, so the same page is not requested twice.
     */
    var loading = true
    /**
     * The same list object is handed to the adapter, so it is changed in place and the adapter
     * notified afterwards, never replaced.
     */
    private var courses: ArrayList<CourseModel> = ArrayList()

    private val coursesListViewModel: CoursesListViewModel by viewModels {
        CoursesListViewModelFactory((application as MyApplication).repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursesListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // extras!! throws if the activity was started without extras, and "type" is read from them
        // in every case.
        if (intent.extras!!.containsKey("title"))
            Utilities.setupCustomActivtyToolbar(
                Utilities.setToolbar(
                    this,
                    intent.extras!!.getString("title")
                )
            )
        listActivity = this

        adapter = object : CoursesListAdapter(currentContext!!, courses)
        {
            override fun courseClicked(course: CourseModel) {
                val detailsIntent = Intent(this@CoursesListActivity, CourseDetailsActivity::class.java)
                detailsIntent.putExtra("course", course)
                startActivity(detailsIntent)
            }
        }
        binding.recyclerView.adapter = adapter

        // Read the course type
        type = intent.extras!!.getInt("type")

        // A "category" parcelable takes precedence over "catId". If neither is present, currentCat
        // stays null and the lookups below pass the string "null" as the id.
        if (type == TYPE_CATEGORY_COURSES) {
            // load category courses
            if (intent.extras!!.containsKey("category")) currentCat =
                intent.extras!!.getParcelable("category") else if (intent.extras!!.containsKey("catId")) currentCat =
                coursesListViewModel.getCategoryById(intent.extras!!.getString("catId").toString())
            if (!currentCat?.fullImage.isNullOrBlank()) {
                binding.listHeader.visibility = View.VISIBLE
                Glide.with(this)
                    .load(currentCat?.fullImage)
                    .placeholder(R.drawable.banner_holder)
                    .into(binding.listHeader)
            }
            Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, currentCat?.name))

            val tfBold = Typeface.createFromAsset(assets, "fonts/iran_bold.ttf")
            val tfMedium = Typeface.createFromAsset(assets, "fonts/iran.ttf")
            binding.collapsing.title = currentCat?.name
            binding.collapsing.setExpandedTitleTypeface(tfBold)
            binding.collapsing.setCollapsedTitleTypeface(tfMedium)

            // Each emission of subcategories requests courses for all subcategory ids plus the
            // category's own id. For example, subcategories 4 and 7 of category 2 give ["4", "7",
            // "2"].
            coursesListViewModel.getAllSubCategories(currentCat?.id.toString())
                .observe(this) {
                    loadCoursesByCat(it.map{ cat ->
                        cat.id.toString()
                    }+currentCat?.id.toString())
                }
        } else {
            // Not a category list, so load all courses page by page
            binding.listHeader.visibility = View.GONE
            loadListData()
            val manager = binding.recyclerView.layoutManager as LinearLayoutManager
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can reach the end of the list, so upward ones are
                    // ignored.
                    if (dy > 0) {
                        val visibleItemCount = manager.childCount
                        val totalItemCount = manager.itemCount
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        if (loading) {
                            // Fires when the last visible row reaches the end. With 20 rows and 8
                            // visible from position 12, 8 + 12 >= 20, so the next page loads and
                            // is inserted starting at position 20.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                loadListData(totalItemCount, totalItemCount)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Starts one page request and shows the loader until its results are appended, once: later
     * emissions of the same page are not appended again.
     */
    fun loadListData(rangeStart: Int = 0, rangeEnd: Int = 0) {
        binding.loader.visibility = View.VISIBLE
        loading = false
        page++

        val pageCourses = coursesListViewModel.getAllCourses(page)
        pageCourses.observe(currentContext as LifecycleOwner) {
            pageCourses.removeObservers(currentContext as LifecycleOwner)
            courses.addAll(it)
            // rangeStart is the item count before this page, so the insertion begins right after
            // the existing rows.
            adapter?.notifyItemRangeInserted(rangeStart, it.size)
            // Reopens the gate for the scroll listener only after the page has arrived.
            loading = true

            binding.loader.visibility = View.GONE
        }
    }

    /**
     * Shows every emission of matching courses in place of the last, then refreshes the list and
     * empty view.
     */
    fun loadCoursesByCat(catIds: List<String>) {
        coursesListViewModel.getCategoryCourses(catIds)
            .observe(this) {
                courses.clear()
                courses.addAll(ArrayList(it))
                loadList()
            }
    }

    fun loadList() {
        adapter?.notifyDataSetChanged()
        // Toggled after every refresh, so the empty view also appears when a category has no
        // courses.
        binding.emptyList.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_list, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Compares identity so that destroying an older instance does not clear a newer one
        // already stored here.
        if (listActivity === this) listActivity = null
    }

}
