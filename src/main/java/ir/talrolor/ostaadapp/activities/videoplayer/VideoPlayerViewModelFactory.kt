/*
 * Lets ViewModelProvider construct VideoPlayerViewModel with the RoomRepository held by this
 * factory.
 */
package ir.talrolor.ostaadapp.activities.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class VideoPlayerViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for VideoPlayerViewModel or a supertype of it succeed; every other class
        // reaches the throw below.
        if (modelClass.isAssignableFrom(VideoPlayerViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return VideoPlayerViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
