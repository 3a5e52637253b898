/*
 * Binds a list of MediaModel lectures into rows and forwards a row tap to the subclass through
 * visitLecture. Rows use either the default lecture row or a layout passed to the protected
 * constructor. Each bind fills the text fields and greys out and locks lectures that are not free
 * when MainActivity.isPremium is false. It also marks the row whose position equals current and
 * loads the image with Glide.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.MainActivity
import ir.talrolor.ostaadapp.databinding.ListLectureItemBinding
import ir.talrolor.ostaadapp.model.db.MediaModel

abstract class LecturesAdapter(
    private val activity: Activity?,
    private val mediaModels: ArrayList<MediaModel>
) : RecyclerView.Adapter<LecturesAdapter.LectureViewHolder>() {
    /**
     * Replaced by the protected constructor; the layout it names must still contain the views
     * ListLectureItemBinding binds, because every holder is bound with that class.
     */
    private var layoutId: Int = R.layout.list_lecture_item
    /**
     * Position of the highlighted row; at -1 or any other negative value onBindViewHolder leaves
     * the lecture_play view as the layout set it.
     */
    var current = -1

    protected constructor(
        activity: Activity?,
        mediaModels: ArrayList<MediaModel>,
        layoutId: Int,
        current: Int = -1
    ) : this(activity, mediaModels) {
        this.layoutId = layoutId
        this.current = current
    }

    inner class LectureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding: ListLectureItemBinding

        init {
            binding = ListLectureItemBinding.bind(itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Reads the position at tap time, so the item matches the row's current place in the
            // list rather than the one it had when bound.
            visitLecture(mediaModels[adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LectureViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return LectureViewHolder(view)
    }

    override fun onBindViewHolder(holder: LectureViewHolder, position: Int) {
        val item = mediaModels[position]
        holder.binding.lectureTitle.text = item.title
        holder.binding.lectureTime.text = item.fromattedDuration
        holder.binding.lectureDesc.text = item.noHtmlDescription()
        holder.binding.lectureType.text = item.typeFa
        // Both branches that show the image in colour also hide the lock and clear the filter,
        // since a recycled holder may still carry them from a locked lecture.
        if (!MainActivity.isPremium) {
            if (!item!!.isMediaFree) {
                holder.binding.lectureLock.visibility = View.VISIBLE
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                holder.binding.lectureImage.setColorFilter(filter)
            } else {
                holder.binding.lectureLock.visibility = View.GONE
                holder.binding.lectureImage.setColorFilter(null)
            }
        } else {
            holder.binding.lectureLock.visibility = View.GONE
            holder.binding.lectureImage.setColorFilter(null)
        }
        if (current >= 0) holder.binding.root.findViewById<View>(R.id.lecture_play)
            .setVisibility(if (current == position) View.VISIBLE else View.GONE)

        // Loading is skipped for an empty image key, and the image is cleared instead.
        if (item.image.isNotEmpty()) {
            Glide.with(activity!!).asBitmap().placeholder(R.drawable.place_holder)
                .load(item.fullImage).into(holder.binding.lectureImage)
        } else {
            Glide.with(activity!!).clear(holder.binding.lectureImage)
            holder.binding.lectureImage.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return mediaModels.size
    }

    abstract fun visitLecture(mediaModel: MediaModel?)
}
