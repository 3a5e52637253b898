/*
 * Exposes course, category and media data from RoomRepository to the home screen. Only myCourses
 * is observable, as a flow converted to LiveData. Every other property getter and function calls
 * the repository again on each access and caches nothing.
 */
package ir.talrolor.ostaadapp.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository

class HomeViewModel(private val repository: RoomRepository) : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }

    /**
     * asLiveData collects the flow only while the LiveData has an active observer.
     */
    var myCourses: LiveData<List<MyCourseModel>> = repository.myCourses.asLiveData()

    fun getSingleCourse(courseId:String):CourseModel = repository.getCourse(courseId)

    val categories:List<CategoryModel> get() = repository.getCategories()

    /**
     * The ids arrive as one comma-separated string, so "3,7" becomes ["3", "7"]. Entries are not
     * trimmed, which means "3, 7" passes " 7" with its leading space.
     */
    fun getSpecificCourses(courseIds:String):List<CourseModel> = repository.getSpecificCourses(courseIds.split(","))

    /**
     * Split the same way as getSpecificCourses, with no trimming of entries.
     */
    fun getSpecificCategories(catIds:String):List<CategoryModel> = repository.getSpecificCategories(catIds.split(","))

    val latestCourses:List<CourseModel> get() = repository.latestCourses

    val recommendedCourses:List<CourseModel> get() = repository.recommendedCourses

    fun getLastCourseMedia(courseId:Int):List<MediaModel> = repository.getMedias(courseId)

    val text: LiveData<String> = _text
}
