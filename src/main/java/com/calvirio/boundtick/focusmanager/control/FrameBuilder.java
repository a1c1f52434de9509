/*
 * Builds a sample status frame from a fixed JSON template. The template is parsed into a
 * FocusSystem, and its time, device ID, access-point SSID and addresses are overwritten on each
 * call. The result is gzip-compressed after a two-byte header and a zero-terminated text block.
 * Each call advances the shared static counter, so consecutive frames cycle through ten device IDs
 * and addresses. The returned buffer is flipped and ready to read, and if a step throws, the frame
 * holds only what was written before it.
 */
package com.calvirio.boundtick.focusmanager.control;

import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

public class FrameBuilder {

    /**
     * Call counter shared by every buildFrame call; only its value modulo 10 is used, so it
     * selects one of ten device slots.
     */
    private static int sequence;

    /**
     * Template for every frame; fields not overwritten in buildFrame go out exactly as written
     * here.
     */
    private static final String skeleton = "{\n" +
            "  \"time\" : 1578118635861,\n" +
            "  \"online\" : false,\n" +
            "  \"device\" : {\n" +
            "    \"id\" : \"213000000000000001\",\n" +
            "    \"screen_width\" : 800,\n" +
            "    \"screen_height\" : 480,\n" +
            "    \"rotation\" : 0,\n" +
            "    \"player_version\" : \"1.0\",\n" +
            "    \"player_version_code\" : 1\n" +
            "  },\n" +
            "  \"release\" : {\n" +
            "    \"version\" : \"com.example.focus-1.0-rc5\",\n" +
            "    \"code\" : 6,\n" +
            "    \"build_time\" : \"2020-01-03T14:13:08\"\n" +
            "  },\n" +
            "  \"runtime\" : {\n" +
            "    \"heap\" : {\n" +
            "      \"sys\" : 66715648,\n" +
            "      \"alloc\" : 332208,\n" +
            "      \"inuse\" : 1114112,\n" +
            "      \"idle\" : 65601536,\n" +
            "      \"released\" : 65568768,\n" +
            "      \"objects\" : 1518\n" +
            "    },\n" +
            "    \"routines\" : 6,\n" +
            "    \"free_mem\" : 0,\n" +
            "    \"free_disk\" : 0\n" +
            "  },\n" +
            "  \"config\" : {\n" +
            "    \"merchant_id\" : \"DEMO\",\n" +
            "    \"store_code\" : \"1\",\n" +
            "    \"wifi\" : {\n" +
            "      \"ssid\" : \"Demo-Office\",\n" +
            "      \"psk\" : \"WIFI_PASSWORD\"\n" +
            "    },\n" +
            "    \"mqtt_broker\" : {\n" +
            "      \"url\" : \"tcp://192.168.2.53:1883\",\n" +
            "      \"user\" : \"admin\",\n" +
            "      \"password\" : \"MQTT_PASSWORD\",\n" +
            "      \"subscribe_qos\" : 1,\n" +
            "      \"publish_qos\" : 1\n" +
            "    },\n" +
            "    \"ntp_server\" : \"192.168.20.1\",\n" +
            "    \"agent_url\" : \"http://192.168.20.1:11235\",\n" +
            "    \"heartbeat_interval\" : 120,\n" +
            "    \"log_level\" : \"debug\",\n" +
            "    \"log_ttl\" : 3,\n" +
            "    \"log_port\" : 2525\n" +
            "  },\n" +
            "  \"network\" : {\n" +
            "    \"wifi\" : {\n" +
            "      \"ssid\" : \"UNKNOWN\",\n" +
            "      \"rssi\" : 0,\n" +
            "      \"ip_address\" : \"0.0.0.0\",\n" +
            "      \"frequency\" : 0,\n" +
            "      \"link_speed\" : 0,\n" +
            "      \"noise\" : 0\n" +
            "    },\n" +
            "    \"iface\" : {\n" +
            "      \"mac\" : \"38:f9:d3:19:9b:cc\",\n" +
            "      \"ipv4\" : \"192.168.0.11\",\n" +
            "      \"name\" : \"en0\"\n" +
            "    }\n" +
            "  }\n" +
            "}";

     /**
      * Text block placed between the header and the compressed payload, encoded with the platform
      * default charset; the reader stops at the first zero byte.
      */
     private static byte [] message = "On Sept 22, Clay Magouyrk—joined by the leaders of AMD, Ampere, Intel and NVIDIA—will share how Oracle Cloud is driving infrastructure innovation, making the promise of cloud-based, high-performance computing a reality.".getBytes();

    /**
     * Worked example of the slot: sequence 0 gives index 1, sequence 9 gives index 10, and
     * sequence 10 gives index 1 again, so the device ID ends in 01 through 10.
     */
    static ByteBuffer buildFrame() {

        // 1..10, cycling with the call count
        int index = sequence++ % 10 + 1;

        // Fixed capacity; a put that does not fit throws, and the catch below leaves only the
        // bytes written before it.
        ByteBuffer buffer = ByteBuffer.allocate(4096);

        try {
            // IP derived from the sequence
            String randomIP = String.format("192.169.20.%d", index);

            // skeleton
            FocusSystem skeletonObj = JsonUtils.readValue(skeleton, FocusSystem.class);

            // CaCertMD5
            skeletonObj.setCaCertMD5("326c3f1d604820902aafd63fa381855e");
            // Timestamp
            skeletonObj.setTime(System.currentTimeMillis());
            // Sequence ID
            skeletonObj.getDevice().setID(String.format("2130000000000000%02d", index));
            // SSID
            skeletonObj.getNetwork().getAccessPoint().setSSID(skeletonObj.getConfig().getWIFI().getSSID());
            // IP derived from the sequence
            skeletonObj.getNetwork().getAccessPoint().setIpAddress(randomIP);
            // The access point and the interface get the same address, whose last octet is the
            // index, e.g. 3 for the third call.
            skeletonObj.getNetwork().getNetIface().setIPv4(randomIP);

            // Gzip
            ByteArrayOutputStream systemStatusStrings = new ByteArrayOutputStream();
            // Compresses into memory so the gzip bytes can be appended to the buffer afterwards.
            GZIPOutputStream systemGzip = new GZIPOutputStream(systemStatusStrings);
            JsonUtils.writeValue(skeletonObj, systemGzip);
            // Closing finishes the gzip stream and writes its trailer; reading the bytes before
            // this would give an incomplete stream.
            systemGzip.close();

            // Header matching the layout TcpClient.parseBean reads: a first byte it skips, then a
            // version byte that must be 0.
            buffer.put((byte) 2);
            buffer.put((byte) 0);

            buffer.put(message);
            // Terminator ending the text block; parseBean reads up to this byte and treats the
            // rest as gzip data.
            buffer.put((byte) 0);
            buffer.put(systemStatusStrings.toByteArray());

        } catch (Exception ex) {
            // Errors are only printed, so the caller still receives a buffer, possibly empty or
            // partial.
            ex.printStackTrace();
        }

        // Sets the limit to the bytes written and the position to 0 so the caller reads exactly
        // the frame.
        buffer.flip();
        return buffer;
    }
}
