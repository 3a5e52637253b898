/*
 * Lets ViewModelProvider create a DetailsViewModel around the given RoomRepository, which the
 * provider cannot supply itself.
 */
package ir.talrolor.ostaadapp.activities.coursedetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class DetailsViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DetailsViewModel or any supertype of it; any other class throws.
        if (modelClass.isAssignableFrom(DetailsViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return DetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
