/*
 * Exposes the repository's schedules as LiveData and deletes schedules by lecture id from a
 * coroutine.
 */
package ir.talrolor.ostaadapp.fragments.schedules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ir.talrolor.ostaadapp.room.RoomRepository
import kotlinx.coroutines.launch

class SchedulesViewModel(private val repository: RoomRepository) : ViewModel() {
    var schedules = repository.schedules.asLiveData()
    /**
     * The fragment passes the event id converted to a string.
     */
    fun deleteSchedule(lecId: String) = viewModelScope.launch {
        repository.deleteSchedule(lecId)
    }
}
