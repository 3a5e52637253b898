/*
 * Renders profile menu entries with a title, an optional icon and a pair of colours chosen by row
 * position. It reports the tapped entry's id, not its position, to onItemClicked. The two colour
 * arrays are resolved from the activity when the adapter is built. Both are indexed by the same
 * value, so the icon's tint and its background come from the same numbered pair.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListMenuItemBinding
import ir.talrolor.ostaadapp.model.ProfileMenuItem

abstract class ProfileMenuAdapter protected constructor(val activity: Activity, private val menuItems: ArrayList<ProfileMenuItem>) :
    RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder>() {
    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding: ListMenuItemBinding

        init {
            binding = ListMenuItemBinding.bind(itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Passes the item's id so the subclass can act on the entry regardless of where it
            // sits in the list.
            onItemClicked(menuItems[absoluteAdapterPosition].id)
        }
    }

    /**
     * Background tints, indexes 0 to 9; colors_dk below must keep the same order and length so one
     * index picks a matching pair.
     */
    private val colors = arrayOf(
        ContextCompat.getColor(activity, R.color.color_1),
        ContextCompat.getColor(activity, R.color.color_2),
        ContextCompat.getColor(activity, R.color.color_3),
        ContextCompat.getColor(activity, R.color.color_4),
        ContextCompat.getColor(activity, R.color.color_5),
        ContextCompat.getColor(activity, R.color.color_6),
        ContextCompat.getColor(activity, R.color.color_7),
        ContextCompat.getColor(activity, R.color.color_8),
        ContextCompat.getColor(activity, R.color.color_9),
        ContextCompat.getColor(activity, R.color.color_10)
    )

    private val colors_dk = arrayOf(
        ContextCompat.getColor(activity, R.color.color_1_dk),
        ContextCompat.getColor(activity, R.color.color_2_dk),
        ContextCompat.getColor(activity, R.color.color_3_dk),
        ContextCompat.getColor(activity, R.color.color_4_dk),
        ContextCompat.getColor(activity, R.color.color_5_dk),
        ContextCompat.getColor(activity, R.color.color_6_dk),
        ContextCompat.getColor(activity, R.color.color_7_dk),
        ContextCompat.getColor(activity, R.color.color_8_dk),
        ContextCompat.getColor(activity, R.color.color_9_dk),
        ContextCompat.getColor(activity, R.color.color_10_dk),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_menu_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = menuItems[position]
        holder.binding.menuTitle.text = item.title
        // An icon of 0 skips setting the image, so the view keeps whatever image it already shows.
        if (item.icon != 0) holder.binding.menuIcon.setImageResource(item.icon)
        var pos = position
        // Positions 0 to 9 index directly; larger ones wrap by 9. For example, 10 becomes 1, 12
        // becomes 3 and 18 becomes 0, so after wrapping the index stays within 0 to 8.
        if (pos > 9) pos = pos % 9
        holder.binding.menuIcon.setColorFilter(colors_dk[pos])
        ViewCompat.setBackgroundTintList(
            holder.binding.menuIcon, ColorStateList.valueOf(
                colors[pos]
            )
        )
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    abstract fun onItemClicked(id: Int)
}
