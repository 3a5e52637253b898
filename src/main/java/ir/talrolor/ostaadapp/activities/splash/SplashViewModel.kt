package ir.talrolor.ostaadapp.activities.splash

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All launched jobs live in viewModelScope and are cancelled when this ViewModel is cleared.
 */
class SplashViewModel(private val repository: RoomRepository) : ViewModel() {
    // Courses from the repository, exposed as LiveData for observers.
    var courses: LiveData<List<CourseModel>> = repository.courses.asLiveData()

    /**
     * Each call launches its own coroutine, so a following insert is not guaranteed to run after
     * this delete unless the caller joins the returned Job.
     */
    fun deleteCourses() = viewModelScope.launch {
        repository.deleteAllCourses()
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertCourses(courseModels: List<CourseModel>): Job {
        return viewModelScope.launch {
            repository.insertAll(courseModels)
        }
    }

    fun deleteAllMyCourses() = viewModelScope.launch {
        repository.deleteAllMyCourses()
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertMyCourses(myCoursesModel: List<MyCourseModel>) = viewModelScope.launch {
        repository.insertAllMyCourses(myCoursesModel)
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertMyCourse(myCoursesModel: MyCourseModel) = viewModelScope.launch {
        repository.insertMyCourse(myCoursesModel)
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other methods, which launch
     * coroutines. So it must not be called from a thread where blocking on the repository would
     * stall the UI.
     */
    fun getSpecificCourses(courseIds: String): List<CourseModel> {
        Log.d("hdb-getSpecificCourses", courseIds)
        // The ids are not trimmed, so "3,7,12" gives ["3","7","12"] but "3, 7" gives ["3"," 7"].
        // An empty string gives [""], not an empty list.
        val ids = courseIds.split(",")
        return repository.getSpecificCourses(ids)
    }

    fun deleteAllMedias() = viewModelScope.launch {
        repository.deleteAllMedias()
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertMedias(media: List<MediaModel>) = viewModelScope.launch {
        repository.insertAllMedias(media)
    }

    fun deleteAllCategories() = viewModelScope.launch {
        repository.deleteAllCategories()
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertCategories(categories: List<CategoryModel>) = viewModelScope.launch {
        repository.insertAllCategories(categories)
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertCategory(categoryModel: CategoryModel) = viewModelScope.launch {
        repository.insertCategory(categoryModel)
    }

    fun deleteAllInstructors() = viewModelScope.launch {
        repository.deleteAllInstructors()
    }

    // Launching a new coroutine to insert the data in a non-blocking way
    fun insertInstructors(instructors: List<InstructorModel>) = viewModelScope.launch {
        repository.insertAllInstructors(instructors)
    }

    fun delete(myCourseModel: MyCourseModel) = viewModelScope.launch {
        repository.delete(myCourseModel)
    }

}
