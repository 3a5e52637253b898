/*
 * Builds SearchViewModel with the RoomRepository passed in, for ViewModelProvider, which cannot
 * pass constructor arguments itself.
 */
package ir.talrolor.ostaadapp.activities.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class SearchViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(repository) as T
        }
        // Reached for any class that SearchViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
