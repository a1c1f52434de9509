/*
 * Sends discover and config packets over UDP on port 31415, signed with a certificate and private
 * key from the app's key store. Public calls only queue commands, and one background thread runs
 * them in order, so the shared channel, receiver and sender are created and closed on that thread
 * alone. Once started, a sender thread repeats a discover or signed config packet every 5 s. A
 * receiver thread parses replies into AckSystemPair events on the default EventBus. The two
 * sendConfigTo methods work apart from that state: one sends a signed packet over its own UDP
 * channel, the other sends a session packet over TCP and waits for an ack.
 */
package com.calvirio.boundtick.focusmanager.control;

import android.content.Context;
import android.util.Log;

import com.calvirio.boundtick.bean.RenderSendAck;
import com.calvirio.boundtick.focusmanager.model.AckSystemPair;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;
import com.calvirio.boundtick.focusmanager.util.JsonUtils;
import com.calvirio.common.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The constructor starts the command thread at once; start, stop and the broadcast-config methods
 * only enqueue commands.
 */
public class UdpDiscover implements Runnable {

	/**
	 * Queued instruction for run(); payload carries the config object for START_BROADCAST_CONFIG,
	 * and every call shown passes a null target.
	 */
	static class Command {

		CommandType type;
		String target;
		Object payload;

		Command(CommandType type) {
			this(type, null, null);
		}

		Command(CommandType type, String target, Object payload) {
			this.type = type;
			this.target = target;
			this.payload = payload;
		}
	}

	enum CommandType {
		START,

		STOP,

		START_BROADCAST_CONFIG,

		STOP_BROADCAST_CONFIG
	}

	private static final String TAG = "UDPDiscover";

	private static final int FOCUS_MANAGEMENT_PORT = 31415;

	/**
	 * Static and reassigned by each constructor from the saved preference, so every sender thread
	 * uses the address set by the latest instance.
	 */
	private static InetSocketAddress BROADCAST_ADDRESS = new InetSocketAddress("255.255.255.255",
			FOCUS_MANAGEMENT_PORT);

	/**
	 * When set, discover packets go only to this unicast address instead of broadcast, while
	 * config packets still go to BROADCAST_ADDRESS; stop() clears it.
	 */
	private  static InetSocketAddress mDiscoverPoint2Point = null;

	/**
	 * Returned by sign() when there is no key or signing fails, so config packets keep a 256-byte
	 * signature field.
	 */
	private static final byte[] EMPTY_SIGNATURE = new byte[256];

	private final LinkedBlockingQueue<Command> commandQueue;

	private DatagramChannel channel;

	private UdpReceiver receiver;

	private UdpSender sender;

	private KeyStore keyStore;

	private PrivateKey privateKey;

	private byte[] certificate;

	/**
	 * The key store loads before anything can be signed, and commandQueue is assigned before the
	 * thread starts, so run() never sees it null.
	 */
	public UdpDiscover(Context manager) {
		BROADCAST_ADDRESS = new InetSocketAddress(SpUtils.getString(manager, "lcd_broadcast_address", "255.255.255.255"), FOCUS_MANAGEMENT_PORT);
		loadKeyStore(manager);
		commandQueue = new LinkedBlockingQueue<Command>();

		(new Thread(this)).start();
	}

	/**
	 * Layout is one type byte 0x03, then the signature, then the gzipped JSON, and the signature
	 * covers the compressed bytes. For example, a 256-byte signature and 300 compressed bytes give
	 * 1 + 256 + 300 = 557 bytes.
	 */
	private byte[] buildPacket(Object content) throws IOException {
		ByteArrayOutputStream byteBuf = new ByteArrayOutputStream(1024);
		GZIPOutputStream out = new GZIPOutputStream(byteBuf);
		JsonUtils.writeValue(content, out);
		// Closing the gzip stream writes its trailer; reading byteBuf before this would give an
		// incomplete stream.
		out.close();

		byte[] json = byteBuf.toByteArray();
		byte[] signature = this.sign(json);

		byte[] packet = new byte[1 + signature.length + json.length];

		packet[0] = 0x03;

		System.arraycopy(signature, 0, packet, 1, signature.length);
		System.arraycopy(json, 0, packet, 1 + signature.length, json.length);

		return packet;
	}

