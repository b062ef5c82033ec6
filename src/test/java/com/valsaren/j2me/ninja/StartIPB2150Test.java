/*
 * Checks that stb_type IPB2150 in the JAD gives a 560 by 420 canvas; this holds only if this class
 * is the first to start the emulator in its JVM.
 */
package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.valsaren.game.base.BaseCanvas;

class StartIPB2150Test {

	@Test
	void ipb2150GetsItsSmallerScreen() throws Exception {
		Emulator.start("IPB2150");
		assertEquals(560, BaseCanvas.width);
		assertEquals(420, BaseCanvas.height);
	}
}
