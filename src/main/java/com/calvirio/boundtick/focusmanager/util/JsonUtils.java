package com.calvirio.boundtick.focusmanager.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Jackson for the LAN device models (their keys come from {@code @JsonProperty}). Keys a screen
 * sends that a model does not know are skipped.
 */
public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T readValue(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T readValue(InputStream in, Class<T> type) throws IOException {
        return MAPPER.readValue(in, type);
    }

    /** Leaves the stream open, so a gzip stream can still be closed to write its trailer. */
    public static void writeValue(Object value, OutputStream out) throws IOException {
        out.write(MAPPER.writeValueAsBytes(value));
    }

    public static String writeValueAsString(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