	/**
	 * Runs on the command thread. It returns early while a channel is open, so a repeated START
	 * opens no second channel or threads.
	 */
	private void startDiscover() throws Exception {
		if (this.isRunning()) {
			return;
		}

		this.channel = DatagramChannel.open();

		this.channel.socket().setBroadcast(true);

		// Non-blocking so the receiver can wait on a Selector with a 5 s timeout and recheck its
		// running flag.
		this.channel.configureBlocking(false);

		this.receiver = new UdpReceiver(this.channel);
		// The sender copies this.channel in its constructor, so the channel must be assigned
		// before this line.
		this.sender = new UdpSender(this);

		Log.i(TAG, "UDP discover started");
	}

	/**
	 * Has no effect before START, because sender is still null; the config is dropped rather than
	 * kept for a later start.
	 */
	private void applyConfig(Object config) {
		try {
			if (this.sender != null) {
				this.sender.config = this.buildPacket(config);
			}
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to serialize config to JSON", e);
		}
	}

	/**
	 * Closes the channel, then stops and joins the receiver and sender threads. Each step is
	 * caught separately, so a failure in one still lets the others run.
	 */
	private void stopDiscover() {
		if (!this.isRunning()) {
			return;
		}

		try {
			this.channel.close();
			this.channel = null;
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to close discover channel", e);
		}

		try {
			this.receiver.stop();
			this.receiver = null;
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to stop discover receiver", e);
		}

		try {
			this.sender.stop();
			this.sender = null;
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to stop discover sender", e);
		}

		Log.i(TAG, "UDP discover stopped");
	}

	/**
	 * The sender goes back to discover packets on its next 5 s cycle.
	 */
	private void clearConfig() {
		if (this.sender != null) {
			this.sender.config = null;
		}
	}

	private byte[] getCertificate() {
		return this.certificate;
	}

	private boolean isRunning() {
		return this.channel != null && this.channel.isOpen();
	}

	/**
	 * Reads the BKS key store from the app assets and takes the certificate and private key under
	 * the alias "manager". On any failure all three fields are nulled, so sign() returns
	 * EMPTY_SIGNATURE and the sender sends no certificate bytes.
	 */
	private void loadKeyStore(Context manager) {
		InputStream in = null;
		try {
			in = manager.getAssets().open("manager.bks");
			this.keyStore = KeyStore.getInstance("bks");
			this.keyStore.load(in, "KEYSTORE_PASSWORD".toCharArray());

			this.certificate = this.keyStore.getCertificate("manager").getEncoded();

			this.privateKey = (PrivateKey) this.keyStore.getKey("manager", "KEYSTORE_PASSWORD".toCharArray());
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to load key store", e);
			this.keyStore = null;
			this.certificate = null;
			this.privateKey = null;
		}
		finally {
			if (in != null) {
				try {
					in.close();
				}
				catch (Throwable e) {
				}
			}
		}
	}

	/**
	 * Reply layout is a sequence byte, an ack byte, session id bytes up to a 0 terminator, then
	 * gzipped JSON for a FocusSystem. Bytes are masked with 0xff, so 0xFE reads as 254, not -2. A
	 * packet with no terminator runs past the end of the buffer and is dropped in the catch.
	 */
	private static void handleResponse(ByteBuffer buf) {
		try {
			int sequence = buf.get() & 0xff;
			int ack = buf.get() & 0xff;
			ByteArrayOutputStream sIdBuf = new ByteArrayOutputStream();

			byte b;
			while ((b = buf.get()) != 0) {
				sIdBuf.write(b & 0xff);
			}

			// Decoded with the platform default charset.
			String sessionId = sIdBuf.toString();

			// Feeds the rest of the buffer to the gzip reader one byte at a time and returns -1 at
			// the end, as InputStream requires.
			InputStream dataIn = new InputStream() {

				@Override
				public int read() {
					return buf.remaining() > 0 ? buf.get() & 0xff : -1;
				}
			};

			GZIPInputStream in = new GZIPInputStream(dataIn);

			FocusSystem resp = JsonUtils.readValue(in, FocusSystem.class);
			Log.d(TAG, "response parsed, session " + sessionId);

			AckSystemPair pair = new AckSystemPair(sequence, ack, sessionId, resp);

			EventBus.getDefault().post(pair);
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to process response packet", e);

			return;
		}
	}

	/**
	 * Signs with SHA256withRSA. Failures return EMPTY_SIGNATURE instead of throwing, so packets
	 * are still built and sent.
	 */
	private byte[] sign(byte[] contents) {
		if (this.keyStore == null) {
			Log.e(TAG, "NO key store");

			return EMPTY_SIGNATURE;
		}

		try {
			Signature sig = Signature.getInstance("SHA256WithRSA");
			sig.initSign(this.privateKey);
			sig.update(contents);

			return sig.sign();
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to sign data", e);

			return EMPTY_SIGNATURE;
		}
	}

