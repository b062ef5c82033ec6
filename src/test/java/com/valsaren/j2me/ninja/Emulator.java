/*
 * Sets up one shared test world per JVM: a GameServerStub on a free loopback port and the Main
 * MIDlet in headless MicroEmulator, fed a copy of game.jad with its port and stb_type rewritten.
 * start returns only once the canvas is shown, so tests may use Main.canvas and stub at once.
 * waitFor is the polling helper the tests use for work done on emulator threads, and splitServer
 * is a one-shot server whose reply arrives in two pieces.
 */
package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import com.valsaren.stubs.GameServerStub;

/** Starts the game-server stand-in and the MIDlet in MicroEmulator as the README does, once per test JVM. */
public final class Emulator {

	public static GameServerStub stub;

	/** stbType null leaves stb_type out of the JAD. */
	public static synchronized void start(String stbType) throws Exception {
		// Only the first start in a JVM does anything; its stbType holds for all later tests in
		// that JVM, whatever they pass.
		if (stub != null)
			return;
		stub = GameServerStub.start(0);
		// Every 18080 in the JAD becomes the stub's port; the stb_type line is dropped when
		// stbType is null, and is matched only if it reads exactly SBOX7200 followed by a newline.
		String jad = new String(Files.readAllBytes(Paths.get("game.jad")), StandardCharsets.UTF_8)
				.replace("18080", String.valueOf(stub.getPort()))
				.replace("stb_type: SBOX7200\n", stbType == null ? "" : "stb_type: " + stbType + "\n");
		Path file = Files.createTempFile("game", ".jad");
		Files.write(file, jad.getBytes(StandardCharsets.UTF_8));
		// The system class loader makes Main the same class the tests see, so the Main.canvas they
		// read is the one the MIDlet sets; the daemon thread does not keep the JVM alive after the
		// tests.
		Thread t = new Thread(() -> Headless.main(new String[] {"--resizableDevice", "640", "525", "--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", file.toString(), Main.class.getName()}));
		t.setDaemon(true);
		t.start();
		waitFor(() -> Main.canvas != null && Main.canvas.isShown());
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Checks every 20 ms for up to 20 s; on time-out fail throws, ending the test.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (condition.getAsBoolean())
				return;
		}
		fail("timed out");
	}

	/** Answers one request on loopback with 200 and body, sending the second half of the body after a pause, as a network may. */
	@SuppressWarnings("deprecation")
	public static int splitServer(byte[] body) throws IOException {
		// Port 0 picks a free port; a backlog of 1 is enough because only one request is answered.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			try (ServerSocket ss = server; Socket s = ss.accept()) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				int length = 0;
				// Headers are read up to the empty line, and the request body is drained before
				// answering; substring(15) skips the 15 characters of content-length:.
				for (String h; !(h = in.readLine()).isEmpty();)
					if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
				in.readFully(new byte[length]);
				OutputStream out = s.getOutputStream();
				out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
				// For a 14-byte body this sends 7 bytes, waits 300 ms, then sends the other 7; the
				// reader must loop to get all of it.
				out.write(body, 0, body.length / 2);
				out.flush();
				Thread.sleep(300);
				out.write(body, body.length / 2, body.length - body.length / 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		t.setDaemon(true);
		t.start();
		// The socket is bound already, so a client may connect before the thread reaches accept.
		return server.getLocalPort();
	}
}
