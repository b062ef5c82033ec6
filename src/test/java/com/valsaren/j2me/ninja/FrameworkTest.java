/*
 * Exercises the framework on the shared emulator and Main's canvas. Tests marked with @Order run
 * first, 1 to 4, and build on each other: test 1 closes the start box so tests 2 and 3 can use the
 * keys, and test 4 kills the script test 1 finished. The unmarked tests run after them and use
 * objects of their own or the loaded data. Keys go through canvas.keyPressed and take effect on
 * the game thread, so each effect is awaited with waitFor.
 */
package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.valsaren.game.base.BaseCanvas;
import com.valsaren.game.base.BaseConst;
import com.valsaren.game.base.BaseMIDlet;
import com.valsaren.game.base.Csv;
import com.valsaren.game.base.CsvManager;
import com.valsaren.game.base.ImgManager;
import com.valsaren.game.base.Message;
import com.valsaren.game.base.MessagePacker;
import com.valsaren.game.base.Rect;
import com.valsaren.game.base.Script;
import com.valsaren.game.base.ScriptManager;
import com.valsaren.game.base.lVector;
import com.valsaren.game.base.interfacer.IMsgBox;
import com.valsaren.game.base.ui.BackGround;
import com.valsaren.game.base.ui.Cursor;
import com.valsaren.game.base.ui.TextArea;
import com.valsaren.game.base.ui.TextStyle;
import com.valsaren.j2me.ninja.util.Control;
import com.valsaren.j2me.ninja.util.MsgBoxManager;
import com.valsaren.j2me.ninja.util.Res;

