package ir.talrolor.ostaadapp

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ir.talrolor.ostaadapp.activities.InstructorDetailsActivity
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity
import ir.talrolor.ostaadapp.activities.search.SearchActivity
import ir.talrolor.ostaadapp.activities.subcatactivity.SubCatActivity
import ir.talrolor.ostaadapp.fragments.mycourses.MyCoursesFragment
import ir.talrolor.ostaadapp.fragments.profile.ProfileFragment
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Home tab, search, categories and course lists, course details, comments, instructor page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class CatalogueJobsTest {
    private val upsell = "استاد اپ بی نهایت"
    private val host by lazy { newHost() }

    /**
     * A new user signs in; Splash imports the catalogue on a worker thread, then the home tab opens
     * with the non-premium dialog, closed with "not now".
     */
    private fun home(): MainActivity {
        host.signIn()
        host.tap("الان نه!")
        return host.current as MainActivity
    }

    private fun MainActivity.tab() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    private fun more(rowTitle: String) = host.run { (view(rowTitle).parent as View).findViewById<View>(R.id.row_more).performClick(); follow() }

    private fun list(id: String = "recyclerView") = host.view(id) as RecyclerView

    private fun course701(): CourseDetailsActivity = home().let { host.tap("آموزش مقدماتی اندروید") as CourseDetailsActivity }

    /** Writes a course and a category again, as a catalogue import does, so the lists' queries run anew. */
    private fun rewriteCatalogue() {
        val repository = host.app.repository
        runBlocking { repository.insertAll(listOf(repository.getCourse("701"))); repository.insertCategory(repository.getCategories().first()) }
        host.settle()
    }

    @Test
    fun homeTabShowsItsRowsAndTheTabsKeepTheirState() {
        val main = home()
        val shown = host.texts()
        // Greeting, category strip, rows (latest, recommended, the slides' cat_row and categories,
        // the Home rows), events and course 736's radio card up to its first period.
        listOf("Ali عزیز", "برنامه نویسی", "جدیدترین دوره ها", "دوره های پیشنهادی", "پیشنهاد سردبیر", "دسته بندی ها",
            "دوره های اندروید", "یادگیری زبان", "همه دوره ها", "رویدادها", "هر هفته یک گفتگوی تازه").forEach { assertTrue(it, shown.contains(it)) }
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        // A blank search opens nothing.
        host.type("search_field", "  ")
        assertSame(main, host.tap("perform_search"))

        // The four tabs switch; the home tab keeps its views and what was typed.
        host.type("search_field", "کاتلین")
        listOf("navigation_my_courses", "navigation_schedules", "navigation_profile").forEach { host.tap(it) }
        assertTrue(main.tab() is ProfileFragment)
        host.tap("navigation_home")
        assertEquals("کاتلین", (host.view("search_field") as EditText).text.toString())

        // A course registered (as the registration reply stores it) adds the my-courses row; its
        // "more" selects the my-courses tab.
        val repository = host.app.repository
        runBlocking { repository.insertMyCourse(MyCourseModel(repository.getCourse("701"))) }
        host.settle()
        // A second course joins the row.
        runBlocking { repository.insertMyCourse(MyCourseModel(repository.getCourse("704"))) }
        host.settle()
        assertEquals(2, (host.view("دوره های من").parent.parent as View).findViewById<RecyclerView>(R.id.rown_recyclerView).adapter!!.itemCount)
        more("دوره های من")
        assertTrue(main.tab() is MyCoursesFragment)
        // A category chip keeps its courses; tapped again, it brings back all of them.
        val chip = { list("chips_recyclerView").findViewHolderForAdapterPosition(1)!!.itemView.performClick(); host.follow() }
        chip()
        assertEquals(1, list().adapter!!.itemCount)
        chip()
        assertEquals(2, list().adapter!!.itemCount)
        // A row's "more" button opens its menu, not the course.
        val windows = WindowManagerGlobal.getInstance().windowViews.size
        assertSame(main, host.tap("mycources_more"))
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().windowViews.size)

        // The events card and the radio card open course 736.
        host.tap("navigation_home")
        assertEquals(736, (host.tap("event_card") as CourseDetailsActivity).currentCourse.id)
        host.back()
        assertEquals(736, (host.tap("radio_all_courses") as CourseDetailsActivity).currentCourse.id)
    }

    @Test
    fun theStartUpDialogShowsOnEachStartUntilDontAskAgain() {
        home()
        val restart = { host.launch(); repeat(5) { if (host.current !is MainActivity) host.follow() } }
        restart()
        assertTrue(host.texts().contains(upsell))
        host.tap("دیگه نپرس")
        restart()
        assertFalse(host.texts().contains(upsell))
    }

    @Test
    fun searchByTextThenWithinACategory() {
        home()
        host.type("search_field", "مهارت")
        assertTrue(host.tap("perform_search") is SearchActivity)
        assertTrue(host.texts().containsAll(listOf("آمادگی آیلتس", "مهارت ارائه")))
        // The filter widens a chosen top category to its sub-categories.
        host.tap("search_filter")
        host.tap("زبان های خارجی")
        host.tap("apply_filter")
        assertTrue(host.texts().contains("آمادگی آیلتس"))
        assertFalse(host.texts().contains("مهارت ارائه"))
        // An empty search is refused with the field's error; the results stay.
        host.tap("clear")
        (host.view("search_field") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("عبارتی وارد کنید", (host.view("search_field") as EditText).error)
        assertTrue(host.texts().contains("آمادگی آیلتس"))
    }

    @Test
    fun aCategoryOpensItsSubCategoriesOrItsCourses() {
        home()
        assertTrue(host.tap("برنامه نویسی") is SubCatActivity)
        assertTrue(host.texts().containsAll(listOf("اندروید", "طراحی وب")))
        assertTrue(host.tap("طراحی وب") is CoursesListActivity)
        assertEquals(6, list().adapter!!.itemCount)
        rewriteCatalogue()
        assertEquals(6, list().adapter!!.itemCount)
        host.back()
        host.back()
        assertTrue(host.tap("مهارت های فردی") is CoursesListActivity)
        assertEquals(5, list().adapter!!.itemCount)
        host.back()
        // A Home row with a category id lists that category's courses.
        assertTrue(more("دوره های اندروید") is CoursesListActivity)
        assertEquals(6, list().adapter!!.itemCount)
    }

    @Test
    fun allCoursesPageByTwentyFromTheFirst() {
        home()
        more("همه دوره ها")
        assertEquals(20, list().adapter!!.itemCount)
        assertEquals("آموزش مقدماتی اندروید", list().getChildAt(0).findViewById<TextView>(R.id.course_title).text.toString())
        val inserted = ArrayList<Pair<Int, Int>>()
        list().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted.add(start to count) }
        })
        list().scrollBy(0, 100000)
        host.follow()
        assertEquals(25, list().adapter!!.itemCount)
        assertEquals(listOf(20 to 5), inserted)
        rewriteCatalogue()
        assertEquals(25, list().adapter!!.itemCount)
        // The second page shows on scrolling on.
        list().scrollBy(0, 100000)
        host.follow()
        assertTrue(host.texts().contains("رادیو استاد"))
    }

    @Test
    fun courseDetailsShowTheCourseWithLockedLecturesAndShare() {
        val details = course701()
        assertTrue(host.texts().containsAll(listOf("آموزش مقدماتی اندروید", "اندروید", "سارا احمدی", "محتوای دوره (4)  :")))
        assertEquals(4.5f, (host.view("appCompatRatingBar") as RatingBar).rating)
        val lectures = list()
        assertEquals(3, (0 until lectures.childCount).count { lectures.getChildAt(it).findViewById<View>(R.id.lecture_lock).visibility == View.VISIBLE })
        // A locked lecture offers the subscription and opens nothing.
        host.tap("نصب اندروید استودیو")
        assertTrue(host.texts().any { it.startsWith("برای دریافت محتوای این دوره") })
        assertSame(details, host.tap("تمایلی ندارم"))
        host.menu("action_share")
        val shared = host.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://courses.example/?courseId=701"))
    }

    @Test
    fun commentsLoadAndARatedCommentShowsAfterSending() {
        course701()
        val comments = list("commentsRecyclerView")
        assertEquals(2, comments.adapter!!.itemCount)
        // An empty comment is refused by the dialog, which stays open.
        host.tap("ثبت نظر")
        host.tap("dialog_comment_send")
        assertEquals("لطفا دیدگاه خود را بنویسید!", ShadowToast.getTextOfLatestToast())
        assertEquals(2, comments.adapter!!.itemCount)
        host.type("dialog_comment_body", "عالی بود")
        (host.view("dialog_comment_rating") as RatingBar).rating = 4f
        host.tap("dialog_comment_send")
        assertEquals(3, comments.adapter!!.itemCount)
        val shown = host.texts()
        assertTrue(shown.indexOf("عالی بود") in 0 until shown.indexOf("کاش تمرین بیشتری داشت."))

        // Logged out (a pushed course opens the screen), the comment dialog is not offered.
        host.back()
        host.tap("navigation_profile")
        host.tap("logout")
        assertTrue(host.tap("خارج میشوم!") is NewLoginActivity)
        host.start(Intent(host.app, CourseDetailsActivity::class.java).putExtra("courseId", "701"))
        host.tap("ثبت نظر")
        assertEquals(host.app.getString(R.string.error_login_comment), ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialogs().isEmpty())
    }

    @Test
    fun theInstructorPageOpensFromCourseDetails() {
        course701()
        val page = host.tap("سارا احمدی")
        assertTrue(page is InstructorDetailsActivity)
        assertTrue(host.texts().containsAll(listOf("سارا احمدی", "برنامه نویس اندروید با ده سال تجربه.")))
        // Started without a teacher, the page closes itself.
        assertSame(page, host.start(Intent(host.app, InstructorDetailsActivity::class.java)))
    }
}
