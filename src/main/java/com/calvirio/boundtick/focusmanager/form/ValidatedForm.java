/*
 * Holds a model, its root view and an ordered list of FormFields. Static helpers supply the
 * validators and default-value parsers the fields use. integrityValidate combines every field's
 * last result into one flag for the ContentListener.
 */
package com.calvirio.boundtick.focusmanager.form;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ValidatedForm<M> {

    private M model;

    private View view;

    public List<FormField> fields;

    private ContentListener listener;

    public ValidatedForm(M model, View view) {
        this.model = model;
        this.view = view;
        fields = new ArrayList<>(100);
    }

    public static int intOpt(String s, int def) {
        // Empty text yields def, so intOpt("", 300) returns 300. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        return s.length() == 0 ? def : Integer.parseInt(s);
    }

    /**
     * Empty text counts as valid. With 60..600, "45" fails on range, and unparsable or overflowing
     * text such as "12a" fails through the caught exception.
     */
    public static boolean intOptional(String s, int min, int max) {
        if (s.length() == 0) {
            return true;
        }
        try {
            int val = Integer.parseInt(s);
            return val >= min && val <= max;
        } catch (Exception ignore) {
            return false;
        }
    }

    public static boolean isBlank(String s) {
        // Only the empty string counts as blank. FormField trims before validating, so
        // whitespace-only input arrives here empty.
        return s.isEmpty();
    }

    public static boolean match(String s, Pattern p, boolean optional) {
        // matches() requires the whole string to fit the pattern. When optional is true, empty
        // text is accepted before any matching.
        return (optional && s.length() == 0) || p.matcher(s).matches();
    }

    public static String strOpt(String s, String def) {
        return s.length() == 0 ? def : s;
    }

    protected void addField(TextView label, EditText edit, Object val, boolean editable, boolean visible, final FormField.ValueSetter valueSetter, final FormField.Validator validator) {
        fields.add(new FormField(this, label, edit, val, editable, visible, valueSetter, validator));
    }

    /**
     * Entries 0 and 1 are left untouched, so they keep the editable state they were given at
     * construction.
     */
    public void changEditEnable(boolean change){
        for (int i=0;i<fields.size();i++){
            if( i == 0 || i == 1 ){
                continue;
            }else{
                fields.get(i).allowEdit( change );
            }
        }
    }

    public M getModel() {
        return model;
    }

    public View getView() {
        return view;
    }

    /**
     * Every field counts, including disabled ones, so one invalid read-only value keeps the form
     * invalid. Once valid turns false it stays false for the rest of the loop.
     */
    public void integrityValidate() {
        boolean valid = true;
        for (FormField field : fields) {
            if (!(valid && field.isAvailable())) {
                valid = false;
            }
        }
        // Without a listener, the result is computed and then dropped.
        if (listener != null) {
            listener.onContentChanged(valid);
        }
    }

    public void setOnContentAvailableListener(ContentListener listener) {
        this.listener = listener;
    }

    public interface ContentListener {
        void onContentChanged(boolean valid);
    }
}
