package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for the flask colour picker's ColorPickerClickListener (not served): the picker
 * dialog's button listener, given the picked colour.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