/** The framework parts as the start MIDlet joins them. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FrameworkTest {

	static Main.MainCanvas canvas;

	@BeforeAll
	static void start() throws Exception {
		Emulator.start(null);
		canvas = Main.canvas;
	}

	@Test
	@Order(1)
	void scriptPausesOnSayAndRunsToEndAfterTheStartBoxOk() throws Exception {
		// The script runs ahead until it waits for the start box; at that point its index is 2 and
		// mission[1] is still false.
		Emulator.waitFor(() -> !Script.m_bMessageRunning);
		assertEquals(2, Script.getInstance().index());
		assertFalse(Script.mission[1]);
		Thread thread = ScriptManager.getInstance().GetScriptByID(0).GetScriptThread();
		// Key -5 answers the start box, whose listener continues the script; mission[1] then gets
		// set, the box closes and the script thread ends within 2 s.
		canvas.keyPressed(-5);
		Emulator.waitFor(() -> Script.mission[1]);
		assertFalse(MsgBoxManager.getInstance().IsActive());
		thread.join(2000);
		assertFalse(thread.isAlive());
	}

	@Test
	@Order(2)
	void msgBoxTakesBackKeyAndCloses() throws Exception {
		List<Integer> got = new CopyOnWriteArrayList<>();
		// The lambda listener records each command; the start box was closed by test 1, so this
		// box takes the keys.
		MsgBoxManager.getInstance().InitMsgBox((IMsgBox) (cmd, id, data) -> got.add(cmd), MsgBoxManager.ALTER_OK_CANCEL, "t", "c", new String[] {"a", "b"}, 0);
		assertTrue(MsgBoxManager.getInstance().IsActive());
		// Key '2' gives command 5, key -7 then gives MSGBOX_CMD_BACK and closes the box, and the
		// list shows nothing else came through.
		canvas.keyPressed('2');
		Emulator.waitFor(() -> got.contains(5));
		canvas.keyPressed(-7);
		Emulator.waitFor(() -> got.contains(IMsgBox.MSGBOX_CMD_BACK));
		assertEquals(Arrays.asList(5, IMsgBox.MSGBOX_CMD_BACK), got);
		assertFalse(MsgBoxManager.getInstance().IsActive());
	}

	@Test
	@Order(3)
	void menuMovesWithConvertedKeysAndWraps() throws Exception {
		// With five buttons, -4 moves one forward and -3 one back, so going back from 0 wraps to
		// 4; '2' is KEY_NUM_1 + 1, the key of item 1, so it jumps there.
		assertEquals(0, canvas.menu.index);
		canvas.keyPressed(-4);
		Emulator.waitFor(() -> canvas.menu.index == 1);
		canvas.keyPressed(-3);
		Emulator.waitFor(() -> canvas.menu.index == 0);
		canvas.keyPressed(-3);
		Emulator.waitFor(() -> canvas.menu.index == 4);
		canvas.keyPressed('2');
		Emulator.waitFor(() -> canvas.menu.index == 1);
	}

	@Test
	@Order(4)
	void aKilledScriptLetsASecondOneBeAddedWithoutItsFile() {
		// The new script, added after the first is killed, gets ID 1 and has an empty vector,
		// since no file is read for it.
		ScriptManager.getInstance().GetScriptByID(0).Kill();
		assertTrue(ScriptManager.getInstance().AddScript(new Script()));
		assertEquals(0, ScriptManager.getInstance().GetScriptByID(1).GetVectorSize());
	}

	/**
	 * Exposes the protected key type; this canvas is never shown and has no thread, so a stored
	 * type stays until read.
	 */
	static class Keys extends BaseCanvas {
		int type() {
			return nKeyType;
		}
	}

	@Test
	void keyEventsKeepTheirType() {
		Keys keys = new Keys();
		// keyRepeated must store its own type, not that of a press.
		keys.keyPressed('5');
		assertEquals(BaseConst.KEY_TYPE_PRESSED, keys.type());
		keys.keyRepeated('5');
		assertEquals(BaseConst.KEY_TYPE_REPEATED, keys.type());
	}

	@Test
	void csvRowsAndColumnsAndMissingFile() {
		Csv csv = CsvManager.getInstance().GetCsvByID(0);
		// Three rows, with columns read both as text and as a number; a CSV read with an ID that
		// has no file has zero rows.
		assertEquals(3, csv.GetRowCount());
		assertEquals("guard", csv.GetColumnStr(1, 1));
		assertEquals(80, csv.GetColumnInt(2, 2));
		Csv missing = new Csv();
		missing.readScript(99);
		assertEquals(0, missing.GetRowCount());
	}

	@Test
	void messagesComeOutInOrderAndATakenOneWakesTheBlockedProducer() throws Exception {
		// Posts 11 messages; the producer blocks before the last is in, and taking m0 lets it
		// finish, after which m1 to m10 come out in order.
		Thread producer = new Thread(() -> {
			for (int i = 0; i <= 10; i++)
				MessagePacker.getInstance().postMessage(Message.MSG_NET, (byte) i, "m" + i);
		});
		producer.start();
		Emulator.waitFor(() -> producer.getState() == Thread.State.WAITING);
		assertEquals("m0", MessagePacker.getInstance().getMessage(Message.MSG_NET).body);
		producer.join(2000);
		assertFalse(producer.isAlive());
		for (int i = 1; i <= 10; i++)
			assertEquals("m" + i, MessagePacker.getInstance().getMessage(Message.MSG_NET).body);
	}

	@Test
	void vectorSearchPassesNullElements() {
		lVector v = new lVector();
		// A null element must neither stop the search for a later element nor keep null from being
		// found.
		v.addElement(null);
		v.addElement("a");
		assertEquals(1, v.indexOf("a"));
		assertEquals(0, v.indexOf(null));
	}

	/**
	 * Reads one pixel with its alpha masked off.
	 */
	static int rgb(Image img, int x, int y) {
		int[] px = new int[1];
		img.getRGB(px, 0, 1, x, y, 1, 1);
		return px[0] & 0xFFFFFF;
	}

	@Test
	void widgetsDrawWhereTheyAreTold() {
		Image screen = Image.createImage(200, 100);
		Graphics g = screen.getGraphics();
		// A missing resource path and a null image must both paint without throwing.
		new BackGround(0, 0, 10, 10, "/none.png").paint(g, 0, 0);
		new BackGround(0, 0, 10, 10, (Image) null).paint(g, 0, 0);
		Image dots = Image.createRGBImage(new int[] {0xFFFF0000, 0xFF0000FF}, 2, 1, false);
		// The 2x1 image is centred on the middle of the 100x20 rect, (50, 10): its left edge goes
		// to 50 - 1 = 49 and its top to 10, so (49, 10) is the red pixel.
		new Cursor(new Rect(0, 0, 100, 20), dots, 0, 0, Graphics.HCENTER | Graphics.VCENTER).paint(g, 0, 0);
		assertEquals(0xFF0000, rgb(screen, 49, 10));
		// Only the second, blue source pixel is copied, to (150, 50).
		Control.getInstance().drawRegion2(g, dots, 1, 0, 1, 1, 150, 50);
		assertEquals(0x0000FF, rgb(screen, 150, 50));
		TextStyle style = new TextStyle();
		style.setTextColor(0);
		// One pixel narrower than "ab", so the text cannot fit on one line; black ink below the
		// first line's height plus 5 shows that it wrapped.
		int width = style.font.charWidth('a') + style.font.charWidth('b') - 1, ink = 0;
		new TextArea(new Rect(0, 0, width, 40), "ab", style).paint(g, 60, 30);
		for (int x = 60; x < 60 + width; x++)
			for (int y = 30 + style.font.getHeight() + 5; y < 70; y++)
				ink += rgb(screen, x, y) == 0 ? 1 : 0;
		assertTrue(ink > 0);
	}

	@Test
	void resLoadsAndReleasesSceneAndRecolouredEnemy() {
		Res res = Res.getInstance();
		String enemy = res.enemyImgPath + "101.png";
		int[] px = {0xFF000000 | 13864606};
		// The pool is filled under the enemy path beforehand, so loading that enemy uses this
		// one-pixel image.
		ImgManager.imgPools.put(enemy, Image.createRGBImage(px, 1, 1, true));
		res.loadScene(0);
		// After loading, the enemy image's pixel has a new colour with full alpha, which shows it
		// passed through the recolouring; releasing both resource sets removes their entries from
		// the pool.
		res.loadAnimRes((byte) 11, 101, 104);
		assertNotNull(res.getSceneImg(Res.ID_RES_IMG_SCENE_BACKGROUND));
		assertTrue(ImgManager.imgPools.containsKey(res.sceneImgPath + "bg_01.jpg"));
		assertNotNull(res.getEnemyAnim((byte) 1));
		res.getEnemyImg(1).getRGB(px, 0, 1, 0, 0, 1, 1);
		assertNotEquals(13864606, px[0] & 0xFFFFFF);
		assertEquals(0xFF000000, px[0] & 0xFF000000);
		res.releaseSceneRes();
		res.releaseAnimRes((byte) 11);
		assertFalse(ImgManager.imgPools.containsKey(res.sceneImgPath + "bg_01.jpg"));
		assertFalse(ImgManager.imgPools.containsKey(enemy));
	}

	@Test
	void servletHelpersReturnBodyOrEmptyWhenDown() throws Exception {
		String url = "http://127.0.0.1:" + Emulator.stub.getPort() + "/SaveGameInfo/getCode.jsp?spid=1";
		// GET and POST both return the stub's body; an unreachable port gives an empty string; a
		// body sent in two parts comes back whole; a text reply read as an image gives null.
		assertTrue(BaseMIDlet.callServlet(url).startsWith("timeStmp:"));
		assertTrue(BaseMIDlet.postServlet(url, "spid=1").startsWith("timeStmp:"));
		assertEquals("", BaseMIDlet.callServlet("http://127.0.0.1:1/down"));
		assertEquals("timeStmp:1<BR>", BaseMIDlet.callServlet("http://127.0.0.1:" + Emulator.splitServer("timeStmp:1<BR>".getBytes("UTF-8"))));
		assertNull(ImgManager.getImageFromURL(url));
	}
}
