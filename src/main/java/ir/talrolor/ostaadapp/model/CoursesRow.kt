package ir.talrolor.ostaadapp.model

import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel

/**
 * A row of the home screen: courses, or categories when type is "categories". id is the row's
 * parameter (course or category ids) or a name such as "myCourses".
 */
class CoursesRow(
    var title: String? = null,
    var categories: ArrayList<CategoryModel> = ArrayList()
) {
    var id: String? = null
    var type: String? = null
    var courses: ArrayList<CourseModel> = ArrayList()
}