	/**
	 * take() blocks until a command arrives. A failing command, or an interrupt, is logged and the
	 * loop goes on, so later commands still run.
	 */
	@Override
	public void run() {
		while (true) {
			try {
				Command cmd = this.commandQueue.take();

				switch (cmd.type) {
				case START:
					this.startDiscover();
					break;
				case STOP:
					this.stopDiscover();
					break;
				case START_BROADCAST_CONFIG:
					this.applyConfig(cmd.payload);
					break;
				case STOP_BROADCAST_CONFIG:
					this.clearConfig();
					break;
				}
			}
			catch (Exception e) {
				Log.e(TAG, "Failed to do command", e);

				continue;
			}
		}
	}

	/**
	 * Runs on the caller's thread with its own channel: it sends one signed config packet to host,
	 * then waits three times for up to 5 s each and passes every reply to handleResponse. It runs
	 * all three rounds even after a reply, so the caller can wait up to 15 s.
	 */
	public void sendConfigTo(String host, Object config) {
		DatagramChannel channel = null;
		Selector selector = null;
		byte[] data = null;

		try {
			channel = DatagramChannel.open();
			selector = Selector.open();

			data = this.buildPacket(config);

			InetSocketAddress address = new InetSocketAddress(host, FOCUS_MANAGEMENT_PORT);

			channel.configureBlocking(false);
			channel.send(ByteBuffer.wrap(data), address);
			channel.register(selector, SelectionKey.OP_READ);

			for (int i = 0; i < 3; i++) {
				if (selector.select(5000) > 0) {
					// A reply longer than 2048 bytes is cut to fit, because
					// DatagramChannel.receive discards what does not fit.
					ByteBuffer buf = ByteBuffer.allocate(2048);

					channel.receive(buf);

					buf.flip();

					this.handleResponse(buf);

					// Clearing the selected keys lets the next select() report the channel again.
					selector.selectedKeys().clear();
				}
				else {
					Log.e(TAG, "config ack timeout");
				}
			}
		}
		catch (Exception e) {
			Log.e(TAG, "Failed to execute config broadcast", e);
		}
		finally {
			if (selector != null) {
				try {
					selector.close();
				}
				catch (Throwable e) {
				}
			}

			if (channel != null) {
				try {
					channel.close();
				}
				catch (Throwable e) {
				}
			}
		}
	}

	//点对点发送
	public void setPoint2PointSocketAddress(String ip) {
		// The sender picks this up on its next cycle; the static field is shared by all instances.
		mDiscoverPoint2Point = new InetSocketAddress(ip, FOCUS_MANAGEMENT_PORT);
	}

	public void start() {
		this.commandQueue.add(new Command(CommandType.START));
	}

	/**
	 * Applies after any earlier queued START. The config is compressed and signed once, then
	 * resent to broadcast every 5 s.
	 */
	public void startBroadcastConfig(ClientConfig config) {
		this.commandQueue.add(new Command(CommandType.START_BROADCAST_CONFIG, null, config));
	}

	/**
	 * The unicast target is cleared right away, while the channel and threads close later on the
	 * command thread.
	 */
	public void stop() {
		mDiscoverPoint2Point = null;
		this.commandQueue.add(new Command(CommandType.STOP));
	}

	public void stopBroadcastConfig() {
		this.commandQueue.add(new Command(CommandType.STOP_BROADCAST_CONFIG));
	}

	/**
	 * Owns one thread that waits on the shared channel for replies and parses each one.
	 */
	private static class UdpReceiver implements Runnable {

		private boolean running;

		private final DatagramChannel channel;

		private final Thread thread;

		UdpReceiver(DatagramChannel channel) {
			super();

			this.channel = channel;
			this.thread = new Thread(this);
			this.thread.start();
		}

		void stop() {
			try {
				this.running = false;
				this.thread.interrupt();
				this.thread.join();
			}
			catch (Exception e) {
				Log.e(TAG, "Failed to stop UDP discover receiver", e);
			}
		}

