/*
 * Gives ViewModelProvider a way to build SplashViewModel with this factory's RoomRepository.
 */
package ir.talrolor.ostaadapp.activities.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.talrolor.ostaadapp.room.RoomRepository

class SplashViewModelFactory (private val repository: RoomRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for SplashViewModel and its supertypes, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)){
            @Suppress("UNCHECKED_CAST")
            return SplashViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel")
    }
}
