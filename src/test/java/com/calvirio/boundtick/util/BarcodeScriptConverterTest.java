/*
 * Checks that convertCode runs the script's barcodeRegularExpression on a scanned code and returns
 * its string result with awkward characters intact, and that it gives null when the script fails,
 * returns a non-string or is empty.
 */
package com.calvirio.boundtick.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The store's scan rule: a script from the server that turns a scanned code into the code looked up. */
public class BarcodeScriptConverterTest {
    private static final String STRIP_PREFIX =
            "function barcodeRegularExpression(code) { return code.length > 13 ? code.substring(2) : code; }";

    @Test
    public void appliesTheRuleScriptToTheScannedCode() {
        // Length 15 exceeds 13, so substring(2) drops the first two characters; the 13-digit code
        // on the next line is returned unchanged.
        assertEquals("6901234567892", BarcodeScriptConverter.convertCode(STRIP_PREFIX, "016901234567892"));
        assertEquals("6901234567892", BarcodeScriptConverter.convertCode(STRIP_PREFIX, "6901234567892"));
    }

    @Test
    public void quotesAndBackslashesInTheCodeReachTheScriptUnchanged() {
        String echo = "function barcodeRegularExpression(code) { return code; }";
        // The literal holds an apostrophe, a backslash and a newline, any of which would break a
        // script string built without escaping.
        assertEquals("it's a\\b\nc", BarcodeScriptConverter.convertCode(echo, "it's a\\b\nc"));
    }

    @Test
    public void aBrokenScriptOrANonStringResultGivesNull() {
        assertNull(BarcodeScriptConverter.convertCode("function barcodeRegularExpression(code) {", "123"));
        assertNull(BarcodeScriptConverter.convertCode("function barcodeRegularExpression(code) { return 1; }", "123"));
        assertNull(BarcodeScriptConverter.convertCode("", "123"));
    }
}
