/*
 * Renders chat messages as balloons and picks the layout per message from its author.
 * getItemViewType maps author 2 to view type 2, which onCreateViewHolder inflates as
 * row_chat_ballon_me, and any other author to type 1 and row_chat_ballon. Both layouts are bound
 * as RowChatBallonBinding, so they must share view ids. Subclasses supply onClicked, which is
 * called with the message under a tapped balloon.
 */
package ir.talrolor.ostaadapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.RowChatBallonBinding
import ir.talrolor.ostaadapp.model.support.ChatItem
import ir.talrolor.ostaadapp.utils.Utilities

abstract class ChatAdapter(
        val context: Context,
        val data: ArrayList<ChatItem>
) : RecyclerView.Adapter<ChatAdapter.MyViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    abstract fun onClicked(item: ChatItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
                if (viewType == 2) inflater.inflate(R.layout.row_chat_ballon_me, parent, false)
                else inflater.inflate(R.layout.row_chat_ballon, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].author!=2) 1 else 2
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = data[position]
        holder.binding.title.text = item.date
        holder.binding.message.text = Utilities.removeHtmlTags(item.message)
        // With no author name the sender line is set to empty text, so it does not keep a recycled
        // row's old label.
        holder.binding.sender.text =
                if (item.authorName != null) "ارسال شده توسط ${item.authorName}" else ""
        // A message still marked isSending shows the clock icon, and once it is sent the icon is
        // cleared.
        if (item.isSending)
            holder.binding.sendIcon.setImageResource(R.drawable.ic_time)
        else holder.binding.sendIcon.setImageDrawable(null)
    }

    /**
     * Removes the item from the shared list and notifies only that slot, so later items shift up
     * by one. For five messages, delete(2) leaves four, and the old index 3 is now at 2.
     */
    fun delete(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowChatBallonBinding = RowChatBallonBinding.bind(itemView)

        init {
            binding.root.setOnClickListener { onClicked(data[adapterPosition]) }
        }

    }
}
