/*
 * Passes the list screen's course and category queries straight to RoomRepository, logging the ids
 * used for category-course and subcategory lookups. List queries return LiveData for the activity
 * to observe, while getCategoryById returns its result directly and may be null.
 */
package ir.talrolor.ostaadapp.activities.coursesList

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.room.RoomRepository

class CoursesListViewModel(private val repository: RoomRepository) :
    ViewModel() {

    fun getCategoryCourses(catId: List<String>): LiveData<List<CourseModel>> {
        Log.d("hdb-getCategoryCourses", catId.toString())
        return repository.getCategoryCourses(catId)
    }

    fun getCategoryById(catId: String): CategoryModel? {
        return repository.getSingleCategory(catId)
    }
    fun getAllCourses(page: Int): LiveData<List<CourseModel>> {
        return repository.getAllCourses(page)
    }

    fun getAllSubCategories(catId: String): LiveData<List<CategoryModel>> {
        Log.d("hdb-getSpecificCourses", catId)
        return repository.getAllSubCategories(catId)
    }
}
