/*
 * Lists courses with image, title, category, rating, a plain-text description and a free badge.
 * The tapped course is handed to courseClicked, which concrete subclasses must supply. The
 * constructor is protected, so instances come only from such subclasses.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListCourseRowBinding
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.utils.Utilities

abstract class CoursesListAdapter protected constructor(private val activity: Activity,
                                                        private val courses: ArrayList<CourseModel>) : RecyclerView.Adapter<CoursesListAdapter.MyViewHolder>() {

    abstract fun courseClicked(course: CourseModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_course_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = courses[position]
        holder.binding.courseTitle.text = model.name
        // Glide shows place_holder until the image from getFullImage arrives, and binding a new
        // request to the same view replaces the old one as rows are recycled.
        Glide.with(activity)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.place_holder))
                .load(model.getFullImage())
                .into(holder.binding.courseImage)
        holder.binding.courseCategory.text = model.catName
        // The same rating value appears twice: as text beside the bar and, converted to a float,
        // as the bar's stars.
        holder.binding.ratingCount.text = model.rating
        holder.binding.appCompatRatingBar.rating = model.rating.toFloat()
        holder.binding.courseSubtitle.text = Utilities.removeHtmlTags(model.description)
        // GONE rather than INVISIBLE, so rows without isFirstFree leave no empty space for the
        // badge.
        holder.binding.courseFree.visibility = if (model.isFirstFree) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val binding: ListCourseRowBinding = ListCourseRowBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is read at tap time, so the course sent is the one currently at that
            // row.
            courseClicked(courses[adapterPosition])
        }
    }
}
