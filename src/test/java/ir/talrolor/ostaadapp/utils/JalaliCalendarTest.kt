/*
 * Unit tests of JalaliCalendar turning Gregorian dates, built in the default time zone, into
 * year/month/day text with no zero padding, and of getDateTime adding a two-space gap and a
 * zero-padded time.
 */
package ir.talrolor.ostaadapp.utils

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class JalaliCalendarTest {
    /**
     * The month is given 1-based and shifted to Calendar's 0-based month; clear() zeroes seconds
     * and milliseconds.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    @Test
    fun newYearAndMonthBoundaries() {
        assertEquals("1400/1/1", JalaliCalendar.getDate(date(2021, 3, 21)))
        assertEquals("1399/12/30", JalaliCalendar.getDate(date(2021, 3, 20)))
        assertEquals("1400/6/31", JalaliCalendar.getDate(date(2021, 9, 22)))
        assertEquals("1400/7/1", JalaliCalendar.getDate(date(2021, 9, 23)))
    }

    @Test
    fun leapGregorianYearBeforeNewYear() {
        // 2024 is a Gregorian leap year, so the Jalali new year falls on 20 March instead of 21
        // March.
        assertEquals("1402/10/11", JalaliCalendar.getDate(date(2024, 1, 1)))
        assertEquals("1403/1/1", JalaliCalendar.getDate(date(2024, 3, 20)))
    }

    @Test
    fun dateTimePadsTheTime() {
        assertEquals("1402/10/11  09:05", JalaliCalendar.getDateTime(date(2024, 1, 1, 9, 5)))
        // getDate also accepts epoch milliseconds and gives the same text.
        assertEquals("1402/10/11", JalaliCalendar.getDate(date(2024, 1, 1).time))
    }
}
