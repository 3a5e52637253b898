package ir.talrolor.ostaadapp.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A lesson reminder: title is the course name, desc the lesson title, date the time in epoch ms.
 */
@Entity(tableName = "schedules")
data class ScheduleModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var title: String? = null,
    var desc: String? = null,
    var courseId: Int = 0,
    var lectureId: Int = 0,
    var date: Long = 0
)
