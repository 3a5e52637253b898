/*
 * Declares every query the app runs on the six tables; the database's wordDao() returns the
 * RoomDao_Impl that implements them. The inserts replace rows on key clashes. Flow and LiveData
 * results rerun whenever their tables change, while plain return types are read once.
 */
package ir.talrolor.ostaadapp.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.model.db.ScheduleModel
import kotlinx.coroutines.flow.Flow

/**
 * The catalogue's queries; RoomDao_Impl implements them. The suspend inserts run on Room's
 * transaction executor, the plain functions on the caller's thread.
 */
@Dao
interface RoomDao {

    /**
     * REPLACE deletes a row with the same primary key and inserts the new one. An autoGenerate id
     * of 0 counts as unset, so SQLite assigns a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourse(courseModel: CourseModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCourse(courseModels: List<CourseModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMyCourse(myCourseModels: List<MyCourseModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyCourse(myCourseModel: MyCourseModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(categoryModel: CategoryModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertschedule(scheduleModel: ScheduleModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedia(mediaModel: MediaModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMedia(mediaModels: List<MediaModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllCategories(categories: List<CategoryModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllInstructors(instructors: List<InstructorModel>)

    /**
     * Both this and delete() remove the row whose primary key equals the model's id; the other
     * fields are ignored.
     */
    @Delete
    fun deleteMyCourse(myCourseModel: MyCourseModel)

    @Delete
    fun delete(myCourseModel: MyCourseModel)

    @Delete
    fun deleteMedia(mediaModel: MediaModel)

    /**
     * The row is matched by primary key, so a model whose id is not stored changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCourse(courseModel: CourseModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMyCourse(myCourseModel: MyCourseModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMedia(mediaModel: MediaModel)

    @Query("DELETE FROM courses_table")
    fun deleteAllCourses()

    @Query("DELETE FROM categories_table")
    fun deleteAllCategories()

    @Query("DELETE FROM medias")
    fun deleteAllMedias()

    @Query("DELETE FROM my_courses_table")
    fun deleteAllMyCourses()

    @Query("DELETE FROM instructors_table")
    fun deleteAllInstructors()

    /**
     * lecId is bound as text, but lectureId has INTEGER affinity, so a value like "12" is compared
     * as the number 12.
     */
    @Query("DELETE FROM schedules WHERE lectureId=:lecId")
    fun deleteSchedule(lecId: String)

    /**
     * Same statement as deleteAllMyCourses, but as a suspend call off the caller's thread.
     */
    @Query("DELETE FROM my_courses_table")
    suspend fun deleteMyCourses()

    /**
     * In SQLite, NULLs sort first in ascending order, so courses without ordering lead the list.
     */
    @Query("SELECT * FROM courses_table ORDER BY ordering asc")
    fun getCourses(): Flow<List<CourseModel>>

    @Query("SELECT * FROM courses_table WHERE id=:courseId limit 1")
    fun getCourse(courseId: String): CourseModel

    /**
     * The token is wrapped in % on both sides, so an empty token matches every non-null name, and
     * a % or _ inside it acts as a wildcard.
     */
    @Query("SELECT * FROM courses_table WHERE name like '%'|| :token ||'%' OR description like '%'|| :token ||'%'")
    fun searchCourses(token: String): LiveData<List<CourseModel>>

    /**
     * Only the listed columns are read; the other fields keep CourseModel's defaults. An empty
     * catId list gives IN (), which matches nothing.
     */
    @Query("SELECT id,name,image,catName,catId,rating,description,firstFree,instructors FROM courses_table WHERE (catId IN (:catId)) AND (name like '%'|| :token ||'%' OR description like '%'|| :token ||'%')")
    fun searchCoursesByCat(catId: List<String>, token: String): LiveData<List<CourseModel>>

    @Query("SELECT * FROM instructors_table WHERE id=:instructorId limit 1")
    fun getInstructor(instructorId: String): LiveData<InstructorModel>

    @Query("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table WHERE id IN(:courseIds)")
    fun getSpecificCourses(courseIds: List<String>): List<CourseModel>

    @Query("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table WHERE catId IN (:catId)")
    fun getCategoryCourses(catId: List<String>): LiveData<List<CourseModel>>

    /**
     * SQLite reads LIMIT a, b as offset a and count b, so (20, 20) returns rows 21 to 40.
     */
    @Query("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table order by ordering asc limit :offset ,:count ")
    fun getAllCourses(offset: Int, count: Int): LiveData<List<CourseModel>>

    /**
     * The twelve courses with the highest ordering, highest first.
     */
    @Query("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table order by ordering desc limit 12")
    fun getLatestCourses(): List<CourseModel>

    /**
     * RANDOM() reshuffles the order on every call, so each read gives a different twelve.
     */
    @Query("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table ORDER BY RANDOM() LIMIT 12")
    fun getRecommendedCourses(): List<CourseModel>

    /**
     * order is an SQL keyword, so the column name is quoted with backticks.
     */
    @Query("SELECT * FROM medias order by `order` desc")
    fun getLatestMedias(): Flow<List<MediaModel>>

    @Query("SELECT * FROM categories_table WHERE parentId=:catId")
    fun getAllSubCategories(catId: String): LiveData<List<CategoryModel>>

    @Query("SELECT * FROM categories_table WHERE id IN(:catIds)")
    fun getSpecificCategories(catIds: List<String>): List<CategoryModel>

    /**
     * Returns null when no category has that id.
     */
    @Query("SELECT * FROM categories_table WHERE id =:catId")
    fun getSingleCategory(catId: String): CategoryModel?

    @Query("SELECT * FROM categories_table WHERE parentId IN(:catIds)")
    fun getSubSpecificCategories(catIds: List<String>): List<CategoryModel>

    /**
     * Newest registration first, because ids are assigned in increasing order.
     */
    @Query("SELECT * FROM my_courses_table ORDER BY id DESC")
    fun getMyCourses(): Flow<List<MyCourseModel>>

    @Query("SELECT * FROM schedules ORDER BY id DESC")
    fun getSchedules(): Flow<List<ScheduleModel>>

    /**
     * id is the primary key, so the count is 0 or 1.
     */
    @Query("SELECT count(id) FROM my_courses_table WHERE id=:id LIMIT 1")
    fun checkRegistration(id: String): Int

    @Query("SELECT * FROM medias WHERE courseId=:courseId ORDER BY `order` asc")
    fun getMedias(courseId: Int): List<MediaModel>

    @Query("SELECT * FROM medias WHERE courseId=:courseId ORDER BY `order` asc")
    fun getMediasLive(courseId: Int): LiveData<List<MediaModel>>

    /**
     * parentId has TEXT affinity, so the literal 0 is compared as the text '0'. A NULL parentId
     * never matches.
     */
    @Query("SELECT * FROM categories_table WHERE parentId=0 ORDER BY ordering ASC")
    fun getCategories(): List<CategoryModel>

    /**
     * LIMIT caps the result rows, not the count, so two reminders for one lecture give 2.
     */
    @Query("SELECT count(id) FROM schedules WHERE lectureId=:lecId limit 1")
    fun isScheduleAdded(lecId: String): Int
}
