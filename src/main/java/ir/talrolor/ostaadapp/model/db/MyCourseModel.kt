package ir.talrolor.ostaadapp.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A course the user registered in, kept in my_courses_table.
 */
@Entity(tableName = "my_courses_table")
data class MyCourseModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "",
    var catId: String? = null,
    var catName: String = "",
    var instructors: String? = null,
    var rating: String? = null,
    var image: String? = null,
    var firstFree: Boolean = false,
    var progress: Int = 0,
    @ColumnInfo(name = "add_date") var addDate: String? = null
) {

    /**
     * Registers [course] now, with no progress yet.
     */
    constructor(course: CourseModel) : this(
        course.id, course.name, course.catId, course.catName, course.instructors, course.rating,
        course.image, course.firstFree == 1, 0,
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    )

    val fullImage: String
        get() = contentUrl(image)

    /**
     * The course with the fields this table keeps; the others stay null.
     */
    fun toCourseModel(): CourseModel = CourseModel(
        id, name, null, catId, catName, instructors, rating ?: "0", image ?: "", null,
        if (firstFree) 1 else 0, null, null
    )
}
