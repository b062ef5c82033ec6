/*
 * Checks that with stb_type removed from the JAD, both the static size and the shown canvas match
 * the emulator's 640 by 525 screen.
 */
package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.valsaren.game.base.BaseCanvas;

class StartTest {

	@Test
	void canvasBecomesCurrentWithDefaultScreenSize() throws Exception {
		Emulator.start(null);
		assertEquals(640, BaseCanvas.width);
		assertEquals(525, BaseCanvas.height);
		assertEquals(640, Main.canvas.getWidth());
		assertEquals(525, Main.canvas.getHeight());
	}
}
