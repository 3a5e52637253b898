// A small stand-in for the Persian-Date-Picker-Dialog library (ir.hamsaa.persiandatepicker), which no
// registry here serves:
// what the dialog reports.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
