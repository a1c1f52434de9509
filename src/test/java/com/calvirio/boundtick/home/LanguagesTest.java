/*
 * Checks the languages MultiLanguage offers in two ways. The first test taps each language row,
 * saves, follows the intent the save started, and compares texts on that login screen, plus one
 * result message, with the strings read from the language's resource folder. The second parses
 * each translated folder's XML, undoing quotes and escapes roughly as Android does, and checks
 * that every English key has a non-blank value with the same format arguments. Both collect faults
 * in a StringBuilder and assert once at the end.
 */
package com.calvirio.boundtick.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.home.mine.MultiLanguage;
import com.calvirio.boundtick.util.ResultMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The languages MultiLanguage offers: each row, saved, restarts the app on the login screen in that
 * language, and each language's resource folder holds every string with the English arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    /**
     * A relative path, so it resolves against the directory the tests run in.
     */
    private static final File RES = new File("src/main/res");
    /**
     * Matches printf-style format specifiers: an optional position such as 1$, flags, width,
     * precision, then a conversion letter or %. For example %1$s, %d, %.2f and %% each match once.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z%]");

    /** The MultiLanguage row of each language, and the folder its locale (LocaleUtils) resolves to. */
    private static Map<Integer, String> offeredLanguages() {
        // Ordered, so languages are checked in row order; English is the plain values folder.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.rl_language_ch, "values-zh-rCN");
        rows.put(R.id.rl_language_en, "values");
        rows.put(R.id.rl_language_ja, "values-ja");
        rows.put(R.id.rl_language_fr, "values-fr");
        return rows;
    }

    /** Every {@code <string>} of the folder's XML files, as the app reads it (quotes and escapes undone). */
    private static Map<String, String> strings(String folder) throws Exception {
        // Sorted by key; a name found in two files of the folder keeps the value from whichever
        // file is read last.
        Map<String, String> values = new TreeMap<>();
        File[] files = new File(RES, folder).listFiles((dir, name) -> name.endsWith(".xml"));
        // listFiles() returns null for a missing folder, giving an empty map, so every key would
        // then be reported as missing or mismatched.
        if (files == null) {
            return values;
        }
        for (File file : files) {
            // Only string elements are read; getTextContent() also takes in the text of any
            // elements nested inside one.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("string");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element string = (Element) nodes.item(i);
                values.put(string.getAttribute("name"), shown(string.getTextContent()));
            }
        }
        return values;
    }

    /**
     * Turns raw resource text into what is shown: double quotes toggle quoted mode and are
     * dropped, backslash escapes are undone, and unquoted whitespace runs collapse to one space.
     * For example, raw "  Hi   there " becomes "Hi there", while a raw value starting with a
     * quote, such as " a " with its quotes, keeps its spaces and becomes " a ".
     */
    private static String shown(String raw) {
        StringBuilder text = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == '\\' && i + 1 < raw.length()) {
                char next = raw.charAt(++i);
                text.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
            } else if (!quoted && Character.isWhitespace(c)) {
                // No space is added after one already there, even if that space came from inside
                // quotes.
                if (text.length() == 0 || text.charAt(text.length() - 1) != ' ') {
                    text.append(' ');
                }
            } else {
                text.append(c);
            }
        }
        // Trimmed only when the raw text, once trimmed, does not start with a quote, so quoted
        // leading and trailing spaces survive.
        return raw.trim().startsWith("\"") ? text.toString() : text.toString().trim();
    }

    /**
     * Sorted so that translations may reorder arguments: "%1$s %2$d" and "%2$d %1$s" give equal
     * lists; a list keeps duplicates, so counts must match too.
     */
    private static List<String> arguments(String text) {
        List<String> found = new ArrayList<>();
        Matcher matcher = ARGUMENT.matcher(text);
        while (matcher.find()) {
            found.add(matcher.group());
        }
        Collections.sort(found);
        return found;
    }

    /** Adds a line to faults when the text shown is not the folder's value of the key. */
    private static void check(StringBuilder faults, String where, Map<String, String> expected, String key,
            CharSequence shown) {
        // A null shown value stays null and never equals the folder's value, so it is reported.
        String text = shown == null ? null : shown.toString();
        // A key missing from the folder is a fault whatever the screen shows.
        if (expected.get(key) == null || !expected.get(key).equals(text)) {
            faults.append(where).append(key).append(" shows \"").append(text).append("\", the folder has \"")
                    .append(expected.get(key)).append("\"\n");
        }
    }

    @Test
    public void eachOfferedLanguageRestartsTheAppOnALoginScreenInThatLanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder faults = new StringBuilder();
        for (Map.Entry<Integer, String> language : offeredLanguages().entrySet()) {
            Map<String, String> expected = strings(language.getValue());
            // A fresh MultiLanguage is built for each language, so one row's choice does not carry
            // into the next.
            MultiLanguage screen = Robolectric.buildActivity(MultiLanguage.class).setup().get();
            screen.findViewById(language.getKey()).performClick();
            // ButterKnife's click listeners take one click per main-loop turn.
            shadowOf(Looper.getMainLooper()).idle();
            // Saving is what starts the restart read below.
            screen.findViewById(R.id.btn_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The restart is read from the application's shadow, not from the language screen's
            // own.
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertNotNull(language.getValue() + ": saving restarts nothing", restart);
            // Opens whatever class the restart names, with the restart intent, so the test follows
            // what saving actually launches.
            Activity login = Robolectric.buildActivity(
                    Class.forName(restart.getComponent().getClassName()).asSubclass(Activity.class), restart)
                    .setup().get();
            String where = language.getValue() + ", login screen: ";
            check(faults, where, expected, "login", ((TextView) login.findViewById(R.id.btn_login)).getText());
            check(faults, where, expected, "offline_price_change",
                    ((TextView) login.findViewById(R.id.tv_supper_app)).getText());
            check(faults, where, expected, "hint_account", ((EditText) login.findViewById(R.id.et_account)).getHint());
            // The refusal a wrong password toasts is read through the application's context.
            check(faults, where, expected, "old_password_wrong", ResultMessages.getAllStarMessage("A0211"));
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }

    @Test
    public void everyStringHasAValueWithTheEnglishArgumentsInEachLanguage() throws Exception {
        // English is the reference: keys found only in a translation are never checked.
        Map<String, String> english = strings("values");
        StringBuilder faults = new StringBuilder();
        for (String folder : offeredLanguages().values()) {
            // English would only be compared with itself.
            if (folder.equals("values")) {
                continue;
            }
            Map<String, String> translated = strings(folder);
            for (Map.Entry<String, String> string : english.entrySet()) {
                String value = translated.get(string.getKey());
                // A blank value counts as missing, the same as an absent key.
                if (value == null || value.trim().isEmpty()) {
                    faults.append(folder).append(": no ").append(string.getKey()).append('\n');
                } else if (!arguments(value).equals(arguments(string.getValue()))) {
                    faults.append(folder).append(": ").append(string.getKey()).append(" has ")
                            .append(arguments(value)).append(", English ").append(arguments(string.getValue()))
                            .append('\n');
                }
            }
        }
        assertTrue(faults.toString(), faults.length() == 0);
    }
}
