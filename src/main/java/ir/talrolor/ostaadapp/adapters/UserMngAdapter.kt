/*
 * Lists section headers and editable fields, choosing one of three row layouts per item: headers,
 * plain value rows, and spinner rows for items whose type is "list". Edits leave through the
 * overridable onEdit, either when a row is clicked or when a spinner's choice changes. A click
 * also stores the row's position in lastSelected. updateLastSelected and updateLastNextSelected
 * later use it to write a new value into that FieldItem or the next one, then redraw the whole
 * list. Only the second constructor can set disableClickable, which turns off row clicks.
 */
package ir.talrolor.ostaadapp.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.model.FieldHeaderItem
import ir.talrolor.ostaadapp.model.FieldItem

open class UserMngAdapter : RecyclerView.Adapter<UserMngAdapter.UserMngViewHolder> {
    private val context: Context
    private val items: ArrayList<FieldHeaderItem>
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private val TYPE_ROW = 1
    private val TYPE_HEADER = 2
    private val TYPE_MULTI_SELECT = 3
    /**
     * Position of the last clicked row, or -1 until a row is clicked.
     */
    private var lastSelected = -1
    private val layoutInflater: LayoutInflater
    private var disableClickable = false

    constructor(context: Context, items: ArrayList<FieldHeaderItem>) {
        this.context = context
        this.items = items
        layoutInflater = LayoutInflater.from(context)
    }

    constructor(context: Context, items: ArrayList<FieldHeaderItem>, disableClickable: Boolean) {
        this.context = context
        this.items = items
        this.disableClickable = disableClickable
        layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserMngViewHolder {

        // Any code other than header or multi-select falls through to the plain row layout.
        return if (viewType == TYPE_HEADER) UserMngHeaderViewHolder(
            layoutInflater.inflate(
                R.layout.list_field_header_row, parent, false
            )
        ) else if (viewType == TYPE_MULTI_SELECT) {
            val itemView =
                layoutInflater.inflate(R.layout.list_field_multi_row, parent, false)
            // With clicks disabled, rows are made neither clickable nor focusable, not just left
            // without a listener.
            itemView.isClickable = !disableClickable
            itemView.isFocusable = !disableClickable
            UserMngViewHolder(itemView)
        } else {
            val itemView = layoutInflater.inflate(R.layout.list_field_row, parent, false)
            itemView.isClickable = !disableClickable
            itemView.isFocusable = !disableClickable
            UserMngViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: UserMngViewHolder, position: Int) {
        val item = items[holder.absoluteAdapterPosition]

        // findViewById gives null when the inflated layout has no such view, so rows without a
        // title are skipped.
        if (holder.title != null) holder.title!!.text = item.title
        if (item is FieldItem) {
            // Even positions are set to white. Odd positions get back the layout's own, empty,
            // background.
            if (holder.absoluteAdapterPosition % 2 == 0) holder.itemView.setBackgroundColor(Color.WHITE)
            else holder.itemView.background = null
            // Plain rows carry a value TextView and spinner rows a Spinner instead. An empty value
            // is replaced by a prompt that embeds the field's title.
            if (holder.value != null) {
                holder.value!!.run {
                    text =
                        if (item.value.isEmpty()) String.format("برای وارد کردن %s کلیک کنید.",
                            item.title
                        ) else item.value
                    setTextColor(item.color)
                }
            } else if (holder.multi != null) {
                // The option values are copied and reversed. For values [a, b, c] the spinner
                // shows [c, b, a], and a stored value of "B" matches case-insensitively, giving
                // select = 1.
                val mOptions: MutableList<String> = ArrayList(item.options.values)
                var select = 0
                mOptions.reverse()
                ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    mOptions
                ).run {
                    for ((index, mOption) in mOptions.withIndex()) {
                        if (mOption.equals(item.value, ignoreCase = true)) select = index
                    }
                    holder.multi!!.adapter = this
                    // Resetting this on every bind makes the first onItemSelected after binding,
                    // such as the one triggered by setSelection, only record the index instead of
                    // reporting an edit.
                    holder.lastSelected = -1
                    holder.multi!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>?, view: View, i: Int, l: Long
                        ) {

                            // Only report a change after a previous selection of this row's spinner
                            // has been recorded
                            if (holder.lastSelected >= 0 && holder.lastSelected != i) {
                                // Writes the chosen spinner text into the FieldItem at the
                                // holder's current position and hands what setValue returns to
                                // onEdit.
                                onEdit(
                                    items[holder.absoluteAdapterPosition].let { it as FieldItem }
                                        .setValue(holder.multi!!.selectedItem.toString())
                                )
                            }
                            holder.lastSelected = i
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    }
                    holder.multi!!.setSelection(select)
                }

            }
            // Remembers which row was clicked so a later updateLastSelected call writes back into
            // it.
            if (!disableClickable) holder.itemView.setOnClickListener {
                lastSelected = holder.absoluteAdapterPosition
                onEdit(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // The "list" type is tested first, so it picks the spinner layout before the FieldItem
        // check is reached.
        return if (items[position].type.equals(
                "list",
                true
            )
        ) TYPE_MULTI_SELECT else if (items[position] is FieldItem) TYPE_ROW else TYPE_HEADER
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun onEdit(item: FieldItem?) {}
    /**
     * Needs a prior row click so that lastSelected indexes a FieldItem. An empty value is stored
     * as the title prompt, and every row is then redrawn.
     */
    fun updateLastSelected(value: String) {
        (items[lastSelected] as FieldItem).run {
            setValue((value.ifEmpty {
                String.format(
                    "برای وارد کردن %s کلیک کنید.",
                    title
                )
            }))
        }
        notifyDataSetChanged()
    }

    /**
     * Writes into the item just after the last clicked row, which must exist and be a FieldItem.
     * The value is stored as given, with no prompt substitution.
     */
    fun updateLastNextSelected(value: String?) {

        (items[lastSelected + 1] as FieldItem).run {
            setValue(value)
        }
        notifyDataSetChanged()

    }

    open inner class UserMngViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView? = itemView.findViewById(R.id.user_msg_rowtitle)
        var value: TextView? = itemView.findViewById(R.id.user_msg_rowvalue)
        var multi: Spinner? = itemView.findViewById(R.id.user_msg_multi_rowvalue)
        /**
         * Per-holder spinner index, separate from the adapter's clicked-row lastSelected.
         */
        var lastSelected: Int = -1


    }

    /**
     * Keeps the base lookups, then points title at the header's own view and adds the icon.
     */
    inner class UserMngHeaderViewHolder(itemView: View) : UserMngViewHolder(itemView) {
        var icon: ImageView

        init {
            title = itemView.findViewById(R.id.user_msg_header)
            icon = itemView.findViewById(R.id.user_msg_icon)
        }
    }
}
