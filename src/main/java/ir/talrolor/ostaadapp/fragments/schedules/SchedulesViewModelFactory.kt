/*
 * Factory through which ViewModelProvider creates SchedulesViewModel with the RoomRepository it is
 * given.
 */
package ir.talrolor.ostaadapp.fragments.schedules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class SchedulesViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches SchedulesViewModel or a supertype of it, so the cast to T holds; an unrelated
        // class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(SchedulesViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return SchedulesViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
