// A small stand-in for the AgendaCalendarView library (com.github.tibolte.agendacalendarview), which no
// registry here serves: a day of the agenda.
package com.github.tibolte.agendacalendarview.models;

public interface IDayItem { }
