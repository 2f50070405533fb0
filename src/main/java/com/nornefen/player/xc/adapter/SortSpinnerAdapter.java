/*
 * Shows the given sort names in the platform's plain spinner row and uses the platform's drop-down
 * row layout when the list is open.
 */
package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The movie sort choices of the sort spinner.
 */
public class SortSpinnerAdapter extends ArrayAdapter<String> {
    public SortSpinnerAdapter(Context context, List<String> sorts) {
        super(context, android.R.layout.simple_spinner_item, sorts);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
