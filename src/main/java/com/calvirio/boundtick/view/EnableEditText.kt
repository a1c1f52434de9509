/*
 * Switches the text field between an editable state with a click-to-edit hint and a read-only
 * state whose hint is one space and whose background is removed.
 */
package com.calvirio.boundtick.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.calvirio.boundtick.R

class EnableEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun changeEditStatus(isEdit: Boolean) {
        if (isEdit) {
            hint = context.getString(R.string.text_click_edit)
        } else {
            hint = " "
            background = null
        }
        isCursorVisible = isEdit
        isFocusable = isEdit
    }

}
