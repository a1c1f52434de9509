package com.calvirio.boundtick.util;

/**
 * What kind of text a search query is.
 */
public class StringChecker {
    public static boolean isNumeric(String text) {
        return PrismartUtils.INSTANCE.isNumeric(text);
    }

    /** Whether the text is made of Chinese characters only. */
    public static boolean isChinese(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }
}
