package com.flask.colorpicker;

/**
 * Stand-in for the flask colour picker's OnColorSelectedListener (not served): told the colour a
 * touch on the wheel picked.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
