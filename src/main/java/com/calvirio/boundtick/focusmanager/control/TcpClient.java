/*
 * Runs one TCP exchange with a focus manager on its own thread. The constructor loads a signing
 * key and starts the thread, which connects and then blocks until sendRenderData hands over a
 * message through the lock and pendingMessage. It sends that message as a signed gzip packet, then
 * reads acks and reports them through the StateListener until a final status, an error or a
 * timeout. However the exchange ends, the finally block sends a session packet with zero timeout,
 * closes the streams and clears running. As a result, each instance sends at most one render
 * packet.
 */
package com.calvirio.boundtick.focusmanager.control;

import android.util.Log;

import com.google.gson.Gson;
import com.calvirio.boundtick.bean.SendLuminaBean;
import com.calvirio.boundtick.bean.SessionBean;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.boundtick.util.DateUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Sends render data to the focus manager over TCP and reports the acks to a listener.
 */
public class TcpClient implements Runnable {
    /**
     * Besides server values, callers receive 102 when the client is stopped, 100 when an ack body
     * cannot be parsed, 101 when the ack's message ID differs, and result 0 when a read fails or
     * times out.
     */
    public interface StateListener {
        /**
         * @param result ack status from the server, or -1 on a connection or protocol error
         * @param state  render state reported by the server, or -1 when there is none
         */
        void onState(int result, int state);
    }

    private static final int FOCUS_MANAGEMENT_TCP_PORT = 31417;
    /**
     * Sent in place of a signature when no key store is loaded or signing fails, so the packet is
     * still built and sent.
     */
    private static final byte[] EMPTY_SIGNATURE = new byte[256];
    private static final String TAG = "TcpClient";
    /**
     * A null keyStore is what signData checks to skip signing; loadKeyStore nulls it together with
     * privateKey on any failure.
     */
    private KeyStore keyStore;
    private PrivateKey privateKey;

    /**
     * Server IP
     */
    private final String serverIp;
    /**
     * Session ID sent with each packet
     */
    private final String sessionId;
    /**
     * Is Running State
     * If is stopped, no more data is accepted for sending
     */
    public volatile boolean running = true;
    /**
     * Guards pendingMessage, which passes the message from the caller's thread to the worker
     * thread.
     */
    private final Object lock = new Object();
    private SendLuminaBean pendingMessage;

    Socket socket = null;

    /**
     * Worker running this instance's run method; it is started in the constructor.
     */
    private final Thread thread = new Thread(this);
    private StateListener listener;
    /**
     * The thread starts connecting immediately, so a message may arrive before or after the
     * connection is up; run waits for it only once connected.
     */
    public TcpClient(String serverIP,String sessionID) {
        this.serverIp = serverIP;
        this.sessionId = sessionID;
        loadKeyStore();
        thread.start();
    }

    /**
     * Packet layout is type 9, a 4-byte little-endian total length, the signature, the guid bytes,
     * a 0 byte, then gzip JSON. For a 256-byte signature, a 36-byte guid and 500 compressed bytes,
     * the length is 256+4+1+36+1+500 = 798.
     */
    private byte[] encodePacket(Object object,String guid) throws IOException {
        // 压缩数据
        ByteArrayOutputStream compressed = new ByteArrayOutputStream(2048);
        GZIPOutputStream gzw = new GZIPOutputStream(compressed);
        JsonUtils.writeValue(object,gzw);
        gzw.close();
        // 签名：guid + 0x00 + 压缩数据
        byte[] signSource = new byte[guid.getBytes().length + 1 + compressed.toByteArray().length];
        System.arraycopy(guid.getBytes(), 0, signSource, 0, guid.getBytes().length);
        signSource[guid.getBytes().length] = 0;
        System.arraycopy(compressed.toByteArray(), 0, signSource, guid.getBytes().length + 1, compressed.toByteArray().length);
        byte[] sig = signData(signSource);

        // The length counts the whole packet, including the type byte and the four length bytes
        // themselves.
        int compressLength = sig.length + 4 + 1 + guid.getBytes().length + 1 + compressed.toByteArray().length;
        // 发送数据
        byte[] rawData = new byte[compressLength];
        // TLV
        rawData[0] = 9; // 1字节类型 + 4字节总长度，后跟签名、guid、0x00 和压缩数据
        // L
        byte[] sizeData = intToByteArray(compressLength);
        System.arraycopy(sizeData, 0, rawData, 1, sizeData.length);
        // V
        // 签名
        System.arraycopy(sig, 0, rawData, 5, sig.length);
        // Offset after the type byte, the four length bytes and the signature.
        int epos = sig.length + 5;
        System.arraycopy(guid.getBytes(), 0, rawData, epos, guid.getBytes().length);
        epos = epos + guid.getBytes().length;
        // 累加一个结束符了已经:'0x00'
        rawData[epos] = 0;
        System.arraycopy(compressed.toByteArray(), 0, rawData, epos+1, compressed.toByteArray().length);
        return rawData;
    }

