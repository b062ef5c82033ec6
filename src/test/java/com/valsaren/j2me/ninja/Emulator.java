package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.fail;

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
		if (stub != null)
			return;
		stub = GameServerStub.start(0);
		String jad = new String(Files.readAllBytes(Paths.get("game.jad")), StandardCharsets.UTF_8)
				.replace("18080", String.valueOf(stub.getPort()))
				.replace("stb_type: SBOX7200\n", stbType == null ? "" : "stb_type: " + stbType + "\n");
		Path file = Files.createTempFile("game", ".jad");
		Files.write(file, jad.getBytes(StandardCharsets.UTF_8));
		Thread t = new Thread(() -> Headless.main(new String[] {"--resizableDevice", "640", "525", "--rms", "memory", "--appclassloader", "system",
				"--propertiesjad", file.toString(), Main.class.getName()}));
		t.setDaemon(true);
		t.start();
		waitFor(() -> Main.canvas != null && Main.canvas.isShown());
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (condition.getAsBoolean())
				return;
		}
		fail("timed out");
	}
}
