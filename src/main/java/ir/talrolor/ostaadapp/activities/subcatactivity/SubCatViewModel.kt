/*
 * Passes a category id to the repository and returns that category's subcategories as LiveData,
 * logging the id first; it keeps no state of its own.
 */
package ir.talrolor.ostaadapp.activities.subcatactivity

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.room.RoomRepository

class SubCatViewModel(private val repository: RoomRepository) : ViewModel() {

    fun getAllSubCategories(catId: String): LiveData<List<CategoryModel>> {
        Log.d("hdb-getSpecificCourses", catId)
        return repository.getAllSubCategories(catId)
    }
}
