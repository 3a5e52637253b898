/*
 * Creates SubCatViewModel for ViewModelProvider, handing it the RoomRepository this factory was
 * built with.
 */
package ir.talrolor.ostaadapp.activities.subcatactivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class SubCatViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SubCatViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return SubCatViewModel(repository) as T
        }
        // Any other requested class ends here, since this factory knows only SubCatViewModel.
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
