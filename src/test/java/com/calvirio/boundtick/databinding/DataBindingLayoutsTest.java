/*
 * Reads the data-binding mapper's private layout table by reflection and inflates every layout it
 * lists into its binding. For each binding, the public final fields of View or ViewDataBinding
 * type are checked to hold a real instance. Failures are gathered across all layouts, so one
 * broken layout does not hide others, and a single assertion reports them all with the layout
 * count.
 */
package com.calvirio.boundtick.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.DataBinderMapperImpl;
import com.calvirio.boundtick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout of the mapper's table inflates into its binding with all views and includes bound. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // The theme wrapper lets layouts that use theme attributes resolve them. Without it,
        // inflation can fail on a missing attribute.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        // The map is static, so get(null) reads it. Its keys are layout resource ids.
        SparseIntArray table = (SparseIntArray) lookup.get(null);
        StringBuilder failures = new StringBuilder();
        for (int i = 0; i < table.size(); i++) {
            String name = context.getResources().getResourceEntryName(table.keyAt(i));
            try {
                // No parent and no attach, so only inflation and binding are exercised.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, table.keyAt(i), null, false);
                // The public view fields live on the superclass of the runtime binding class, so
                // that superclass's fields are the ones checked.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    boolean bound = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (bound && Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())
                            && !field.getType().isInstance(field.get(binding))) {
                        failures.append(name).append('.').append(field.getName()).append(" is ")
                                .append(field.get(binding)).append('\n');
                    }
                }
            } catch (Exception | Error e) {
                failures.append(name).append(": ").append(e).append('\n');
            }
        }
        // Passes only when no failure was recorded; the message lists every one.
        assertTrue(table.size() + " layouts, failures:\n" + failures, failures.length() == 0);
    }
}
