/*
 * A plain AppCompatSpinner subclass that only passes the layout's context and attributes to its
 * parent constructor.
 */
package com.nornefen.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner of the app's layouts.
 */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
