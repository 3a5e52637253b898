// A small stand-in for the AgendaCalendarView library (com.github.tibolte.agendacalendarview), which no
// registry here serves: a scrolling list of the events between two dates, by day, whose taps go to the controller.
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AgendaCalendarView extends ScrollView {
    private final LinearLayout list;

    public AgendaCalendarView(Context context) { this(context, null); }

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /** Shows the events from minDate to maxDate in time order, under a heading for each day. */
    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate, Locale locale,
            CalendarPickerController controller) {
        // This stub lists only days that have events, and it never calls onDaySelected or
        // onScrollToDate. The library's view also shows a week calendar above the agenda and
        // reports day taps and scrolling through those callbacks.
        list.removeAllViews();
        List<CalendarEvent> shown = new ArrayList<>();
        for (CalendarEvent event : eventList)
            if (!event.getStartTime().before(minDate) && !event.getStartTime().after(maxDate)) shown.add(event);
        Collections.sort(shown, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        DateFormat dayFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        String lastDay = null;
        for (CalendarEvent event : shown) {
            String day = dayFormat.format(event.getStartTime().getTime());
            if (!day.equals(lastDay)) {
                TextView heading = new TextView(getContext());
                heading.setText(day);
                heading.setTypeface(heading.getTypeface(), Typeface.BOLD);
                heading.setPadding(pad, pad, pad, pad / 2);
                list.addView(heading);
                lastDay = day;
            }
            TextView row = new TextView(getContext());
            row.setText(event.getTitle() + "  " + event.getLocation()
                    + (event.getDescription() == null || event.getDescription().isEmpty() ? "" : "\n" + event.getDescription()));
            if (event instanceof BaseCalendarEvent && ((BaseCalendarEvent) event).getColor() != -1)
                row.setTextColor(((BaseCalendarEvent) event).getColor());
            row.setPadding(pad * 2, pad / 2, pad, pad / 2);
            row.setOnClickListener(v -> controller.onEventSelected(event));
            list.addView(row);
        }
    }
}
