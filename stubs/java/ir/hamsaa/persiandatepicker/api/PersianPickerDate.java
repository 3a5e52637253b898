// A small stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves:
// a picked Jalali (Solar Hijri) date and its conversion to and from the Gregorian calendar.
package ir.hamsaa.persiandatepicker.api;

import java.util.Calendar;
import java.util.Date;

public class PersianPickerDate {
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097,
        2192, 2262, 2324, 2394, 2456, 3178};

    private final int year, month, day;

    public PersianPickerDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The same day in the Gregorian calendar, at 00:00 local time. */
    public Date getGregorianDate() {
        int[] g = toGregorian(year, month, day);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(g[0], g[1] - 1, g[2]);
        return calendar.getTime();
    }

    /** Days in a Jalali month: 31 in months 1-6, 30 in 7-11, and 29 (30 in a leap year) in 12. */
    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : jalCal(year)[0] == 0 ? 30 : 29;
    }

    /** {year, month, day} in the Gregorian calendar. */
    public static int[] toGregorian(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        return d2g(g2d(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1);
    }

    /** {year, month, day} in the Jalali calendar. */
    public static int[] toJalali(int gy, int gm, int gd) {
        int jdn = g2d(gy, gm, gd), jy = d2g(jdn)[0] - 621;
        int[] r = jalCal(jy);
        int k = jdn - g2d(r[1], 3, r[2]);
        if (k >= 0) {
            if (k <= 185) return new int[] {jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy--;
            k += 179;
            if (r[0] == 1) k++;
        }
        return new int[] {jy, 7 + k / 30, k % 30 + 1};
    }

    /** {years since the last leap year (0 = leap), Gregorian year of Farvardin 1, its March day}. */
    private static int[] jalCal(int jy) {
        int gy = jy + 621, leapJ = -14, jp = BREAKS[0], jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ++;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        return new int[] {leap == -1 ? 4 : leap, gy, 20 + leapJ - leapG};
    }

    /** The Julian day number of a Gregorian date. */
    private static int g2d(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    /** The Gregorian {year, month, day} of a Julian day number. */
    private static int[] d2g(int jdn) {
        int j = 4 * jdn + 139361631;
        j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gm = i / 153 % 12 + 1;
        return new int[] {j / 1461 - 100100 + (8 - gm) / 6, gm, i % 153 / 5 + 1};
    }
}
