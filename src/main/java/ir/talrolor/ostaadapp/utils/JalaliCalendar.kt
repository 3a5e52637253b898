/*
 * Converts a java.util.Date to a solar year/month/day string and formats clock time. SolarCalendar
 * does the whole conversion in its constructor from the Date's local-time year, month and day, and
 * getDate and getDateTime read the resulting fields from a fresh instance on each call. The
 * conversion takes the Gregorian day of the year and rebases it past a threshold day where the
 * solar year starts. It then splits the result into six 31-day months followed by 30-day months.
 */
package ir.talrolor.ostaadapp.utils

import java.util.Date

object JalaliCalendar {
    private class SolarCalendar(miladiDate: Date) {
        private var date: Int = 0
        private var month: Int = 0
        private var year: Int = 0
        private var time: String? = null

        init {
            calcSolarCalendar(miladiDate)
        }

        fun getDate(): Int {
            return date
        }

        fun setDate(date: Int) {
            this.date = date
        }

        fun getMonth(): Int {
            return month
        }

        fun setMonth(month: Int) {
            this.month = month
        }

        fun getYear(): Int {
            return year
        }

        fun setYear(year: Int) {
            this.year = year
        }

        fun getTime(): String? {
            return time
        }

        fun setTime(time: String?) {
            this.time = time
        }

