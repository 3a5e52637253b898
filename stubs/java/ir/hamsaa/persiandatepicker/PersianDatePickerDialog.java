// A small stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves: a dialog with year, month and day pickers in the Jalali calendar.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.core.content.ContextCompat;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import java.util.Calendar;

/** A builder: each setter returns the dialog, and show() opens it on today's date. */
public class PersianDatePickerDialog {
    /** For setMinYear/setMaxYear: the current Jalali year. */
    public static final int THIS_YEAR = -1;
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر",
        "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final Context context;
    private String positiveButton, negativeButton, todayButton;
    private boolean todayButtonVisible;
    private int minYear = 1300, maxYear = THIS_YEAR, actionTextColor;
    private Typeface typeface;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
        positiveButton = context.getString(android.R.string.ok);
        negativeButton = context.getString(android.R.string.cancel);
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) { positiveButton = text; return this; }

    public PersianDatePickerDialog setNegativeButton(String text) { negativeButton = text; return this; }

    public PersianDatePickerDialog setTodayButton(String text) { todayButton = text; return this; }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) { todayButtonVisible = visible; return this; }

    public PersianDatePickerDialog setMinYear(int year) { minYear = year; return this; }

    public PersianDatePickerDialog setMaxYear(int year) { maxYear = year; return this; }

    public PersianDatePickerDialog setActionTextColorResource(int colorRes) { actionTextColor = colorRes; return this; }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) { this.typeface = typeface; return this; }

    /** Every title type shows the picked date as year/month/day. */
    public PersianDatePickerDialog setTitleType(int titleType) { return this; }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) { this.listener = listener; return this; }

    public void show() {
        Calendar now = Calendar.getInstance();
        int[] today = PersianPickerDate.toJalali(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker year = new NumberPicker(context), month = new NumberPicker(context), day = new NumberPicker(context);
        year.setMinValue(minYear == THIS_YEAR ? today[0] : minYear);
        year.setMaxValue(maxYear == THIS_YEAR ? today[0] : maxYear);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(MONTHS);
        day.setMinValue(1);
        LinearLayout pickers = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[] {day, month, year})
            pickers.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(pickers)
                .setPositiveButton(positiveButton, (d, which) -> {
                    if (listener != null)
                        listener.onDateSelected(new PersianPickerDate(year.getValue(), month.getValue(), day.getValue()));
                })
                .setNegativeButton(negativeButton, (d, which) -> d.cancel())
                .setOnCancelListener(d -> { if (listener != null) listener.onDismissed(); })
                .create();
        Runnable update = () -> {
            day.setMaxValue(PersianPickerDate.monthLength(year.getValue(), month.getValue()));
            dialog.setTitle(year.getValue() + "/" + month.getValue() + "/" + day.getValue());
        };
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> update.run();
        Runnable goToday = () -> {
            year.setValue(today[0]);
            month.setValue(today[1]);
            day.setMaxValue(31);
            day.setValue(today[2]);
            update.run();
        };
        for (NumberPicker picker : new NumberPicker[] {day, month, year}) picker.setOnValueChangedListener(changed);
        if (todayButtonVisible) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, todayButton, (d, which) -> { });
        goToday.run();
        dialog.show();
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button == null) continue;
            if (actionTextColor != 0) button.setTextColor(ContextCompat.getColor(context, actionTextColor));
            // Here the typeface reaches only the dialog's buttons. The library's dialog also uses
            // it for its title and pickers.
            if (typeface != null) button.setTypeface(typeface);
        }
        // The today button moves the pickers and keeps the dialog open.
        if (todayButtonVisible) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> goToday.run());
    }
}
