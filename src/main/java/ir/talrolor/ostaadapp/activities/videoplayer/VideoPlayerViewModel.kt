/*
 * Exposes repository calls for the video player: course and category lookups, plus checking,
 * adding and removing schedule entries. Lookups return the repository's LiveData or value directly
 * on the calling thread. Inserts and deletes run in viewModelScope and return their Job, so they
 * are cancelled when the view model is cleared.
 */
package ir.talrolor.ostaadapp.activities.videoplayer

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.ScheduleModel
import ir.talrolor.ostaadapp.room.RoomRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoPlayerViewModel(private val repository: RoomRepository) : ViewModel() {

    fun getCategoryCourses(catId: List<String>): LiveData<List<CourseModel>> {
        Log.d("hdb-getCategoryCourses", catId.toString())
        return repository.getCategoryCourses(catId)
    }

    fun getCategoryById(catId:String): CategoryModel? {
        return repository.getSingleCategory(catId)
    }

    fun isScheduleAdded(lecId:String): Int {
        return repository.isScheduleAdded(lecId)
    }

    fun insertSchedule(scheduleModel: ScheduleModel): Job = viewModelScope.launch {
        repository.insertSchedule(scheduleModel)
    }

    fun deleteSchedule(lecId:String): Job = viewModelScope.launch {
        repository.deleteSchedule(lecId)
    }
}
