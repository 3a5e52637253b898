/*
 * Lists payment options from an ArrayList of PaymentItem and passes the tapped item to
 * onItemClicked in the subclass. Each bind shows the image only when its URL is present and picks
 * the arrow or close icon from isActive. It shows the sale price struck through only when one is
 * given.
 */
package ir.talrolor.ostaadapp.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.ListPaymentItemBinding
import ir.talrolor.ostaadapp.model.payment.PaymentItem

abstract class PaymentsAdapter(private val paymentItems: ArrayList<PaymentItem>) :
    RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>() {
    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ListPaymentItemBinding

        init {
            binding = ListPaymentItemBinding.bind(itemView)
            // Only mainLayout takes clicks; the position is read at tap time.
            binding.mainLayout.setOnClickListener { v: View? ->
                onItemClicked(paymentItems[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_payment_item, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = paymentItems[position]
        // A null or empty image hides the view; visibility is set in both branches because holders
        // are reused across rows.
        if(item.img != null && item.img.isNotEmpty()) {
            Glide.with(holder.itemView.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.place_holder))
                .load(item.img).into(holder.binding.paymentImage)
            holder.binding.paymentImage.visibility = View.VISIBLE
        }
        else holder.binding.paymentImage.visibility = View.GONE

        holder.binding.paymentArrow.setImageResource(if (item.isActive()) R.drawable.ic_menu_left_arrow else R.drawable.ic_close)
        holder.binding.paymentTitle.text = item.title
        holder.binding.paymentDesc.text = item.desc
        holder.binding.paymentRegPrice.text = item.reg_price
        // sale_price follows the same null-or-empty rule as img; when set it is drawn struck
        // through next to reg_price.
        if (item.sale_price != null && item.sale_price.isNotEmpty()) {
            holder.binding.paymentSalePrice.text = item.sale_price
            // This assignment replaces all paint flags of the view with strike-through alone
            // rather than adding it to the existing ones.
            holder.binding.paymentSalePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.paymentSalePrice.visibility = View.VISIBLE
        } else holder.binding.paymentSalePrice.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return paymentItems.size
    }

    abstract fun onItemClicked(paymentItem: PaymentItem)
}
