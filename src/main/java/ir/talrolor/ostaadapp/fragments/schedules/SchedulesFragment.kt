/*
 * Shows the repository's lecture schedules in an agenda calendar and lets the user delete one by
 * tapping it. onCreateView returns a persistent loading layout and, while the root is not
 * initialized, inflates the real layout asynchronously into it; the callback then binds views and
 * starts observing schedules. Each emission rebuilds eventList and reinitializes the calendar.
 */
package ir.talrolor.ostaadapp.fragments.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.github.tibolte.agendacalendarview.AgendaCalendarView
import com.github.tibolte.agendacalendarview.CalendarPickerController
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent
import com.github.tibolte.agendacalendarview.models.CalendarEvent
import com.github.tibolte.agendacalendarview.models.IDayItem
import ir.talrolor.ostaadapp.MyApplication
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.databinding.FragmentSchedulesBinding
import ir.talrolor.ostaadapp.fragments.BaseFragment
import java.util.Calendar
import java.util.Locale

class SchedulesFragment : BaseFragment(), CalendarPickerController {

    private var _binding: FragmentSchedulesBinding? = null
    private lateinit var calView : AgendaCalendarView

    var root: View? = null
        private set

    private val viewModelOwnerProducer: () -> Fragment = { this }
    private val viewModelFactoryProducer: () -> ViewModelProvider.Factory = {
        SchedulesViewModelFactory((activity?.application as MyApplication).repository)
    }
    /**
     * Lazily created in this fragment's ViewModelStore with a factory built from MyApplication's
     * repository, so activity must be attached when it is first used.
     */
    private val schedulesViewModel: SchedulesViewModel by createViewModelLazy(SchedulesViewModel::class, { viewModelOwnerProducer().viewModelStore }, viewModelFactoryProducer)
    /**
     * Non-null only between loadData and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    val eventList = ArrayList<CalendarEvent>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = getPersistentView(inflater, container, savedInstanceState, R.layout.loading_layout)
        if (!hasInitializedRootView) {
            // Nothing is inflated when context is null.
            context?.let {
                // The layout is inflated off the main thread and the callback runs on the main
                // thread, where the view is attached under the loading root.
                AsyncLayoutInflater(it).inflate(R.layout.fragment_schedules, null) { view: View, resid: Int, parent: ViewGroup? ->
                    if (rootView is ViewGroup) {
                        rootView.addView(view)
                    }
                    // Checked again in the callback so loadData runs only once, even if several
                    // inflations were started.
                    if (!hasInitializedRootView) {
                        hasInitializedRootView = true
                        loadData(view)
                    }
                }
            }

        }
        return rootView
    }

    private fun loadData(view: View) {
        _binding = FragmentSchedulesBinding.bind(view.findViewById(R.id.schedules))
        calView = view.findViewById(R.id.agenda_calendar_view)
        schedulesViewModel.schedules.observe(viewLifecycleOwner){
            // Cleared first so each emission replaces, rather than appends to, the previous
            // events.
            eventList.clear()
            it.map { event ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = event.date
                // An event at 14:30 gives the label "14:30".
                val time = "${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(
                    Calendar.MINUTE)}"
                // The same Calendar is both start and end, so each event sits at a single instant.
                val lecEvent = BaseCalendarEvent(event.title, event.lectureId.toString(),event.desc,time,-1, calendar, calendar, false)
                // This id is what onEventSelected passes to deleteSchedule.
                lecEvent.id = event.lectureId
                eventList.add(lecEvent)
            }
            update()
        }
    }
    private fun update(){
        val minDate = Calendar.getInstance()
        val maxDate = Calendar.getInstance()
        // Start of range: go back a week, then to day 1 of that month; on March 5 this gives
        // February 1, on March 20 it gives March 1.
        minDate.add(Calendar.WEEK_OF_MONTH, -1)
        minDate[Calendar.DAY_OF_MONTH] = 1

        maxDate.add(Calendar.YEAR, 1)
        // The calendar is initialized again with the whole list on every emission.
        calView.init(eventList, minDate, maxDate, Locale.getDefault(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDaySelected(dayItem: IDayItem?) {}

    override fun onEventSelected(event: CalendarEvent?) {
        // Choosing the first item deletes the schedule with this event's id; either choice
        // dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf<CharSequence>("حذف","انصراف"))
        { di, i ->
            if (i == 0) schedulesViewModel.deleteSchedule(event?.id.toString())
            di.dismiss()
        } .show()
    }

    override fun onScrollToDate(calendar: Calendar?) {}
}
