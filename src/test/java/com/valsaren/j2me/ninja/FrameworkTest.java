package com.valsaren.j2me.ninja;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.valsaren.game.base.BaseMIDlet;
import com.valsaren.game.base.Csv;
import com.valsaren.game.base.CsvManager;
import com.valsaren.game.base.ImgManager;
import com.valsaren.game.base.Message;
import com.valsaren.game.base.MessagePacker;
import com.valsaren.game.base.Script;
import com.valsaren.game.base.interfacer.IMsgBox;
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
		Emulator.waitFor(() -> !Script.m_bMessageRunning);
		assertEquals(2, Script.getInstance().index());
		assertFalse(Script.mission[1]);
		canvas.keyPressed(-5);
		Emulator.waitFor(() -> Script.mission[1]);
		assertFalse(MsgBoxManager.getInstance().IsActive());
	}

	@Test
	@Order(2)
	void msgBoxTakesBackKeyAndCloses() throws Exception {
		int[] got = {-1};
		MsgBoxManager.getInstance().InitMsgBox((IMsgBox) (cmd, id, data) -> got[0] = cmd, MsgBoxManager.ALTER_OK_CANCEL, "t", "c", new String[] {"a", "b"}, 0);
		assertTrue(MsgBoxManager.getInstance().IsActive());
		canvas.keyPressed(-7);
		Emulator.waitFor(() -> got[0] == IMsgBox.MSGBOX_CMD_BACK);
		assertFalse(MsgBoxManager.getInstance().IsActive());
	}

	@Test
	@Order(3)
	void menuMovesWithConvertedKeysAndWraps() throws Exception {
		assertEquals(0, canvas.menu.index);
		canvas.keyPressed(-4);
		Emulator.waitFor(() -> canvas.menu.index == 1);
		canvas.keyPressed(-3);
		Emulator.waitFor(() -> canvas.menu.index == 0);
		canvas.keyPressed(-3);
		Emulator.waitFor(() -> canvas.menu.index == 4);
		canvas.keyPressed('3');
		Emulator.waitFor(() -> canvas.menu.index == 2);
	}

	@Test
	void csvRowsAndColumnsAndMissingFile() {
		Csv csv = CsvManager.getInstance().GetCsvByID(0);
		assertEquals(3, csv.GetRowCount());
		assertEquals("guard", csv.GetColumnStr(1, 1));
		assertEquals(80, csv.GetColumnInt(2, 2));
		Csv missing = new Csv();
		missing.readScript(99);
		assertEquals(0, missing.GetRowCount());
	}

	@Test
	void messagesComeOutInOrder() throws Exception {
		MessagePacker.getInstance().postMessage(Message.MSG_NET, (byte) 1, "first");
		MessagePacker.getInstance().postMessage(Message.MSG_NET, (byte) 2, "second");
		assertEquals("first", MessagePacker.getInstance().getMessage(Message.MSG_NET).body);
		assertEquals("second", MessagePacker.getInstance().getMessage(Message.MSG_NET).body);
	}

	@Test
	void resLoadsAndReleasesSceneAndRecolouredEnemy() {
		Res res = Res.getInstance();
		String enemy = res.enemyImgPath + "101.png";
		int[] px = {0xFF000000 | 13864606};
		ImgManager.imgPools.put(enemy, Image.createRGBImage(px, 1, 1, true));
		res.loadScene(0);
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
		assertTrue(BaseMIDlet.callServlet(url).startsWith("timeStmp:"));
		assertTrue(BaseMIDlet.postServlet(url, "spid=1").startsWith("timeStmp:"));
		assertEquals("", BaseMIDlet.callServlet("http://127.0.0.1:1/down"));
	}
}
