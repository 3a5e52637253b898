/*
 * Robolectric test that feeds two made-up catalogue indexes through SplashViewModel into the Room
 * database and reads them back through the view models of the course list, search and home
 * screens. index builds the index JSON, and import parses each list with Gson and queues a delete
 * and an insert job per table. waitFor pumps the main looper until a condition holds or ten
 * seconds pass, and await uses it to get a LiveData's first value. The app is a bare Application,
 * so the repository is built by hand from the database's DAO.
 */
package ir.talrolor.ostaadapp.room

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.talrolor.ostaadapp.AppHost
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListViewModel
import ir.talrolor.ostaadapp.activities.search.SearchViewModel
import ir.talrolor.ostaadapp.activities.splash.SplashViewModel
import ir.talrolor.ostaadapp.fragments.home.HomeViewModel
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The catalogue index goes through SplashViewModel into the on-disk database, as
 * SplashActivity.handleIndexData sends it, and the screens' queries read it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogueImportTest {

    /**
     * Courses get ids base+1 to base+courses, all in category catId, with ordering equal to their
     * number; index(25, "11") gives 701 to 725. Only course 7 has a description, "<p>Kotlin
     * basics</p>". There are two categories, 1 at top level and 11 beneath it, one instructor, and
     * one free media item for course 701.
     */
    private fun index(courses: Int, catId: String, base: Int = 700): String {
        val list = JSONArray()
        for (i in 1..courses) list.put(JSONObject().put("id", base + i).put("name", "course $i")
            .put("description", if (i == 7) "<p>Kotlin basics</p>" else "").put("catId", catId)
            .put("catName", "cat").put("rating", "4.5").put("image", "p/c$i.png").put("ordering", i).put("firstFree", 0))
        val cats = JSONArray().put(JSONObject().put("id", 1).put("parentId", "0").put("name", "top").put("image", ""))
            .put(JSONObject().put("id", 11).put("parentId", "1").put("name", "sub").put("image", ""))
        // Each list is stored as a JSON string inside the outer object, so import reads it with
        // getString and parses it a second time.
        return JSONObject().put("courses", list.toString()).put("cats", cats.toString())
            .put("instructors", "[{\"id\":1,\"name\":\"teacher\"}]")
            .put("medias", "[{\"id\":7011,\"courseId\":701,\"title\":\"intro\",\"isFree\":\"1\"}]").toString()
    }

    /** The same steps, in the same order, as SplashActivity.handleIndexData. */
    private fun import(splash: SplashViewModel, response: String) {
        val c = JSONObject(response)
        val gson = Gson()
        val jobs = mutableListOf<Job>()
        val courses: List<CourseModel> = gson.fromJson(c.getString("courses"), object : TypeToken<List<CourseModel>>() {}.type)
        jobs += splash.deleteCourses(); jobs += splash.insertCourses(courses)
        val cats: List<CategoryModel> = gson.fromJson(c.getString("cats"), object : TypeToken<List<CategoryModel>>() {}.type)
        jobs += splash.deleteAllCategories(); jobs += splash.insertCategories(cats)
        val instructors: List<InstructorModel> = gson.fromJson(c.getString("instructors"), object : TypeToken<List<InstructorModel>>() {}.type)
        jobs += splash.deleteAllInstructors(); jobs += splash.insertInstructors(instructors)
        val medias: List<MediaModel> = gson.fromJson(c.getString("medias"), object : TypeToken<List<MediaModel>>() {}.type)
        jobs += splash.deleteAllMedias(); jobs += splash.insertMedias(medias)
        // waitFor returns quietly after ten seconds, so an import that does not finish shows up as
        // a failed assertion later, not as a timeout here.
        waitFor { jobs.all { it.isCompleted } }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs only when idled, so posted work and LiveData
            // deliveries happen here; the sleep gives the IO-dispatcher threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        // A null value counts as not yet delivered, so a LiveData that emits null waits the full
        // ten seconds and then fails on the !! below.
        waitFor { value != null }
        return value!!
    }

    @Test
    fun indexImportIsReadBackByTheScreens() {
        AppHost.freshProcess()
        val app = RuntimeEnvironment.getApplication()
        val repository = RoomRepository(AppRoomDatabase.getDatabase(app, CoroutineScope(Dispatchers.IO)).wordDao())
        val splash = SplashViewModel(repository)
        // A second sync replaces the first one's rows rather than losing the new ones.
        import(splash, index(3, "21", 900))
        import(splash, index(25, "11"))

        val list = CoursesListViewModel(repository)
        // With 25 courses, argument 2 returns 701 to 720 and argument 3 the last five, so a page
        // holds 20 courses.
        val firstPage = list.getAllCourses(2).await()
        assertEquals((1..20).map { 700 + it }, firstPage.map { it.id })
        assertEquals(listOf(721, 722, 723, 724, 725), list.getAllCourses(3).await().map { it.id })
        assertEquals(25, list.getCategoryCourses(listOf("11")).await().size)
        assertEquals(0, list.getCategoryCourses(listOf("21")).await().size)
        assertEquals("sub", list.getCategoryById("11")!!.name)

        val search = SearchViewModel(repository)
        // Course names are "course N", so the match on "Kotlin" can only come from course 707's
        // description.
        assertEquals(listOf(707), search.searchCourse("Kotlin").await().map { it.id })
        // Only "top", whose parentId is "0", is listed; "sub" sits under category 1.
        assertEquals(listOf("top"), search.categories.map { it.name })
        assertEquals(listOf(707), search.searchCourseByCat(listOf("11"), "Kotlin").await().map { it.id })

        val home = HomeViewModel(repository)
        // The newest course comes first, 725 here, and the list holds 12 of the 25.
        assertEquals(725, home.latestCourses.first().id)
        assertEquals(12, home.latestCourses.size)
        assertEquals("intro", home.getLastCourseMedia(701).single().title)
        // The stored image path "p/c1.png" is appended to the content address to form fullImage.
        assertEquals("https://content.example/p/c1.png", home.getSingleCourse("701").fullImage)
    }
}
