/*
 * Wraps one label/edit pair. A TextWatcher re-validates on every text change, colours the label,
 * asks the owning form to recheck overall validity and, if the trimmed text passes, hands it to
 * the value setter. allowEdit toggles the enabled state, colours, background and password masking,
 * then revalidates.
 */
package com.calvirio.boundtick.focusmanager.form;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvirio.boundtick.R;

public class FormField {

    private ValidatedForm<?> form;

    private TextView label;

    private EditText edit;

    private ValueSetter valueSetter;

    private Validator validator;

    /**
     * Holds the result of the last refresh; the form reads it through isAvailable.
     */
    private boolean valid;

    /**
     * When false, the text is shown as a password while the field is read-only and as plain text
     * while it is editable.
     */
    private boolean visible;

    /**
     * Captured before allowEdit recolours the text, so enabling the field can restore the layout's
     * original colours.
     */
    private ColorStateList defaultTextColors;

    /**
     * The setter and validator are assigned before the watcher and setText below, because setText
     * already triggers refresh.
     */
    public FormField(ValidatedForm<?> form, TextView label, EditText edit, Object val, boolean editable, boolean visible, ValueSetter valueSetter, Validator validator) {
        this.form = form;
        this.label = label;
        this.edit = edit;
        this.valueSetter = valueSetter;
        this.validator = validator;
        this.visible = visible;
        this.defaultTextColors = edit.getTextColors();

        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This setText runs refresh once with the initial value, so a valid initial value is
        // written straight back through valueSetter.
        edit.setText(val == null ? "" : val.toString());
        allowEdit(editable);
    }

    private void refresh() {
        // Because of the trim, "  " validates as empty, and the setter receives the text without
        // surrounding spaces.
        String value = edit.getText().toString().trim();
        valid = validator.validate(value);

        if (label != null) {
            label.setTextColor(valid ? Color.BLACK : Color.RED);
        }
        // 只有可编辑时进行完整性验证
        if (edit.isEnabled()) {
            form.integrityValidate();
        }
        // An invalid value is not written, so the model keeps the last valid value.
        if (valid) {
            valueSetter.setValue(value);
        }
    }

    public void allowEdit(boolean editable) {
        if (editable) {
            edit.setEnabled(true);
            edit.setTextColor(defaultTextColors);
            if (!visible) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            edit.setBackgroundResource(android.R.drawable.edit_text);
        } else {
            edit.setEnabled(false);
            edit.setTextColor(ContextCompat.getColor(form.getView().getContext(),R.color.colorDarkGray));
            if (!visible) {
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            edit.setBackgroundResource(0);
        }
        // Revalidates so that the label colour and the form state reflect the new enabled state.
        refresh();
    }

    /**
     * Setting the text fires the text watcher just as typing would.
     */
    public void changeEditText(Object val){
        edit.setText(val == null ? "" : val.toString());
    }

    public boolean isAvailable() {
        return valid;
    }

    public interface ValueSetter {
        void setValue(String value);
    }

    public interface Validator {
        boolean validate(String value);
    }
}
