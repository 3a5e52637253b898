/*
 * Forwards each call to RoomDao, adding only page arithmetic. The three Flow fields are created
 * once at construction and each runs its query when collected. latestCourses, recommendedCourses
 * and categories query again on every read. Every method keeps the threading of the DAO call it
 * forwards to.
 */
package ir.talrolor.ostaadapp.room

import androidx.lifecycle.LiveData
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.model.db.ScheduleModel
import kotlinx.coroutines.flow.Flow

/**
 * The view models' access to the DAO. The deletes and the plain reads run on the caller's thread,
 * so a delete launched before an insert has finished when the insert starts.
 */
class RoomRepository(private val wordDao: RoomDao) {

    /**
     * Built once and shared; each collector gets the current rows and then each later change.
     */
    val courses: Flow<List<CourseModel>> = wordDao.getCourses()
    val myCourses: Flow<List<MyCourseModel>> = wordDao.getMyCourses()
    val schedules: Flow<List<ScheduleModel>> = wordDao.getSchedules()

    val latestCourses: List<CourseModel>
        get() = wordDao.getLatestCourses()

    /**
     * A getter rather than a stored value, so each read returns a new random twelve.
     */
    val recommendedCourses: List<CourseModel>
        get() = wordDao.getRecommendedCourses()

    /** Top-level categories; read as `categories` and as `getCategories()`. */
    val categories: List<CategoryModel>
        /**
         * The property's JVM getter would clash with getCategories() below, so it is renamed
         * categoriesList.
         */
        @JvmName("categoriesList") get() = getCategories()

    fun getCategories(): List<CategoryModel> = wordDao.getCategories()

    /**
     * Rows whose ids already exist are replaced, not duplicated.
     */
    suspend fun insertAll(courses: List<CourseModel>) = wordDao.insertAllCourse(courses)

    suspend fun insertAllMyCourses(myCourses: List<MyCourseModel>) = wordDao.insertAllMyCourse(myCourses)

    suspend fun insertMyCourse(myCourse: MyCourseModel) = wordDao.insertMyCourse(myCourse)

    suspend fun insertAllMedias(medias: List<MediaModel>) = wordDao.insertAllMedia(medias)

    suspend fun insertAllCategories(categories: List<CategoryModel>) = wordDao.insertAllCategories(categories)

    suspend fun insertCategory(category: CategoryModel) = wordDao.insertCategory(category)

    suspend fun insertAllInstructors(instructors: List<InstructorModel>) = wordDao.insertAllInstructors(instructors)

    suspend fun insertSchedule(schedule: ScheduleModel) = wordDao.insertschedule(schedule)

    /**
     * Runs on the caller's thread and returns once the row is gone.
     */
    fun delete(myCourse: MyCourseModel) = wordDao.delete(myCourse)

    fun deleteAllCourses() = wordDao.deleteAllCourses()

    fun deleteAllMyCourses() = wordDao.deleteAllMyCourses()

    fun deleteAllMedias() = wordDao.deleteAllMedias()

    fun deleteAllCategories() = wordDao.deleteAllCategories()

    fun deleteAllInstructors() = wordDao.deleteAllInstructors()

    fun deleteSchedule(lecId: String) = wordDao.deleteSchedule(lecId)

    fun getCourse(courseId: String): CourseModel = wordDao.getCourse(courseId)

    /**
     * Returns 1 when the course id is registered in my_courses_table and 0 otherwise.
     */
    fun checkRegistration(id: String): Int = wordDao.checkRegistration(id)

    fun getInstructor(instructorId: String): LiveData<InstructorModel> = wordDao.getInstructor(instructorId)

    fun getMediasLive(courseId: Int): LiveData<List<MediaModel>> = wordDao.getMediasLive(courseId)

    fun getMedias(courseId: Int): List<MediaModel> = wordDao.getMedias(courseId)

    fun getSpecificCourses(courseIds: List<String>): List<CourseModel> = wordDao.getSpecificCourses(courseIds)

    fun getSpecificCategories(catIds: List<String>): List<CategoryModel> = wordDao.getSpecificCategories(catIds)

    fun getSubSpecificCategories(catIds: List<String>): List<CategoryModel> = wordDao.getSubSpecificCategories(catIds)

    fun getSingleCategory(catId: String): CategoryModel? = wordDao.getSingleCategory(catId)

    fun getAllSubCategories(catId: String): LiveData<List<CategoryModel>> = wordDao.getAllSubCategories(catId)

    fun getCategoryCourses(catId: List<String>): LiveData<List<CourseModel>> = wordDao.getCategoryCourses(catId)

    fun searchCourses(token: String): LiveData<List<CourseModel>> = wordDao.searchCourses(token)

    fun searchCategoryCourses(catId: List<String>, token: String): LiveData<List<CourseModel>> =
        wordDao.searchCoursesByCat(catId, token)

    /**
     * Returns how many reminders exist for the lecture; 0 means none.
     */
    fun isScheduleAdded(lecId: String): Int = wordDao.isScheduleAdded(lecId)

    /**
     * Twenty courses a page. CoursesListActivity counts its pages from 2 (it adds one before its
     * first request), so page 2 is the first twenty.
     */
    fun getAllCourses(page: Int): LiveData<List<CourseModel>> =
        wordDao.getAllCourses((page - 2) * PAGE_SIZE, PAGE_SIZE)

    companion object {
        // Page 3 gives offset (3 - 2) * 20 = 20, which is courses 21 to 40. Page 1 gives offset
        // -20, which SQLite treats as 0, the same as page 2.
        const val PAGE_SIZE = 20
    }
}
