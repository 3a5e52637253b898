// A small stand-in for the AgendaCalendarView library (com.github.tibolte.agendacalendarview), which no
// registry here serves: a plain event.
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public class BaseCalendarEvent implements CalendarEvent {
    private int id;
    private final String title, description, location;
    private final int color;
    private final Calendar startTime;

    /** color -1 means the view's default. The agenda lists each event at its start only. */
    public BaseCalendarEvent(String title, String reference, String description, String location, int color,
            Calendar startTime, Calendar endTime, boolean allDay) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.color = color;
        this.startTime = startTime;
    }

    @Override public int getId() { return id; }

    @Override public void setId(int id) { this.id = id; }

    @Override public String getTitle() { return title; }

    @Override public String getDescription() { return description; }

    @Override public String getLocation() { return location; }

    @Override public Calendar getStartTime() { return startTime; }

    public int getColor() { return color; }
}
