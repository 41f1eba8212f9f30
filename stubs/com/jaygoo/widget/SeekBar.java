// Stands in for RangeSeekBar's SeekBar (com.jaygoo.widget, not served): the thumb of a
// RangeSeekBar and its current value.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
