// A small stand-in for the AgendaCalendarView library (com.github.tibolte.agendacalendarview), which no
// registry here serves: an event of the agenda.
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public interface CalendarEvent {
    int getId();

    void setId(int id);

    String getTitle();

    String getDescription();

    /** The text shown beside the title, such as the event's time. */
    String getLocation();

    Calendar getStartTime();
}
