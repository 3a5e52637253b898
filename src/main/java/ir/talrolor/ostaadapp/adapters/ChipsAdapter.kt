/*
 * Shows a row of text chips, each tinted from a fixed cycle of ten colours. One chip may be drawn
 * as selected, in white text on the primary colour. A tap passes the tapped position to the
 * abstract onItemClicked. Nothing in this class writes selected, so a subclass has to set it and
 * refresh the list for the highlight to move.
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
import ir.talrolor.ostaadapp.databinding.ListChipsItemBinding

abstract class ChipsAdapter(var activity: Activity, var chips: ArrayList<String>) : RecyclerView.Adapter<ChipsAdapter.ChipsViewHolder>() {

    /**
     * Position of the highlighted chip; -1 matches no position, so no chip is highlighted.
     */
    var selected = -1

    /**
     * Resolved once when the adapter is built, so activity must already be usable at construction.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipsViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.list_chips_item, parent, false)
        return ChipsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChipsViewHolder, position: Int) {
        val chipsName = chips[position]
        holder.binding.chipsName.text = chipsName
        // set color
        val colorIndex = if (position > 9) position % 10 else position
        // Both branches set text colour and tint, so a recycled view never keeps the other state.
        if (position != selected) {
            holder.binding.chipsName.setTextColor(ContextCompat.getColor(
                    activity, R.color.gray_dark))
            ViewCompat.setBackgroundTintList(holder.binding.root, ColorStateList.valueOf(colors[colorIndex]))
        } else {
            holder.binding.chipsName.setTextColor(ContextCompat.getColor(
                    activity, R.color.white))
            ViewCompat.setBackgroundTintList(holder.binding.root, ColorStateList.valueOf(
                    ContextCompat.getColor(activity, R.color.color_primary)))
        }
    }

    override fun getItemCount(): Int {
        return chips.size
    }

    abstract fun onItemClicked(index: Int)

    inner class ChipsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val binding: ListChipsItemBinding = ListChipsItemBinding.bind(itemView)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is read when the tap happens, so the index reflects the chip's place
            // in chips at that moment.
            onItemClicked(adapterPosition)
        }
    }
}
