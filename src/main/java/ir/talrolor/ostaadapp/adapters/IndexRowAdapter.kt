/*
 * Builds a vertical list of rows, each holding a title, a horizontal inner list and an optional
 * image banner. A row whose type is categories gets a CategoryAdapter and no More button. Every
 * other row gets an IndexCoursesAdapter and a More button that reports the row through the onMore
 * callback. Each row's banner comes from the sliders entry at the same position.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListIndexRowBinding
import ir.talrolor.ostaadapp.model.CoursesRow
import ir.talrolor.ostaadapp.model.SlideImageModel

class IndexRowAdapter
    (
    private val activity: Activity,
    private val coursesData: ArrayList<CoursesRow>,
    private val sliders: ArrayList<ArrayList<SlideImageModel>>,
    private val onMore: (CoursesRow) -> (Unit),
) : RecyclerView.Adapter<IndexRowAdapter.IndexViewHolder>() {


    inner class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding = ListIndexRowBinding.bind(itemView)

        init {
            binding.rownBanner.setOnClickListener(this)
            binding.rowMore.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.row_more -> {
                    onMore(coursesData[absoluteAdapterPosition])
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
        // Turns on vector drawables from resources for compat views before the row layout is
        // inflated. The flag is global, and it is set again for every new holder.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.list_index_row,
                parent, false
            )
        return IndexViewHolder(view)
    }


    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val item = coursesData[position]
        holder.binding.rowName.setText(item.title)
        holder.binding.rownRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true)
        if (item.type.equals("categories", true)) {
            val adapter = CategoryAdapter(activity, item.categories)
            holder.binding.rownRecyclerView.adapter = adapter
            holder.binding.rowMore.visibility = View.GONE
        } else {
            val adapter =
                IndexCoursesAdapter(activity, item.courses)
            holder.binding.rownRecyclerView.adapter = adapter
            holder.binding.rowMore.visibility = View.VISIBLE
        }

        // Keeps up to 20 off-screen items of the inner list ready before they are recycled.
        holder.binding.rownRecyclerView.setItemViewCacheSize(20)

        // A row shows a banner only if sliders has an entry at its position. With five rows and
        // two slider lists, rows 0 and 1 show banners and rows 2 to 4 hide them.
        if (this.sliders.size > position) {
            val slideItems = this.sliders[position]
            holder.binding.rownBanner.visibility = View.VISIBLE
            val adapter =
                ImageViewPagerAdapter(activity, slideItems, R.layout.fragment_simple_image_slider)
            holder.binding.rownBanner.adapter = adapter
            // The page indicator is attached only when the banner has slides.
            if (slideItems.size > 0)
                holder.binding.rownIndicator.setViewPager(holder.binding.rownBanner)
        } else
            holder.binding.rownBanner.visibility = View.GONE

    }

    override fun getItemCount(): Int {
        return coursesData.size
    }
}
