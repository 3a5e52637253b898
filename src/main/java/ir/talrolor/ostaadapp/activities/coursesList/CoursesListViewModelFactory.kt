/*
 * Supplies the RoomRepository that CoursesListViewModel's constructor needs whenever
 * ViewModelProvider asks this factory for one.
 */
package ir.talrolor.ostaadapp.activities.coursesList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class CoursesListViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoursesListViewModel::class.java)){
            // The cast holds: T is CoursesListViewModel or a supertype of it.
            @Suppress("UNCHECKED_CAST")
            return CoursesListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
