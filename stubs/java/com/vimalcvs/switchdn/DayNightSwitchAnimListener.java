// A small stand-in for the Day-Night-Switch library (com.vimalcvs.switchdn), which no registry here
// serves: what a DayNightSwitch reports while it animates a change.
package com.vimalcvs.switchdn;

public interface DayNightSwitchAnimListener {
    void onAnimStart();

    void onAnimEnd();

    /** v runs from 0 (day) to 1 (night). */
    void onAnimValueChanged(float v);
}