        private fun calcSolarCalendar(miladiDate: Date) {
            // Date.year counts from 1900 and Date.month is zero-based, both in the default time
            // zone, so gy is the calendar year and gm runs 1–12.
            var gy = miladiDate.year + 1900
            val gm = miladiDate.month + 1
            val gd = miladiDate.date
            // Despite the names, these are cumulative day counts before each Gregorian month, in a
            // common year and a leap year. Adding gd gives the day of the year, e.g. March 21
            // gives 21 + 59 = 80.
            val solarDaysFromNorooz = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
            val solarLeapDaysFromNorooz =
                intArrayOf(0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335)
            // Only divisibility by 4 picks the leap table. Leap years before 1996 use threshold 80
            // and from 1996 on use 79; common years use 79 throughout.
            if (gy % 4 == 0) {
                date = gd + solarLeapDaysFromNorooz[gm - 1]
                if (gy < 1996) {
                    // Days after the threshold fall in solar year gy - 621, and days up to it
                    // belong to the previous one, gy - 622.
                    if (date > 80) {
                        date -= 80
                        // Rebased days 1–186 fill six 31-day months, and a multiple of 31 is the
                        // last day of a month. Day 40 gives month 40/31 + 1 = 2 and day 40 % 31 =
                        // 9; day 62 gives month 2 and day 31.
                        if (date <= 186) {
                            if (date % 31 == 0) {
                                month = date / 31
                                date = 31
                            } else {
                                month = date / 31 + 1
                                date %= 31
                            }
                            year = gy - 621
                        } else {
                            // Past 186, the remainder fills 30-day months from month 7 on: October
                            // 1, 2023 rebases to 195, leaving 9, which gives month 9/30 + 7 = 7
                            // and day 9.
                            date -= 186
                            if (date % 30 == 0) {
                                month = date / 30 + 6
                                date = 30
                            } else {
                                month = date / 30 + 7
                                date %= 30
                            }
                            year = gy - 621
                        }
                    } else {
                        // Days before the threshold are shifted by 10 and counted in 30-day months
                        // from month 10, e.g. January 10 gives 20, which is month 20/30 + 10 = 10
                        // and day 20.
                        date += 10
                        if (date % 30 == 0) {
                            month = date / 30 + 9
                            date = 30
                        } else {
                            month = date / 30 + 10
                            date %= 30
                        }
                        year = gy - 622
                    }
                } else {
                    if (date > 79) {
                        date -= 79
                        if (date <= 186) {
                            if (date % 31 == 0) {
                                month = date / 31
                                date = 31
                            } else {
                                month = date / 31 + 1
                                date %= 31
                            }
                            year = gy - 621
                        } else {
                            date -= 186
                            if (date % 30 == 0) {
                                month = date / 30 + 6
                                date = 30
                            } else {
                                month = date / 30 + 7
                                date %= 30
                            }
                            year = gy - 621
                        }
                    } else {
                        date += 10
                        if (date % 30 == 0) {
                            month = date / 30 + 9
                            date = 30
                        } else {
                            month = date / 30 + 10
                            date %= 30
                        }
                        year = gy - 622
                    }
                }
            } else {
                date = gd + solarDaysFromNorooz[gm - 1]
                // The common-year branches mirror the leap-year ones with threshold 79 on both
                // sides of 1996. They differ only in the pre-threshold shift of the last branch.
                if (gy < 1996) {
                    if (date > 79) {
                        date -= 79
                        if (date <= 186) {
                            if (date % 31 == 0) {
                                month = date / 31
                                date = 31
                            } else {
                                month = date / 31 + 1
                                date %= 31
                            }
                            year = gy - 621
                        } else {
                            date -= 186
                            if (date % 30 == 0) {
                                month = date / 30 + 6
                                date = 30
                            } else {
                                month = date / 30 + 7
                                date %= 30
                            }
                            year = gy - 621
                        }
                    } else {
                        date += 10
                        if (date % 30 == 0) {
                            month = date / 30 + 9
                            date = 30
                        } else {
                            month = date / 30 + 10
                            date %= 30
                        }
                        year = gy - 622
                    }
                } else {
                    if (date > 79) {
                        // For example, 2023-03-21 gives 80, which rebases to 1: month 1/31 + 1 =
                        // 1, day 1, year 2023 - 621 = 1402, so getDate returns 1402/1/1.
                        date -= 79
                        if (date <= 186) {
                            if (date % 31 == 0) {
                                month = date / 31
                                date = 31
                            } else {
                                month = date / 31 + 1
                                date %= 31
                            }
                            year = gy - 621
                        } else {
                            date -= 186
                            if (date % 30 == 0) {
                                month = date / 30 + 6
                                date = 30
                            } else {
                                month = date / 30 + 7
                                date %= 30
                            }
                            year = gy - 621
                        }
                    } else {
                        // After 1996, a year with gy % 4 == 1 shifts early days by 11 instead of
                        // 10. For example, 2021-01-10 gives 21, which is month 10, day 21 of year
                        // 1399.
                        date += if (gy > 1996 && gy % 4 == 1) 11 else 10
                        if (date % 30 == 0) {
                            month = date / 30 + 9
                            date = 30
                        } else {
                            month = date / 30 + 10
                            date %= 30
                        }
                        year = gy - 622
                    }
                }
            }
        }
    }

    /**
     * Treats time as milliseconds since the epoch, as the Date(Long) constructor does.
     */
    @JvmStatic
    fun getDate(time: Long): String {
        return getDate(Date(time))
    }

    @JvmStatic
    fun getDate(date: Date): String {
        val scalendar = SolarCalendar(date)
        // Month and day are not zero-padded, e.g. 1402/1/1.
        return scalendar.getYear().toString() + "/" + scalendar.getMonth() + "/" + scalendar.getDate()
    }

    @JvmStatic
    fun getDateTime(date: Date): String {
        val scalendar = SolarCalendar(date)
        // Separates the date and the time with two spaces.
        return scalendar.getYear().toString() + "/" + scalendar.getMonth() + "/" + scalendar.getDate() + "  " + getTime(
            date
        )
    }

    /**
     * Pads hours (0–23, local time) and minutes to two digits, e.g. hour 9 and minute 5 become
     * 09:05.
     */
    fun getTime(d: Date): String {
        var hours: String
        var minutes: String
        hours = if (d.hours >= 10) (d.hours).toString() + "" else "0" + d.hours
        minutes = if (d.minutes >= 10) (d.minutes).toString() + "" else "0" + d.minutes
        return "$hours:$minutes"
    }
}
