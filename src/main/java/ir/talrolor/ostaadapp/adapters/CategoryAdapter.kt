/*
 * Shows a list of categories, each with its name, an icon loaded through Glide, and a highlighted
 * background when the category is active. Every row is bound as ListSmallCatGridBinding, whichever
 * layout is inflated. A tap on a row goes through the holder's listener to onItemClicked, with the
 * model at the row's current position. onItemClicked opens either the course list or the
 * subcategory screen for that category, and subclasses may override it.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity
import ir.talrolor.ostaadapp.activities.subcatactivity.SubCatActivity
import ir.talrolor.ostaadapp.databinding.ListSmallCatGridBinding
import ir.talrolor.ostaadapp.model.db.CategoryModel

/**
 * layoutId may point to another layout, but that layout must hold the same view ids as
 * list_small_cat_grid, because the holder always binds it as ListSmallCatGridBinding.
 */
open class CategoryAdapter(
        var activity: Activity?,
        var categories: ArrayList<CategoryModel>,
        var layoutId: Int = R.layout.list_small_cat_grid
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(activity).inflate(layoutId, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = categories[position]
        holder.binding.categoryName.text = model.name
        // Rows are recycled, so the background is set in both cases: an inactive category gets
        // transparent instead of keeping an earlier row's highlight.
        holder.binding.root.setBackgroundColor(ContextCompat.getColor(activity!!, if (model.isActive) R.color.color_primary_light else R.color.transparent))
        // The check is on image, but the URL loaded is fullIcon. With an empty image the view is
        // cleared.
        if (model.image.isNotEmpty()) {
            Glide.with(activity!!).setDefaultRequestOptions(RequestOptions()
                    .placeholder(R.drawable.category_holder)
                    .centerInside())
                    .load(model.fullIcon)
                    .into(holder.binding.categoryImage)
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // icon cannot land here afterwards.
            Glide.with(activity!!).clear(holder.binding.categoryImage)
            holder.binding.categoryImage.setImageDrawable(null)
        }
    }

    open fun onItemClicked(category: CategoryModel) {
        // A category with no subcategories (subCats 0 or negative) goes straight to its course
        // list, while one with, say, 3 subcategories opens SubCatActivity instead. Both screens
        // receive the model under the key category.
        if (category.subCats <= 0) {
            val intent = Intent(activity, CoursesListActivity::class.java)
            intent.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES)
            intent.putExtra("category", category)
            activity?.startActivity(intent)
        } else {
            val intent = Intent(activity, SubCatActivity::class.java)
            intent.putExtra("category", category)
            activity?.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val binding: ListSmallCatGridBinding = ListSmallCatGridBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // absoluteAdapterPosition is read at tap time, so the category passed on is whatever
            // is currently at that index of categories.
            onItemClicked(categories[absoluteAdapterPosition])
        }
    }
}
