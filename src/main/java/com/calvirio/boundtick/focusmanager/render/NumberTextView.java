package com.calvirio.boundtick.focusmanager.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One text part of a rendered number (prefix, integer, separator, decimals or suffix) inside
 * layout_number_layout; NumberViewGroup sets its text, size, colour and typeface.
 */
public class NumberTextView extends AppCompatTextView {

    public NumberTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
