/*
 * Shows a list of slide items as cards with a name and an image, and turns a tap on a card into
 * navigation. Each bind loads the item's image through Glide, and the holder's click listener
 * hands the tapped item to onItemClicked. That method picks a destination from the item's section:
 * a category course list, a course details screen, or a link opened in a Custom Tab. The activity
 * supplies the inflater context and the context for every launch.
 */
package ir.talrolor.ostaadapp.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity
import ir.talrolor.ostaadapp.databinding.ListEventItemBinding
import ir.talrolor.ostaadapp.model.SlideImageModel

class EventsAdapter(
    private val activity: Activity,
    private val events: ArrayList<SlideImageModel>,
) : RecyclerView.Adapter<EventsAdapter.EventViewHolder>() {

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val binding = ListEventItemBinding.bind(itemView)

        init {
            // Only the card view listens for taps, so touches on the row outside that card do
            // nothing.
            itemView.findViewById<View>(R.id.event_card).setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Reads the holder's current adapter position, so the clicked item still matches after
            // the list shifts. A holder with no position (being removed) ignores the tap.
            if (adapterPosition != RecyclerView.NO_POSITION) onItemClicked(events[adapterPosition])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.list_event_item, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = events[position]
        holder.binding.radioName.setText(item.name)

        // This is set on every bind so a recycled view always has it, whichever branch follows.
        holder.binding.radioImage.setBackgroundResource(R.drawable.shape_rounded_category)

        // A null or empty url skips Glide and clears the image, leaving only the rounded
        // background set above.
        if (!item.url.isNullOrEmpty()) {
            Glide.with(activity)
                .setDefaultRequestOptions(RequestOptions().placeholder(R.drawable.place_holder))
                .load(item.url)
                .into(holder.binding.radioImage)
        } else {
            // Clearing cancels any request still pending for this recycled view, so an image
            // started for an earlier item cannot land here later.
            Glide.with(activity).clear(holder.binding.radioImage)
            holder.binding.radioImage.setImageDrawable(null)
        }

    }

    override fun getItemCount(): Int {
        return events.size
    }

    fun onItemClicked(slideItem: SlideImageModel) {
        // Section matching ignores case. parameterUrl serves as the category id, the course id, or
        // the link to open, depending on the section; a missing or empty link opens nothing.
        if (slideItem.section.equals("lms_cat", true)) {
            val intent = Intent(activity, CoursesListActivity::class.java)
            intent.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES)
            // The title extra is a fixed string, not taken from the item.
            intent.putExtra("title", "دوره ها")
            intent.putExtra("catId", slideItem.parameterUrl)
            activity.startActivity(intent)
        } else if (slideItem.section.equals("lms_course", true)) {
            val intent = Intent(activity, CourseDetailsActivity::class.java)
            intent.putExtra("courseId", slideItem.parameterUrl)
            activity.startActivity(intent)
        } else if (!slideItem.parameterUrl.isNullOrEmpty()) {
            val uri = Uri.parse(slideItem.parameterUrl)
            val builder = CustomTabsIntent.Builder()
            try {
                // If the colour lookup throws, the tab keeps its default toolbar colour.
                builder.setToolbarColor(ActivityCompat.getColor(activity, R.color.color_primary))
            } catch (e: Exception) {
            }
            val customTabsIntent = builder.build()
            // Chrome is tried first. If it is not installed, the launch throws
            // ActivityNotFoundException, and the package is cleared so any app that handles the
            // link can open it.
            customTabsIntent.intent.setPackage("com.android.chrome")
            try {
                customTabsIntent.launchUrl(activity, uri)
            } catch (e: ActivityNotFoundException) {
                customTabsIntent.intent.setPackage(null)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