		@Override
		public void run() {
			this.running = true;
			ByteBuffer buf = ByteBuffer.allocate(4096);
			try {
				Selector selector = Selector.open();

				try {
					this.channel.register(selector, SelectionKey.OP_READ);

					while (this.running) {

						Log.d(TAG, "receiving UDP response ...");
						// Waits at most 5 s, so the running flag is rechecked even when nothing
						// arrives.
						if (selector.select(5000) > 0) {
							buf.clear();

							SocketAddress address = this.channel.receive(buf);

							Log.d(TAG, "received address: " + address + " --> data length: " + buf.position());

							// position is the number of bytes received, and an empty datagram is
							// skipped; flip() then limits reading to those bytes.
							if (buf.position() > 0) {
								buf.flip();

								Log.d(TAG, "received UDP response");

								handleResponse(buf);
							}
						}
						else {
							Log.d(TAG, "received timeout");
						}

						// Without clearing, the same key would stay selected and later select()
						// calls would not count it again.
						selector.selectedKeys().clear();
					}
				}
				finally {
					if (selector != null) {
						try {
							selector.close();
						}
						catch (Throwable e) {
						}
					}
				}
			}
			catch (IOException e1) {

			}
			catch (Exception e) {
				// Either way the thread ends here and the receiver is not restarted.
				Log.w(TAG, "Failed to receive UDP discover response", e);
			}

			Log.i(TAG, "UDP discover receiver exited");
		}
	}

	/**
	 * Sends one packet every 5 s on the shared channel until stopped. The packet type depends on
	 * config, which the command thread sets or clears.
	 */
	private static class UdpSender implements Runnable {

		private volatile boolean running;

		private final UdpDiscover owner;

		private final DatagramChannel channel;

		private final Thread thread;

		/**
		 * Signed config packet, written by the command thread and read by this thread each cycle;
		 * null means discover packets are sent instead.
		 */
		private byte[] config = null;

		UdpSender(UdpDiscover owner) {

			super();

			this.owner = owner;
			// Takes the owner's current channel, so the sender must be created after startDiscover
			// opens it.
			this.channel = this.owner.channel;
			this.running = true;
			this.thread = new Thread(this);
			this.thread.start();
		}

		void stop() {
			try {
				this.running = false;
				this.thread.interrupt();
				this.thread.join();
			}
			catch (Exception e) {
				Log.e(TAG, "Failed to stop UDP discover sender", e);
			}
		}

		@Override
		public void run() {
			// The discover packet is type byte 0x01 followed by the encoded certificate, built
			// once when the thread starts. With no certificate it is the single byte 0x01.
			byte[] certificate = this.owner.getCertificate();
			if (certificate == null) {
				certificate = new byte[0];
			}
			int length = certificate.length + 1;
			byte[] data = new byte[length];
			data[0] = 0x01;
			System.arraycopy(certificate, 0, data, 1, certificate.length);

			while (this.running) {
				try {
					if (this.channel != null && this.channel.isOpen()) {

						if (this.config == null) {
							if (mDiscoverPoint2Point == null) {
								// Discover packets go to the unicast address when one is set,
								// otherwise to BROADCAST_ADDRESS.
								this.channel.send(ByteBuffer.wrap(data), BROADCAST_ADDRESS);
								Log.d(TAG, "Discover packet sent --> " + length +"    " + Arrays.toString(data));
							} else {
								this.channel.send(ByteBuffer.wrap(data), mDiscoverPoint2Point);
								Log.d(TAG, "点对点 packet sent --> " + length +"    " + Arrays.toString(data));
							}
						}
						else {
							this.channel.send(ByteBuffer.wrap(this.config), BROADCAST_ADDRESS);
							Log.d(TAG, "SetConfig packet sent");
						}
					}
				}
				catch (Exception e) {
					Log.w(TAG, "Failed to send UDP discover packet", e);
				}

				try {
					// The pause also follows a failed send. stop() interrupts this sleep, and the
					// loop then ends on the volatile running flag.
					Thread.sleep(5000);
				}
				catch (InterruptedException e) {
				}
			}

			Log.i(TAG, "UDP discover sender exited");
		}
	}

