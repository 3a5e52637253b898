/*
 * Forwards search and category requests to RoomRepository and keeps no state of its own; course
 * searches return LiveData, while category lookups return plain lists.
 */
package ir.talrolor.ostaadapp.activities.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.room.RoomRepository

class SearchViewModel(private val repository: RoomRepository) : ViewModel() {

    fun searchCourse(token: String): LiveData<List<CourseModel>> {
        return repository.searchCourses(token)
    }

    val categories: List<CategoryModel>
        get() {
            return repository.categories
        }

    /**
     * Splits the comma-joined id string back into a list before calling the repository, so "3,7"
     * becomes ["3","7"].
     */
    fun getSubSpecificCategories(catIds: String): List<CategoryModel> {
        return repository.getSubSpecificCategories(catIds.split(","))
    }

    fun searchCourseByCat(catId: List<String>, token: String): LiveData<List<CourseModel>> {
        return repository.searchCategoryCourses(catId, token)
    }

}
