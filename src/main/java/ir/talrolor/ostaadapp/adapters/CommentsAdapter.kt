/*
 * Displays a list of user comments with name, date, message and star rating; the rows have no
 * click handling.
 */
package ir.talrolor.ostaadapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListCommentRowBinding
import ir.talrolor.ostaadapp.model.CommentModel

/**
 * The list is held as given, so changes the caller makes to it show only after the matching notify
 * call.
 */
class CommentsAdapter(
        private val comments: ArrayList<CommentModel>
) : RecyclerView.Adapter<CommentsAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the parent's context, so the adapter needs no activity of its own.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_comment_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = comments[position]
        holder.binding.commentsUsername.text = model.username
        holder.binding.commentsDate.text = model.date
        holder.binding.commentsMessage.text = model.message
        // The rating bar takes a float, so the model's rating is converted here.
        holder.binding.commentsRatingBar.rating = model.rating.toFloat()
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ListCommentRowBinding.bind(itemView)
    }
}
