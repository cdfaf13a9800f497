package com.wheelView.view;

/**
 * Stand-in for the picker library's wheel (Android-PickerView's WheelView, shrunk into the app; not
 * served): only its divider kinds, which the picker settings name. The options picker stand-in
 * (unnamed.OptionsPickerView) draws platform NumberPickers instead of wheels.
 */
public class WheelView {
    /** The divider kinds: the full width, or wrapped around the text. */
    public enum c {
        FILL, WRAP
    }
}
