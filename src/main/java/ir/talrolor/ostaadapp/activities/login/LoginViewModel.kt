/*
 * Exposes the repository's course stream as lifecycle-aware LiveData and runs course inserts on
 * the view model's own coroutine scope.
 */
package ir.talrolor.ostaadapp.activities.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: RoomRepository) : ViewModel(){

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    var courses : LiveData<List<CourseModel>> = repository.courses.asLiveData()

    /**
     * Returns the launched Job, which is cancelled if the view model is cleared before the insert
     * finishes.
     */
    fun insertMyCourse(myCourseModel: MyCourseModel) = viewModelScope.launch {
        repository.insertMyCourse(myCourseModel)
    }
}
