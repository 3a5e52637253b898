/*
 * Supplies ViewModelProvider with MyCoursesViewModel instances built on the given RoomRepository.
 */
package ir.talrolor.ostaadapp.fragments.mycourses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class MyCoursesViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes MyCoursesViewModel or any supertype of it, which is why the
        // unchecked cast to T holds; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(MyCoursesViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return MyCoursesViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
