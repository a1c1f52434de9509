package com.calvirio.boundtick.util;

import java.util.HashMap;

/**
 * The map a JSON object is read into.
 */
public class FHashMap extends HashMap<String, Object> {
}