    /**
     * Expects the FrameBuilder layout: it skips one byte, returns null unless the next byte is 0,
     * and consumes text up to a zero byte. A buffer without that zero byte makes get throw
     * BufferUnderflowException. Any failure while parsing the gzip JSON is swallowed and gives
     * null.
     */
    private SendLuminaBean parseBean(ByteBuffer buffer)throws IOException{
        buffer.get();
        int version = buffer.get() & 0xFF;
        if(version!=0){
            return null;
        }
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        for (; ; ) {
            int cv = buffer.get();
            if (cv == 0) {
                break;
            }
            s.write(cv & 0xFF);
        }
        SendLuminaBean bean = null;
        // Streams the buffer's remaining bytes into the gzip reader and returns -1 once they run
        // out, which the reader sees as end of stream.
        GZIPInputStream gzr = new GZIPInputStream(new InputStream() {
            @Override
            public int read() {
                return buffer.remaining() > 0? (buffer.get() & 0xFF):-1;
            }
        });
        try {
            bean=JsonUtils.readValue(gzr, SendLuminaBean.class);
            Log.d("ack-----",bean.getType());
        } catch (Exception ignored) {
        }
        return bean;
    }

    /**
     * Loads the key named manager from a BKS store in the app assets; on any failure both fields
     * are null and every packet carries EMPTY_SIGNATURE.
     */
    private void loadKeyStore() {
        try (InputStream certStream = MyApplication.getAppContext().getAssets().open("manager.bks")) {
            keyStore = KeyStore.getInstance("bks");
            keyStore.load(certStream, "KEYSTORE_PASSWORD".toCharArray());
            privateKey = (PrivateKey) keyStore.getKey("manager", "KEYSTORE_PASSWORD".toCharArray());
        } catch (Exception e) {
            Log.e(TAG, "Failed to load key store", e);
            keyStore = null;
            privateKey = null;
        }
    }
    // 用于发送session指令
    private void sendSessionAndAwaitAck (Object object ,String guid,BufferedOutputStream dos,BufferedInputStream bis) throws  IOException{
        // 压缩数据
        Gson gson =new Gson();
      // Same packet layout as encodePacket, but with type 7 and JSON produced by Gson instead of
      // JsonUtils.
      String json =  gson.toJson(object);
        Log.e("yikai123","json = "+json);
        byte[] bytes = json.getBytes();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream(4096);
        GZIPOutputStream gzw = new GZIPOutputStream(compressed);
        gzw.write(bytes);
        gzw.close();
        // 签名：guid + 0x00 + 压缩数据
        byte[] signSource = new byte[guid.getBytes().length + 1 + compressed.toByteArray().length];
        System.arraycopy(guid.getBytes(), 0, signSource, 0, guid.getBytes().length);
        signSource[guid.getBytes().length] = 0;
        System.arraycopy(compressed.toByteArray(), 0, signSource, guid.getBytes().length + 1, compressed.toByteArray().length);
        byte[] sig = signData(signSource);

        int packetLength = sig.length + 4 + 1 + guid.getBytes().length + 1 + compressed.toByteArray().length;
        // 发送数据
        byte[] rawData = new byte[packetLength];
        // TLV
        rawData[0] = 7; // 1字节类型 + 4字节总长度，后跟签名、guid、0x00 和压缩数据
        // L
        byte[] sizeData = intToByteArray(packetLength);
        System.arraycopy(sizeData, 0, rawData, 1, sizeData.length);
        // V
        // 签名
        System.arraycopy(sig, 0, rawData, 5, sig.length);
        int epos = sig.length + 5;
        System.arraycopy(guid.getBytes(), 0, rawData, epos, guid.getBytes().length);
        epos = epos + guid.getBytes().length;
        // 累加一个结束符了已经:'0x00'
        rawData[epos] = 0;
        System.arraycopy(compressed.toByteArray(), 0, rawData, epos+1, compressed.toByteArray().length);

        // 发完等待回复
        dos.write(rawData);
        dos.flush();  // 清空缓冲区，并将缓冲区中的数据发送出去
        // Read缓存
        int len;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1048];
        // Only this single read is examined. Its first byte is taken as the type and its second as
        // the status, and type 8 with status 0 counts as success, which is only logged. An empty
        // read makes get throw, which the caller in run swallows.
        if ((len = bis.read(buf)) != -1) {
            baos.write(buf, 0, len);  // 向缓冲区追加读到的字节流即字节序列
        }
        ByteBuffer recvBuffer = ByteBuffer.wrap(baos.toByteArray());
        // 接收类型
        int type = recvBuffer.get() & 0xFF;
        // 接收ack的状态
        int status = recvBuffer.get() & 0xFF;
        if (type == 0x08 && status == 0) {
            Log.e("yikai123","session ack status = "+"成功");
        } else {
            Log.e("yikai123","session ack type = "+type+"session ack status = "+status);
        }

