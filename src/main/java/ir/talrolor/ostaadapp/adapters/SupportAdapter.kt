/*
 * Shows a list of support conversations, filling each row from a SupportItem and passing row
 * clicks to a subclass. The adapter binds straight from the ArrayList it was given. delete removes
 * from that same list and then notifies the removed position, so the rows after it shift up.
 * Subclasses must implement onClicked, which the view holder calls with the item at the row's
 * current position.
 */
package ir.talrolor.ostaadapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListSupportConversationBinding
import ir.talrolor.ostaadapp.model.support.SupportItem

abstract class SupportAdapter protected constructor(context: Context?, private val data: ArrayList<SupportItem>) :
    RecyclerView.Adapter<SupportAdapter.SupportViewHolder>() {
    private val inflater: LayoutInflater

    /**
     * The position must be a valid index into data. The list is changed before the notify call so
     * the RecyclerView sees the new size.
     */
    fun delete(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {
        return SupportViewHolder(inflater.inflate(R.layout.list_support_conversation, parent, false))
    }

    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) {
        val item = data[position]
        holder.binding.title.text = item.title
        holder.binding.date.text = item.date
        // Wraps the status in parentheses, so "open" is shown as "(open)".
        holder.binding.status.text = String.format("(%s)", item.status)
        holder.binding.department.text = item.departmentName
        holder.binding.priority.text = item.priority
        holder.binding.priority.setBackgroundColor(item.priorityColor)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    abstract fun onClicked(item: SupportItem?)
    inner class SupportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val binding: ListSupportConversationBinding = ListSupportConversationBinding.bind(
            itemView
        )

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The position is read when the click happens rather than captured at bind time, so
            // rows shifted by delete still report their current item.
            onClicked(data[adapterPosition])
        }
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
