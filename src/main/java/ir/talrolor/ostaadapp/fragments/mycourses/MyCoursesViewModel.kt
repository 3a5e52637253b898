/*
 * Exposes the repository's course stream as LiveData and inserts new courses through the
 * repository from a coroutine.
 */
package ir.talrolor.ostaadapp.fragments.mycourses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.room.RoomRepository
import kotlinx.coroutines.launch

class MyCoursesViewModel(private val repository: RoomRepository) : ViewModel() {
    var myCourses = repository.myCourses.asLiveData()
    /**
     * Returns the launched Job; viewModelScope cancels it if the ViewModel is cleared before it
     * finishes.
     */
    fun insertMyCourse(myCourseModel: MyCourseModel) = viewModelScope.launch {
        repository.insertMyCourse(myCourseModel)
    }
}
