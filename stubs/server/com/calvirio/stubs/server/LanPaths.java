package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The stand-in server's paths for the LCD LAN tools (focusmanager): what they upload to the server; it has no seed, its records start empty. */
public final class LanPaths {
    private final PlatformServer server;
    /** The LCD log records taken, oldest first: customer, storeCode, userId, file and the record's text as JSON. */
    private final JsonArray records = new JsonArray();

    LanPaths(PlatformServer server) {
        this.server = server;
        // the LAN tools' record of a network setup or an offline price change: a zip of one text file
        server.route("POST", "proxy/OperationCenter/deviceLog/deviceLogUpload", Envelope.OPERATION,
                PlatformServer.Auth.BEARER, this::deviceLogUpload);
    }

    /** The records uploaded so far (copies). */
    public synchronized JsonArray records() {
        return records.deepCopy();
    }

    /**
     * POST deviceLogUpload?customer=&storeCode=&userId= with a multipart "file" part holding a zip.
     * Refused with 20007 when the customer or store is missing, 20006 when the file is no zip, or holds
     * a broken JSON text.
     */
    private Reply deviceLogUpload(Request r) {
        String customer = r.query.get("customer");
        String storeCode = r.query.get("storeCode");
        if (customer == null || customer.isEmpty() || storeCode == null || storeCode.isEmpty()) {
            return Envelope.OPERATION.fail("20007", "customer and storeCode are required");
        }
        byte[] zip = filePart(r);
        JsonObject record = new JsonObject();
        record.addProperty("customer", customer);
        record.addProperty("storeCode", storeCode);
        record.addProperty("userId", r.query.get("userId"));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip == null ? new byte[0] : zip))) {
            ZipEntry entry = in.getNextEntry();
            if (entry == null) {
                return Envelope.OPERATION.fail("20006", "the file is not a zip");
            }
            record.addProperty("file", entry.getName());
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // a crash report (CrashHandler) is plain text, kept as it came
            record.add("content", text.startsWith("{") ? JsonParser.parseString(text) : new JsonPrimitive(text));
        } catch (IOException | RuntimeException e) {
            return Envelope.OPERATION.fail("20006", "the file is not a zip of a JSON text");
        }
        synchronized (this) {
            records.add(record);
        }
        return Envelope.OPERATION.ok(null);
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(Request r) {
        if (r.raw == null) {
            return null;
        }
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"file\"");
        if (name < 0) {
            return null;
        }
        // the part's boundary is the line above its headers
        int lineEnd = text.lastIndexOf("\r\n", text.lastIndexOf("Content-Disposition", name));
        int lineBegin = lineEnd <= 0 ? -1 : text.lastIndexOf("\r\n", lineEnd - 1);
        String boundary = text.substring(lineBegin < 0 ? 0 : lineBegin + 2, Math.max(lineEnd, 0));
        int start = text.indexOf("\r\n\r\n", name);
        int end = start < 0 || boundary.isEmpty() ? -1 : text.indexOf("\r\n" + boundary, start);
        if (end < 0) {
            return null;
        }
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
