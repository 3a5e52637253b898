/*
 * Builds the home screen. It shows a loading layout at once, inflates the real home layout in the
 * background, and then loadData fills it. The search box, categories, course rows, slide pager,
 * events list and radio panel are filled from the view model and from the JSON strings "Slides"
 * and "home" in the hosting activity's intent extras. coursesRows is the one list behind
 * IndexRowAdapter: handleSlides, the home JSON loop and the myCourses observer all add rows to it
 * and notify the adapter. handleSlides also fills links, radioItems and sliderItems, so the pager
 * and events adapters must exist before it runs.
 */
package ir.talrolor.ostaadapp.fragments.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.github.ybq.android.spinkit.SpinKitView
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.MusicActivity
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity
import ir.talrolor.ostaadapp.activities.search.SearchActivity
import ir.talrolor.ostaadapp.adapters.CategoryAdapter
import ir.talrolor.ostaadapp.adapters.EventsAdapter
import ir.talrolor.ostaadapp.adapters.ImageViewPagerAdapter
import ir.talrolor.ostaadapp.adapters.IndexRowAdapter
import ir.talrolor.ostaadapp.databinding.FragmentHomeBinding
import ir.talrolor.ostaadapp.fragments.BaseFragment
import ir.talrolor.ostaadapp.model.CoursesRow
import ir.talrolor.ostaadapp.model.SlideImageModel
import ir.talrolor.ostaadapp.model.SlideItem
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.utils.CustomPagerTransformer
import ir.talrolor.ostaadapp.utils.Utilities
import org.json.JSONArray
import org.json.JSONObject

class HomeFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    /**
     * Set at the start of handleSlides, before any parsing, so it is true after any attempt, even
     * one that fails.
     */
    private var slideLoaded = false
    private lateinit var binding: FragmentHomeBinding

    /**
     * Shared by reference with IndexRowAdapter. With slide rows A, home rows X, a "latest" row L
     * and Y, the final order is L, recommended, A, X, Y, and "my courses" comes after all of them.
     */
    private val coursesRows = ArrayList<CoursesRow>()
    /**
     * Every slide whose position resolved in handleSlides. The second pass there reads it to fill
     * sliderItems, and this list is never cleared.
     */
    private val slideItems = ArrayList<SlideItem>()
    /**
     * Created on the first non-empty emission of myCourses and then changed in place, so the
     * adapter keeps the same row object.
     */
    private var myCoursesRow: CoursesRow? = null
    /**
     * Image groups handed to IndexRowAdapter. Groups from first_middle_1 go to index 0 and groups
     * from first_middle_2 are appended.
     */
    private val sliderItems = ArrayList<ArrayList<SlideImageModel>>()
    private var imageViewPagerAdapter: ImageViewPagerAdapter? = null
    /**
     * The backing list of EventsAdapter, filled from "radio" slides.
     */
    private val radioItems = ArrayList<SlideImageModel>()
    private var eventsAdapter: EventsAdapter? = null
    /**
     * The backing list of the top pager, filled from first-page slides.
     */
    private val links = ArrayList<SlideImageModel>()
    private val homeViewModel by viewModels<HomeViewModel> {
        // Lazy, so the cast runs on first use in loadData, after the fragment is attached.
        HomeViewModelFactory((activity?.application as MyApplication).repository)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The loading layout is returned at once, and the home layout is later added into this
        // same view by the inflation callback.
        val mView: View? = getPersistentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.loading_layout
        )

        // If the flag is already true, no inflation starts and the view is returned as it is.
        if (!hasInitializedRootView) {
            context?.let { AsyncLayoutInflater(it) }?.inflate(
                R.layout.fragment_home,
                null
            ) { rootView, _, _ ->
                // Checked again inside the callback, so if two inflations are pending, only the
                // first to finish is added and loads data.
                if (!hasInitializedRootView) {
                    hasInitializedRootView = true
                    (mView as? ViewGroup)?.addView(rootView)
                    // Receives the container, and loadData looks up home_layout inside it.
                    loadData(mView)
                }
                // The spinner is hidden each time the callback runs, even when the root was
                // already initialized.
                val progress = mView?.findViewById<SpinKitView?>(R.id.progress)
                progress?.visibility = View.GONE
            }
        }
        return mView
    }


    private fun loadData(rootView: View?) {
        try {
            // Binds to the home_layout subtree. A null rootView throws here and is caught at the
            // end, which skips all setup.
            binding = FragmentHomeBinding.bind(rootView!!.findViewById(R.id.home_layout))

            // Rows from an earlier load are dropped before the rows are rebuilt.
            coursesRows.clear()


            // The IME search action runs the search and consumes the event. Other actions return
            // false, so their default handling goes on.
            binding.searchField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return@setOnEditorActionListener true
                }
                false
            }

            // The adapter survives view recreation, so it is told the list is now empty before a
            // new adapter replaces it below.
            adapter?.notifyDataSetChanged()



            binding.homeUsername.text = MyApplication.appPreference.userName + " عزیز"
            binding.homeProfileArea.setOnClickListener {
            }
            binding.performSearch.setOnClickListener {
                performSearch()
            }
            // Read at once from the view model and copied into a new ArrayList for the adapter.
            val categories = homeViewModel.categories
            binding.categoriesRecyclerView.adapter =
                CategoryAdapter(requireActivity(), ArrayList<CategoryModel>(categories))

            // Routes a row click. A "myCourses" row refreshes through MainActivity. Every other
            // row opens CoursesListActivity with its title and a type chosen below.
            adapter = IndexRowAdapter(requireActivity(), coursesRows, sliderItems) { row ->
                if (row.id != null && row.id.equals("MyCourses", ignoreCase = true)) {
                    MainActivity.mainActivity?.refreshMycourse()
                } else {
                    Intent(context, CoursesListActivity::class.java).also {
                        // This is the default type, which the branches below overwrite for
                        // category rows.
                        it.putExtra("type", CoursesListActivity.TYPE_NEW_COURSES)

                        // One fixed title is sent as a category with a fixed id, whatever the row
                        // id is.
                        if(row.title.equals("مدرسه و کنکور",ignoreCase = true)){
                            it.putExtra("catId", "18")
                            it.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES)
                        } else {
                            // Commas are removed only for the numeric test. For example, id "12,5"
                            // tests as "125", so it passes and "12,5" is sent unchanged. An id
                            // such as "recommended" keeps the default type.
                            if (row.id != null && Utilities.isNumeric(row.id.orEmpty().replace(",", ""))) {
                                it.putExtra("catId", row.id)
                                it.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES)
                            }
                        }
                        it.putExtra("title", row.title)
                        startActivity(it)
                    }
                }
            }

            binding.recyclerView.adapter = adapter


            // With no clipping and 80 px of side padding, the edges of the neighbouring pages show
            // beside the centred page, and pages are 8 px apart.
            binding.viewPager.clipToPadding = false
            binding.viewPager.pageMargin = 8
            binding.viewPager.setPadding(80, 0, 80, 0)
            imageViewPagerAdapter = ImageViewPagerAdapter(activity, links)


            binding.viewPager.setPageTransformer(false, CustomPagerTransformer(activity))
            binding.viewPager.adapter = imageViewPagerAdapter
            binding.viewPager.currentItem = 1


            // Both this adapter and imageViewPagerAdapter must be set before handleSlides, which
            // dereferences each with !!.
            eventsAdapter = EventsAdapter(requireActivity(), radioItems)
            binding.eventsRecyclerView.adapter = eventsAdapter

            // If the activity has no extras, this throws, and the catch below skips the rest of
            // loadData.
            val slides = requireActivity().intent.extras!!.getString("Slides")
            handleSlides(slides)

            val recommendedCourses = homeViewModel.recommendedCourses
            val coursesRow = CoursesRow()
            coursesRow.id = "recommended"
            coursesRow.title = "دوره های پیشنهادی"
            coursesRow.courses = ArrayList(recommendedCourses)
            // The recommended row goes in front of any rows that handleSlides appended just
            // before.
            coursesRows.add(0, coursesRow)
            adapter?.notifyDataSetChanged()



            val home = requireActivity().intent.extras!!.getString("home")

            // Each element needs a "title". Its "id" is optional, and "courses" is read only for
            // rows that are not "latest" rows.
            val array = JSONArray(home)

            for (i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val title = jsonObject.getString("title")
                // Titles that contain one fixed word, or that equal the fixed school title, get no
                // row here.
                if (!(title.contains("اساتید") || jsonObject.getString("title")
                        .equals("مدرسه و کنکور", ignoreCase = true))
                ) {
                    val coursesRow = CoursesRow()
                    if (jsonObject.has("id")) {
                        coursesRow.id = jsonObject.getString("id")
                    }
                    coursesRow.title = jsonObject.getString("title")

                    // A title containing this marker gets the latest courses and goes to index 0,
                    // ahead of the recommended row. Other titles are appended at the end.
                    if (coursesRow.title!!.contains("جدیدترین")) {
                        val latestCourses = homeViewModel.latestCourses


                        coursesRow.courses = ArrayList<CourseModel>(latestCourses)
                        coursesRows.add(0, coursesRow)

                        adapter?.notifyDataSetChanged()

                    } else {
                        // The element's "courses" string is handed as it is to the view model
                        // query.
                        val specificCourses = homeViewModel.getSpecificCourses(jsonObject.getString("courses"))


                        coursesRow.courses = ArrayList<CourseModel>(specificCourses)

                        coursesRows.add(coursesRow)
                        adapter?.notifyDataSetChanged()

                    }
                }
            }


            // Bound to the view lifecycle, so emissions stop when the view is destroyed.
            homeViewModel.myCourses.observe(viewLifecycleOwner) { courses ->
                if (courses.isEmpty()) return@observe

                val courseModels = courses.map { it.toCourseModel() }
                if (myCoursesRow == null) {
                    myCoursesRow =
                        CoursesRow().apply {
                            id = "myCourses"
                            title = "دوره های من"
                            this.courses = ArrayList(courseModels)
                        }

                    // Appended after all rows present at that time, so notifyItemInserted uses the
                    // last index.
                    coursesRows.add(myCoursesRow!!)
                    adapter?.notifyItemInserted(coursesRows.size - 1)
                } else {
                    // check if it has changed
                    var isNew = false
                    // A course that left the list, or a different count (a course was added),
                    // refreshes the row.
                    for (course in myCoursesRow!!.courses) {
                        var notFound = true
                        for (c in courseModels) {
                            if (course.id == c.id) {
                                notFound = false
                            }
                        }
                        if (notFound) {
                            isNew = true
                        }
                    }
                    if (isNew || myCoursesRow!!.courses.size != courseModels.size) {
                        // The list is refilled in place so that the adapter's reference to the row
                        // stays valid.
                        myCoursesRow!!.courses.clear()
                        myCoursesRow!!.courses.addAll(courseModels)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // Runs last. An exception inside it is caught by the same handler, after the rows are
            // already built.
            showRadio()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or blank text is ignored. Otherwise the text goes to SearchActivity as the "token"
     * extra.
     */
    private fun performSearch() {
        binding.searchField.text?.let {
            if (!it.isBlank()) {
                Intent(activity, SearchActivity::class.java).also { intent ->
                    intent.putExtra("token", it.toString())
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Each page selection forwards to nextSlide.
     */
    override fun onPageSelected(position: Int) {
        nextSlide()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}


    private fun nextSlide() {
    }

    /**
     * Parses in three steps. Section ids map to names. Position ids map to "position:parameter".
     * Each slide is then resolved through both maps, dispatched by its position key, and kept in
     * slideItems for a second pass.
     */
    private fun handleSlides(response: String?) {
        try {
            slideLoaded = true
            val responseObj = JSONObject(response)
            val sections = HashMap<String, String>()
            var jsonArray = responseObj.getJSONArray("Sections")
            for (i in 0 until jsonArray.length()) {
                val objSec = jsonArray.getJSONObject(i)
                val id = objSec.getString("id")
                val name = objSec.getString("SecName")
                // A repeated id overwrites the earlier name.
                sections[id] = name
            }
            val positions = HashMap<String, String>()
            jsonArray = responseObj.getJSONArray("Positions")
            for (i in 0 until jsonArray.length()) {
                val objSec = jsonArray.getJSONObject(i)
                val id = objSec.getString("id")
                // Stored as one string. For example, position "cat_row" with parameter "12"
                // becomes "cat_row:12".
                positions[id] = objSec.getString("position") + ":" + objSec.getString("parameter")
            }
            jsonArray = responseObj.getJSONArray("Slides")
            for (i in 0 until jsonArray.length()) {
                val objSec = jsonArray.getJSONObject(i)
                val item = SlideItem()
                // A slideposition id that is missing from the Positions map looks up to null.
                item.setSlideposition(positions[objSec.getString("slideposition")])
                item.setId(objSec.getString("id"))
                item.setName(objSec.getString("slidename"))
                item.setLang(objSec.getString("language"))
                if (objSec.has("images")) {
                    val images = objSec.getJSONArray("images")
                    for (j in 0 until images.length()) {
                        val image = images.getJSONObject(j)
                        // Each image path is joined to a fixed base address, and its section id is
                        // resolved to a name, with null for an unknown section.
                        item.addSlides(
                            SlideImageModel(
                                "https://learning.example/" +
                                        image.getString("image"),
                                sections[image.getString("section")],
                                image.getString("parameter")
                            )
                        )
                    }
                }
                // A slide with a null position is neither dispatched nor kept in slideItems.
                if (item.getSlideposition() != null) {
                    // Takes the part before the first colon, so "cat_row:12" gives "cat_row".
                    val position = item.getSlideposition()!!.split(":").toTypedArray()[0]
                    when {
                        // Both spellings add the images to the top pager, then reattach the
                        // adapter and move to item 1.
                        position.equals("firstpage", ignoreCase = true) || position.equals("first_page", ignoreCase = true) -> {
                            links.addAll(item.getSlides())
                            imageViewPagerAdapter!!.notifyDataSetChanged()
                            binding.viewPager.setPageTransformer(false, CustomPagerTransformer(activity))
                            binding.viewPager.adapter = imageViewPagerAdapter
                            binding.viewPager.currentItem = 1
                            nextSlide()
                        }
                        // Needs at least one image. The first image's parameter is both the course
                        // query and the row id.
                        position.equals("cat_row", ignoreCase = true) && item.getSlides().size > 0 -> {

                            // fetch all courses by this category

                            val courses = homeViewModel.getSpecificCourses(item.getSlides()[0].parameter)

                            val row =
                                CoursesRow(item.getName()).apply {
                                    this.courses = ArrayList(courses)
                                    id = item.getSlides()[0].parameter
                                }
                            coursesRows.add(row)
                            adapter?.notifyItemInserted(coursesRows.indexOf(row))
                            adapter?.notifyDataSetChanged()
                        }
                        // All images go to the events list, and the events header is shown.
                        position.equals("radio", ignoreCase = true) -> {
                            radioItems.addAll(item.getSlides())
                            eventsAdapter!!.notifyDataSetChanged()
                            binding.eventsHeader.visibility = View.VISIBLE
                        }
                        // Builds a row of type "categories" that holds categories instead of
                        // courses, with the first image's parameter as its query and id.
                        position.equals("categories", ignoreCase = true) && item.getSlides().size > 0 -> {


                            val categories =
                                homeViewModel.getSpecificCategories(item.getSlides()[0].parameter)
                            val row =
                                CoursesRow(item.getName(), ArrayList<CategoryModel>(categories)).apply {
                                    type = "categories"
                                    id = item.getSlides()[0].parameter
                                }
                            coursesRows.add(row)
                            adapter?.notifyItemInserted(coursesRows.indexOf(row))
                        }
                    }
                    slideItems.add(item)
                }
            }
            // A second pass, so middle sliders are placed only after every slide is read. If
            // several first_middle_1 items exist, the last one ends up first.
            for (item in slideItems) {
                if (item.getSlideposition() != null) {
                    val position = item.getSlideposition()!!.split(":").toTypedArray()[0]
                    when {
                        position.equals("first_middle_1", ignoreCase = true) -> if (item.getSlides().size > 0) {
                            sliderItems.add(0, item.getSlides())
                        }
                        position.equals("first_middle_2", ignoreCase = true) -> if (item.getSlides().size > 0) {
                            sliderItems.add(item.getSlides())
                        }
                    }
                }
            }
            // The top pager is hidden when no first-page images arrived.
            if (imageViewPagerAdapter!!.count <= 0) {
                binding.viewPager.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills the radio panel from one course and its latest media, then makes the panel visible.
     */
    private fun showRadio() {
        val radio = homeViewModel.getSingleCourse("736")
        // Keeps the text before the first period. For example, "Weekly talks. More inside" shows
        // "Weekly talks", and text with no period is shown whole.
        val indexOfTheFirstPoint = radio.noHtmlDescription().indexOf('.')
        if(indexOfTheFirstPoint != -1) {
            binding.radioLayout.radioDesc.text = radio.noHtmlDescription().substring(0,indexOfTheFirstPoint)
        } else {
            binding.radioLayout.radioDesc.text = radio.noHtmlDescription()
        }
        binding.radioLayout.radioAllCourses.setOnClickListener {
            startActivity(Intent(activity, CourseDetailsActivity::class.java).apply {
                putExtra("course",radio)
            })
        }
        // Fetched once here, and the click handler sends this same list.
        val radioList = homeViewModel.getLastCourseMedia(736)
        binding.radioLayout.radioPlay.visibility = View.VISIBLE
        binding.radioLayout.radioLatest.setOnClickListener {
            startActivity(Intent(activity, MusicActivity::class.java).apply {
                putExtra("items", ArrayList(radioList))
                // Playback starts from the first item of the list.
                putExtra("index", 0)

            })
        }


        binding.radioLayout.radioLayout.visibility = View.VISIBLE
    }


    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
        }
    }

    /**
     * Registered before super.onAttach and unregistered in onDetach, so the receiver is active
     * from attach to detach.
     */
    override fun onAttach(context: Context) {
        val intentFilter = IntentFilter("home-update-action")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mMessageReceiver, intentFilter)
        super.onAttach(context)
    }


    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMessageReceiver)
        super.onDetach()
    }

    /**
     * Kept across view recreation and reused by loadData.
     */
    var adapter: IndexRowAdapter? = null
}
