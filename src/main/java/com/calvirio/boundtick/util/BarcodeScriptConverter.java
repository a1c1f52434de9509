/*
 * Runs a caller-supplied JavaScript source in a fresh Rhino scope and returns the string that its
 * barcodeRegularExpression function produces for one code value.
 */
package com.calvirio.boundtick.util;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class BarcodeScriptConverter {

    private static Object evaluateScript(String script) {

        // enter() binds a Context to this thread, and the exit() in finally releases it even when
        // evaluation throws.
        Context context = Context.enter();
        // -1 selects Rhino's interpreted mode
        context.setOptimizationLevel(-1);
        try {

            Scriptable scope = context.initStandardObjects();

            return context.evaluateString(scope, script, "JavaScript", 1, null);
        } finally {
            Context.exit();
        }
    }

    public static String convertCode(String runJS, String code) {
        try {
            // A null code becomes the text "null", and a'b is passed as 'a\'b'.
            String script = runJS + "barcodeRegularExpression('" + escapeJsString(String.valueOf(code)) + "');";
            // A non-string result or any script error is caught below, so the method returns null.
            return (String) evaluateScript(script);
        } catch (Exception e) {

        }

        return null;
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(String text) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again.
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
