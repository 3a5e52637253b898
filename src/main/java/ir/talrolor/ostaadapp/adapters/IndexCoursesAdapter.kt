/*
 * Shows course cards in a list and opens the course details screen when a card is tapped. Each
 * bind fills the name, category, two badges and a Glide image from the course at that position.
 * The click handler passes the whole course model to CourseDetailsActivity under the course extra.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.databinding.ListCourseIndexRowBinding
import ir.talrolor.ostaadapp.model.db.CourseModel

class IndexCoursesAdapter(
    private val activity: Activity,
    private val courses: ArrayList<CourseModel>,
) : RecyclerView.Adapter<IndexCoursesAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding = ListCourseIndexRowBinding.bind(this.itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A holder that has lost its position, such as one being removed, ignores the tap
            // instead of indexing the list with NO_POSITION.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val intent = Intent(activity, CourseDetailsActivity::class.java)
            intent.putExtra("course", courses[adapterPosition])
            activity.startActivity(intent)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_course_index_row, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = courses[position]
        holder.binding.courseName.setText(item.name)

        holder.binding.courseCategory.setText(item.catName)

        // The rating badge shows only when certificateTerm is exactly the string 2; any other
        // value hides it.
        holder.binding.courseRating.isVisible=item.certificateTerm=="2"

        holder.binding.courseFree.isVisible=item.isFirstFree

        // Glide runs on every bind with no url check, so each recycled view gets a new request for
        // its current course. centerInside scales the image down to fit without cropping.
        Glide.with(holder.itemView.context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.place_holder).centerInside())
            .load(item.fullImage)
            .into(holder.binding.courseImage)
    }

    override fun getItemCount(): Int {
        return courses.size
    }

}