	/**
	 * Little-endian, least significant byte first. For 300 (0x12C) it gives {0x2C, 0x01, 0x00,
	 * 0x00}.
	 */
	public byte[] intToByteArray(int value) {
		byte[] result = new byte[4];

		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (value >> (8 * i));
		}
		return result;
	}

	/**
	 * Layout is the device type byte, a 4-byte little-endian total length, the signature, the
	 * session id bytes, a 0 terminator, then the gzipped JSON. For a 256-byte signature, session
	 * id "ab" and 100 JSON bytes, the length is 256 + 4 + 1 + 2 + 1 + 100 = 364, which is the
	 * whole packet.
	 */
	private byte[] buildSessionPacket(Object content, byte deviceType, String sessionId) throws IOException {
		ByteArrayOutputStream byteBuf = new ByteArrayOutputStream(1024);
		GZIPOutputStream out = new GZIPOutputStream(byteBuf);
		JsonUtils.writeValue(content, out);
		out.close();

		byte[] json = byteBuf.toByteArray();
		int payLoadSize = sessionId.getBytes().length + 1 + json.length;
		byte[] payLoad = new byte[payLoadSize];

		System.arraycopy(sessionId.getBytes(), 0, payLoad, 0, sessionId.getBytes().length);
		int offset = sessionId.getBytes().length;
		payLoad[offset] = 0;
		offset++;
		System.arraycopy(json, 0, payLoad, offset, json.length);

		// The signature covers the session id, terminator and JSON, but not the type byte or the
		// length field.
		byte[] signature = this.sign(payLoad);

		//dataSize size for signature + size for packetSize + size for type byte + sessionId + \0 + payLoad(json)
		int dataSize = signature.length + 4 + 1 + sessionId.getBytes().length + 1 + json.length;

		byte[] dataSizeByte = intToByteArray(dataSize);
		byte[]  packet = new byte[dataSize];

		packet[0] = deviceType;
		System.arraycopy(dataSizeByte, 0, packet, 1, dataSizeByte.length);
		offset = 1 + dataSizeByte.length;
		System.arraycopy(signature, 0, packet, offset, signature.length);
		offset += signature.length;
		System.arraycopy(sessionId.getBytes(), 0, packet, offset, sessionId.getBytes().length);
		offset += sessionId.getBytes().length;
		packet[offset] = 0;
		offset++;
		System.arraycopy(json, 0, packet, offset, json.length);

		return packet;
	}

	/**
	 * Connects over TCP to FOCUS_MANAGEMENT_PORT + 2 with a 1 s timeout, writes one session
	 * packet, then reads until an ack parses to status "6". Each chunk returned by read() is
	 * parsed on its own as a complete ack. The 1 s read timeout ends the loop through the caught
	 * IOException.
	 */
	public void sendConfigTo(String serverIP, Object config, byte type, String sessionId) {
		BufferedInputStream inputStream = null;
		OutputStream outputStream = null;
		Socket socket = null;

		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(serverIP, FOCUS_MANAGEMENT_PORT+ 2), 1000);
			outputStream = socket.getOutputStream();
			inputStream = new BufferedInputStream(socket.getInputStream());

			//写入tcp流
			outputStream.write(buildSessionPacket(config, type, sessionId));
			outputStream.flush();

			//接收
			socket.setSoTimeout(1000);

			byte[] buf = new byte[2048];
			int len = 0;
			while((len = inputStream.read(buf)) != -1) {
				byte[] data = new byte[len];
				System.arraycopy(buf, 0, data, 0, len);
				ByteBuffer buffer = ByteBuffer.wrap(data);
				String code = parseAck(buffer);
				Log.d("AckDebug","code = "+code);
				// Only "6" ends the exchange. Other codes, including null from a failed parse,
				// keep reading until the timeout or until the server closes.
				if(Objects.equals(code, "6")){
					socket.close();
					break;
				}
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try{
				if (inputStream != null)
					inputStream.close();
				if (outputStream != null)
					outputStream.close();
				if (socket != null)
					socket.close();
			}catch (IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ack layout is one ignored byte, a status byte that must be 10, a 0-terminated session id
	 * that is skipped, then gzipped JSON for RenderSendAck, whose status string is returned. Any
	 * other status byte or any parse error gives null.
	 */
	private String parseAck(ByteBuffer buf) {
		String code;
		try {
			buf.get();
			int status = buf.get() & 0xff;
			if (status != 10) {
				return null;
			}
			ByteArrayOutputStream sIdBuf = new ByteArrayOutputStream();

			byte b;
			while ((b = buf.get()) != 0) {
				sIdBuf.write(b & 0xff);
			}

			InputStream dataIn = new InputStream() {

				@Override
				public int read() {
					return buf.remaining() > 0 ? buf.get() & 0xff : -1;
				}
			};

			GZIPInputStream in = new GZIPInputStream(dataIn);

			RenderSendAck resp = JsonUtils.readValue(in, RenderSendAck.class);
			Log.d("AckDebug", JsonUtils.writeValueAsString(resp));
			code = resp.getStatus();
		} catch (Exception e) {
			Log.e("AckDebug", "Failed to process response packet", e);
			return null;
		}
		return code;
	}


}
