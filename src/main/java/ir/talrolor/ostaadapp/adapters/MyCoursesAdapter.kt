/*
 * Shows the user's courses through a ListAdapter, so rows change by diffing each submitted list
 * with COURSES_COMPARATOR. setData keeps the full list in list and submits it. The filter then
 * works from that stored list and submits only the matching subset, leaving list intact so a later
 * empty or "همه" constraint brings every course back. A tap on a row opens the course, while the
 * more button offers a popup whose choices go to itemClicked or itemRemove in the subclass.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListMyCourcesRowBinding
import ir.talrolor.ostaadapp.model.db.MyCourseModel

abstract class MyCoursesAdapter(private val activity: Activity) :
    ListAdapter<MyCourseModel, MyCoursesAdapter.MyCourseViewHolder>(COURSES_COMPARATOR), Filterable {
    /**
     * Full, unfiltered course list; it stays empty until setData runs, so filtering before that
     * yields no rows.
     */
    private var list: List<MyCourseModel> = ArrayList()

    inner class MyCourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding: ListMyCourcesRowBinding

        init {
            binding = ListMyCourcesRowBinding.bind(itemView)
            itemView.setOnClickListener(this)
            // The holder itself handles both clicks, and onClick tells them apart by view id.
            binding.mycourcesMore.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (view.id == R.id.mycources_more) {
                val popup = PopupMenu(activity, binding.mycourcesMore)
                popup.setGravity(Gravity.RIGHT)
                popup.menu.add("مشاهده")
                popup.menu.add("حذف")
                // The first menu entry opens the course; any other title, here only the second
                // entry, removes it. The position is read when the entry is chosen.
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    if (item.title.toString().equals("مشاهده", ignoreCase = true)) itemClicked(
                        getItem(absoluteAdapterPosition)
                    )
                    else itemRemove(getItem(absoluteAdapterPosition))
                    true
                }
                popup.show()
            } else itemClicked(getItem(absoluteAdapterPosition))
        }
    }

    abstract fun itemClicked(myCourse: MyCourseModel?)
    abstract fun itemRemove(myCourse: MyCourseModel?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCourseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_my_cources_row, parent, false)
        return MyCourseViewHolder(view)
    }

    fun setData(myCourses: List<MyCourseModel>?) {
        // Throws if given null, and the stored reference is the caller's own list, so later
        // changes to that list also change what the filter searches.
        this.list = myCourses!!
        submitList(myCourses)
    }

    override fun onBindViewHolder(holder: MyCourseViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.mycourcesName.text = item.name
        holder.binding.mycourcesPassedDate.text = item.catName
        Glide.with(holder.itemView.context).setDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.place_holder).centerInside()
        ).load(item.fullImage).into(holder.binding.mycourcesImage)
    }

    companion object {
        private val COURSES_COMPARATOR: DiffUtil.ItemCallback<MyCourseModel> =
            object : DiffUtil.ItemCallback<MyCourseModel>() {
                override fun areItemsTheSame(
                    oldItem: MyCourseModel,
                    newItem: MyCourseModel
                ): Boolean {
                    // Items count as the same only when they are the same object, so an equal
                    // course in a new list is treated as removed and re-inserted rather than kept.
                    return oldItem === newItem
                }

                override fun areContentsTheSame(
                    oldItem: MyCourseModel,
                    newItem: MyCourseModel
                ): Boolean {
                    // Contents are compared by their toString output, so this is only as precise
                    // as MyCourseModel's toString.
                    return oldItem.toString() == newItem.toString()
                }
            }
    }

    private val customFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = ArrayList<MyCourseModel>()
            if (constraint == null || constraint.isEmpty()) filteredList.addAll(list) else {
                // Trims leading and trailing characters at or below space. A course matches when
                // its catName contains the pattern, case-sensitively: pattern "art" keeps catName
                // "art history" but not "Art".
                val filterPattern = constraint.toString().trim { it <= ' ' }
                // "همه" ("all") keeps every course
                if (filterPattern.contains("همه")
                ) filteredList.addAll(list) else for (item in list) {
                    if (item.catName.contains(filterPattern)) filteredList.add(item)
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // performFiltering always stores an ArrayList in values, which is what this cast
            // expects.
            submitList(filterResults?.values as MutableList<MyCourseModel>)
        }
    }

    override fun getFilter(): Filter {
        return customFilter
    }
}