        Log.e("yikai123", "session ack status = " + status);
        return;
    }
    /**
     * Signs with SHA256withRSA using the loaded private key and returns EMPTY_SIGNATURE instead of
     * throwing.
     */
    private byte[] signData(byte[] data) {
        if (keyStore == null) {
            Log.e(TAG, "NO key store");
            return EMPTY_SIGNATURE;
        }

        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(data);
            byte[] signedData = signature.sign();
            return signedData;
        } catch (Exception e) {
            Log.e(TAG, "Failed to sign data", e);
            return EMPTY_SIGNATURE;
        }
    }
    /**
     * Little-endian: 798 (0x31E) becomes 1E 03 00 00, the order used for the packet length field.
     */
    public byte[] intToByteArray(int i) {
        byte[] result = new byte[4];

        // 低位在前
        for (int j = 0; j < 4; j++) {
            int offset = j * 8;
            result[j] = (byte) (i >> offset);
        }
        return result;
    }

    @Override
    public void run() {
        BufferedInputStream bis = null;
        BufferedOutputStream dos1 = null;
        try {
            socket = new Socket();
            // Ten-second connect timeout; a failure goes to the outer catch as (-1, -1), and the
            // finally block sends no session packet because the streams are still null.
            socket.connect(new InetSocketAddress(serverIp,FOCUS_MANAGEMENT_TCP_PORT),10000);

            dos1  = new BufferedOutputStream(socket.getOutputStream());
            bis = new BufferedInputStream(socket.getInputStream());

            // 等待待发送的数据，线程被中断时退出
            synchronized (lock) {
                // The loop re-checks after each wakeup; an interrupt from stop makes wait throw,
                // which the outer catch reports as (-1, -1).
                while (pendingMessage == null) {
                    lock.wait();
                }
            }

            dos1.write(encodePacket(pendingMessage,sessionId));
            // 清空给server
            dos1.flush();
            try {
                // A read that waits five seconds throws SocketTimeoutException, an IOException,
                // which the inner catch reports as (0, -1).
                socket.setSoTimeout(5 * 1000);
                while (true) {
                    int len;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // One read per ack. If the stream has ended, the buffer is empty and get
                    // throws BufferUnderflowException, which is not an IOException, so the outer
                    // catch reports (-1, -1).
                    if ((len = bis.read(buf)) != -1) {
                        baos.write(buf, 0, len);
                    }
                    // 等服务器返回结果，拿到结果后
                    ByteBuffer byteBuffer = ByteBuffer.wrap(baos.toByteArray());
                    // 接收版本
                    int version = byteBuffer.get() & 0xFF;
                    // 接收ack的状态
                    int ack = byteBuffer.get() & 0xFF;
                    // The first byte must be 10 and the second 0; anything else is reported once
                    // and ends the exchange.
                    if (version != 10) {
                        if(this.listener!=null){
                            this.listener.onState(-1, -1);
                        }
                        break;
                    } else if (ack != 0) {
                        if(this.listener!=null){
                        this.listener.onState(ack, -1);
                        }
                        break;
                    }
                    // Wraps the bytes again because parseBean reads from position 0, while
                    // byteBuffer has already advanced past two bytes.
                    SendLuminaBean sendLuminaBean = parseBean(ByteBuffer.wrap(baos.toByteArray()));
                    if (sendLuminaBean == null) {

                        // An unparsable body is reported with state 100, and the loop waits for
                        // another ack.
                        this.listener.onState(ack, 100);
                        continue;
                    }else if(!Objects.equals(this.pendingMessage.getMessageId(),sendLuminaBean.getMessageId())){
                        this.listener.onState(-1,101);
                        break;
                    }else
                        if(this.listener!=null&&sendLuminaBean.getData()!=null){
                            // The status string must be an integer, or the NumberFormatException
                            // reaches the outer catch. Statuses 5 and 6 end the exchange, and
                            // others keep reading.
                            this.listener.onState(ack, Integer.parseInt(sendLuminaBean.getData().getStatus()));
                            if(Objects.equals(sendLuminaBean.getData().getStatus(), "6") || Objects.equals(sendLuminaBean.getData().getStatus(), "5")){
                                break;
                            }
                            else {
                                continue;
                            }
                    }

                }
            }catch (IOException ex){
                if(this.listener!=null){
                    this.listener.onState(0, -1);
                }

            }
        } catch (Exception e) {
            if(this.listener!=null)
             this.listener.onState(-1,-1);
        } finally {
            // Runs on every exit path: once both streams exist, it sends a session packet with
            // timeout 0 and the current UTC time, and any failure is ignored.
            SessionBean sessionBean = new SessionBean();
            sessionBean.setTimeout(0L);
            sessionBean.setReferenceTime(String.valueOf(DateUtils.getCurrentUtcTimes()));
            try {
                if(dos1!=null &&bis != null){
                    sendSessionAndAwaitAck(sessionBean,sessionId,dos1,bis);
                }
            }
            catch (Exception ex){
            }
            try {
                //当有服务器接收消息以后，可以尝试关闭客户Socket
                if (bis != null){
                    bis.close();
                }
                if (dos1 != null){
                    dos1.close();
                }
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Cleared after cleanup so later sendRenderData calls are answered with 102.
            this.running = false;
        }
        Log.e(TAG, "tcp socket exit");
    }

    /**
     * Sets the listener before checking running, so a stopped client reports 102 to the new
     * listener synchronously. Otherwise it stores the message and wakes the worker, which sends it
     * only if still waiting.
     */
    public void sendRenderData(SendLuminaBean sendLuminaBean,StateListener listener) {
        this.listener = listener;
        if (!this.running) {
            this.listener.onState(102,-1);
            Log.e(TAG, "tcp thread is stop!");
            return;
        }
        synchronized (this.lock) {
            this.pendingMessage = sendLuminaBean;
            this.lock.notifyAll();
        }
    }
    /**
     * Clears running and interrupts the worker, then join waits until run, including its finally
     * block, has finished.
     */
    public void stop() {
        try {
            this.running = false;
            this.thread.interrupt();
            this.thread.join();
        } catch (Exception e) {
            Log.e(TAG, "Failed to stop UDP discover receiver", e);
        }
    }
}
