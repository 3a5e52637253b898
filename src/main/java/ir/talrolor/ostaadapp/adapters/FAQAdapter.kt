/*
 * Shows a list of question and answer pairs, one row per FAQ item. Each row shows the question as
 * plain text and the answer after it passes through Utilities.getHtml.
 */
package ir.talrolor.ostaadapp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListFaqItemBinding
import ir.talrolor.ostaadapp.model.FAQModel
import ir.talrolor.ostaadapp.utils.Utilities

/**
 * The list is public and the adapter keeps the same list object, so changes to it show only after
 * the caller notifies the adapter.
 */
class FAQAdapter(
    val items: ArrayList<FAQModel>,
) :
    RecyclerView.Adapter<FAQAdapter.FAQViewHolder>() {

    class FAQViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ListFaqItemBinding.bind(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_faq_item, parent, false)
        return FAQViewHolder(view)
    }

    override fun onBindViewHolder(holder: FAQViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.question
        holder.binding.desc.text = Utilities.getHtml(item.answer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
