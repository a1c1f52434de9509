package com.calvirio.stubs.lcd;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stands in for one LCD price screen on the shop's LAN, on loopback. It answers the app's LAN tools
 * (focusmanager: UdpDiscover and TcpClient) as a screen does:
 * <ul>
 * <li>UDP 31415, discovery: {@code 0x01 + certificate (DER)}. The answer is a status packet of type 2
 * (status 0 when the certificate is the keystore's, 2 otherwise).</li>
 * <li>UDP 31415, configuration: {@code 0x03 + RSA signature (256 bytes) + gzip JSON config}. The
 * signature covers the gzip bytes; when it verifies, the config is merged into the screen's own (its
 * Wi-Fi SSID becomes the network's) and
 * the answer is a status packet of type 4, status 0 (3 when the signature is wrong).</li>
 * <li>A status packet is {@code type, status, session id, 0x00, gzip JSON of the screen's state}
 * (device, network, config, release, session, ...).</li>
 * <li>TCP 31417: packets {@code type, total length (4 bytes, little-endian), signature, session id,
 * 0x00, gzip JSON}, signed over everything after the signature. Type 9 (a render) is answered with
 * {@code 10, 0, session id, 0x00, gzip JSON {messageId, type, data: {distributeId, status: "6"}}}
 * (status 6: shown), or {@code 10, code} with code 3 for a bad signature or 7 for a stale session.
 * Type 7 (session time) is answered with {@code 8, 0}.</li>
 * </ul>
 * Signatures are checked with the public key of the app's {@code manager.bks} keystore. Tests read
 * what it received from {@link #takeConfig} and {@link #takeRender}.
 */
public class LcdStandIn implements Closeable {
    public static final int UDP_PORT = 31415;
    public static final int TCP_PORT = 31417;
    private static final int SIGNATURE_LENGTH = 256;

    private final Certificate certificate;
    private final PublicKey publicKey;
    private final JsonObject state = new JsonObject();
    private final String sessionId = "session-" + Long.toHexString(System.nanoTime());
    private final BlockingQueue<JsonObject> configs = new LinkedBlockingQueue<>();
    private final BlockingQueue<JsonObject> renders = new LinkedBlockingQueue<>();
    private DatagramSocket udp;
    private ServerSocket tcp;

    /**
     * A 1280x800 screen whose label carries deviceCode, set up for the given merchant and store.
     */
    public LcdStandIn(File keystore, String deviceCode, String merchantId, String storeCode) throws Exception {
        this(keystore, deviceCode, merchantId, storeCode, 1280, 800);
    }

    /** A screen of the given size whose label carries deviceCode, set up for the given merchant and store. */
    public LcdStandIn(File keystore, String deviceCode, String merchantId, String storeCode, int width, int height)
            throws Exception {
        KeyStore ks = KeyStore.getInstance("BKS", new BouncyCastleProvider());
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
        }
        certificate = ks.getCertificate("manager");
        publicKey = certificate.getPublicKey();

        JsonObject device = new JsonObject();
        device.addProperty("id", "LCD-" + deviceCode);
        device.addProperty("model", deviceCode.substring(0, 4));
        device.addProperty("rotation", 0);
        device.addProperty("screen_width", width);
        device.addProperty("screen_height", height);
        device.addProperty("player_version", "2.5.4");
        device.addProperty("player_version_code", 2005004);
        JsonArray codes = new JsonArray();
        codes.add(deviceCode);
        device.add("deviceCodeList", codes);
        JsonObject iface = new JsonObject();
        iface.addProperty("name", "lo");
        iface.addProperty("ipv4", "127.0.0.1");
        iface.addProperty("mac", "02:00:00:00:31:41");
        JsonObject wifi = new JsonObject();
        wifi.addProperty("ssid", "");
        wifi.addProperty("ip_address", "127.0.0.1");
        wifi.addProperty("rssi", -48);
        wifi.addProperty("frequency", 2437);
        wifi.addProperty("link_speed", 72);
        wifi.addProperty("noise", -92);
        JsonObject network = new JsonObject();
        network.add("iface", iface);
        network.add("wifi", wifi);
        JsonObject release = new JsonObject();
        release.addProperty("version", "2.5.4.5");
        release.addProperty("code", 2005004005);
        JsonObject config = new JsonObject();
        config.addProperty("merchant_id", merchantId);
        config.addProperty("store_code", storeCode);
        config.addProperty("ntp_server", "pool.ntp.org");
        config.addProperty("agent_url", "");
        JsonObject heap = new JsonObject();
        heap.addProperty("alloc", 3_145_728);
        heap.addProperty("idle", 1_048_576);
        heap.addProperty("inuse", 4_194_304);
        heap.addProperty("objects", 20_480);
        heap.addProperty("released", 524_288);
        heap.addProperty("sys", 8_388_608);
        JsonObject runtime = new JsonObject();
        runtime.addProperty("free_disk", 1_073_741_824L);
        runtime.addProperty("free_mem", 268_435_456L);
        runtime.addProperty("routines", 12);
        runtime.add("heap", heap);
        JsonObject session = new JsonObject();
        session.addProperty("id", sessionId);
        state.add("device", device);
        state.add("network", network);
        state.add("release", release);
        state.add("config", config);
        state.add("session", session);
        state.add("runtime", runtime);
        state.addProperty("ca_md5", md5Hex(certificate.getEncoded()));
        state.addProperty("online", true);
    }

    /** Binds both ports on loopback and starts answering. */
    public LcdStandIn start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(loopback, UDP_PORT));
        tcp = new ServerSocket();
        tcp.setReuseAddress(true);
        tcp.bind(new InetSocketAddress(loopback, TCP_PORT));
        daemon(this::serveUdp, "lcd-udp");
        daemon(this::serveTcp, "lcd-tcp");
        return this;
    }

    /** The next configuration the app sent (signature verified), or null after timeoutMs. */
    public JsonObject takeConfig(long timeoutMs) throws InterruptedException {
        return configs.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** The configuration this screen keeps now (what it reports in every status packet). */
    public JsonObject config() {
        synchronized (state) {
            return state.getAsJsonObject("config").deepCopy();
        }
    }

    /** The next render the app sent and this screen acknowledged, or null after timeoutMs. */
    public JsonObject takeRender(long timeoutMs) throws InterruptedException {
        return renders.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        try {
            udp.close();
            tcp.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void serveUdp() {
        byte[] buffer = new byte[65536];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                byte[] answer = null;
                if (data.length > 0 && data[0] == 0x01) {
                    boolean known = Arrays.equals(Arrays.copyOfRange(data, 1, data.length), certificate.getEncoded());
                    answer = statusPacket(2, known ? 0 : 2);
                } else if (data.length > 1 + SIGNATURE_LENGTH && data[0] == 0x03) {
                    byte[] signature = Arrays.copyOfRange(data, 1, 1 + SIGNATURE_LENGTH);
                    byte[] gzip = Arrays.copyOfRange(data, 1 + SIGNATURE_LENGTH, data.length);
                    if (verify(gzip, signature)) {
                        JsonObject config = JsonParser.parseString(gunzip(gzip)).getAsJsonObject();
                        synchronized (state) {
                            for (String key : config.keySet()) {
                                state.getAsJsonObject("config").add(key, config.get(key));
                            }
                            // the screen joins the Wi-Fi it was given
                            JsonElement wifi = config.get("wifi");
                            if (wifi != null && wifi.isJsonObject() && wifi.getAsJsonObject().has("ssid")) {
                                state.getAsJsonObject("network").getAsJsonObject("wifi")
                                        .add("ssid", wifi.getAsJsonObject().get("ssid"));
                            }
                        }
                        configs.add(config);
                        answer = statusPacket(4, 0);
                    } else {
                        answer = statusPacket(4, 3);
                    }
                }
                if (answer != null) {
                    udp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (Exception e) {
                if (!udp.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private byte[] statusPacket(int type, int status) throws IOException {
        String json;
        synchronized (state) {
            state.addProperty("time", System.currentTimeMillis());
            json = state.toString();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        out.write(status);
        out.write(sessionId.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        out.write(gzip(json));
        return out.toByteArray();
    }

    private void serveTcp() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                daemon(() -> serveConnection(socket), "lcd-tcp-connection");
            } catch (IOException e) {
                if (!tcp.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serveConnection(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int type = in.read();
                if (type < 0) {
                    return;
                }
                byte[] length = new byte[4];
                in.readFully(length);
                int total = (length[0] & 0xff) | (length[1] & 0xff) << 8 | (length[2] & 0xff) << 16 | (length[3] & 0xff) << 24;
                byte[] body = new byte[total - 5];
                in.readFully(body);
                byte[] signature = Arrays.copyOfRange(body, 0, SIGNATURE_LENGTH);
                byte[] signed = Arrays.copyOfRange(body, SIGNATURE_LENGTH, body.length);
                int end = SIGNATURE_LENGTH;
                while (body[end] != 0) {
                    end++;
                }
                String guid = new String(body, SIGNATURE_LENGTH, end - SIGNATURE_LENGTH, StandardCharsets.UTF_8);
                String json = gunzip(Arrays.copyOfRange(body, end + 1, body.length));
                if (type == 7) {
                    out.write(new byte[] {8, (byte) (verify(signed, signature) ? 0 : 3)});
                } else if (type == 9) {
                    if (!verify(signed, signature)) {
                        out.write(new byte[] {10, 3});
                    } else if (!sessionId.equals(guid)) {
                        out.write(new byte[] {10, 7});
                    } else {
                        JsonObject render = JsonParser.parseString(json).getAsJsonObject();
                        out.write(renderAck(render));
                        renders.add(render);
                    }
                }
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    private byte[] renderAck(JsonObject render) throws IOException {
        JsonObject data = new JsonObject();
        JsonElement distributeId = render.getAsJsonObject("data").get("distributeId");
        data.add("distributeId", distributeId);
        data.addProperty("status", "6");
        JsonObject ack = new JsonObject();
        ack.add("messageId", render.get("messageId"));
        ack.add("type", render.get("type"));
        ack.add("data", data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(10);
        out.write(0);
        out.write(sessionId.getBytes(StandardCharsets.UTF_8));
        out.write(0);
        out.write(gzip(ack.toString()));
        return out.toByteArray();
    }

    private boolean verify(byte[] signed, byte[] signature) {
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            sig.update(signed);
            return sig.verify(signature);
        } catch (Exception e) {
            return false;
        }
    }

    private static String md5Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
