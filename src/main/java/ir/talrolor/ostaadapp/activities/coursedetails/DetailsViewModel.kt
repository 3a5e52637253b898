/*
 * Passes course-detail queries and the saving of a MyCourseModel through to RoomRepository. Only
 * addMyCourse runs in viewModelScope. checkRegistration and getSingleCourse return their results
 * directly on the calling thread, while the instructor and media lookups return LiveData for
 * observers.
 */
package ir.talrolor.ostaadapp.activities.coursedetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DetailsViewModel(private val repository: RoomRepository) : ViewModel() {

    fun checkRegistration(courseId: String): Int {
        return repository.checkRegistration(courseId)
    }

    fun getSingleInstructor(instructorId: String): LiveData<InstructorModel> {
        return repository.getInstructor(instructorId)
    }

    fun getSingleCourse(courseId: String): CourseModel {
        return repository.getCourse(courseId)
    }

    /**
     * The launched coroutine is cancelled when the ViewModel is cleared; the returned Job lets
     * callers wait for the insert.
     */
    fun addMyCourse(myCourseModel: MyCourseModel): Job = viewModelScope.launch {
        repository.insertMyCourse(myCourseModel)
    }

    fun getMedias(courseId: Int): LiveData<List<MediaModel>> {
        return repository.getMediasLive(courseId)
    }

}
