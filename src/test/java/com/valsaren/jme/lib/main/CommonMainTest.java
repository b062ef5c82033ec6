/*
 * Drives CommonMain against the shared GameServerStub, which keeps saves, coins, marks, favourites
 * and limit passwords for as long as the JVM runs. Each request reports through the listener
 * installed in start, which queues its phase and flag, and flag waits for the next result of a
 * given phase. Tests that call the same servlet twice rely on the stub remembering the first call.
 */
package com.valsaren.jme.lib.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.valsaren.j2me.ninja.Emulator;

/** CommonMain as a game calls it, after the start MIDlet initialized it, against the stand-in. */
class CommonMainTest {

	static final LinkedBlockingQueue<int[]> results = new LinkedBlockingQueue<>();

	@BeforeAll
	static void start() throws Exception {
		Emulator.start(null);
		// Replaces Main as the listener, so from here on results go only to this queue.
		CommonMain.setCommonListener((phase, id, flag, code, obj) -> results.add(new int[] {phase, flag}));
	}

	static int flag(int phase) throws InterruptedException {
		// Results of other phases are taken and dropped; each poll waits up to 20 s, and a poll
		// that gets nothing in that time fails the test.
		for (int[] r; (r = results.poll(20, TimeUnit.SECONDS)) != null;)
			if (r[0] == phase) return r[1];
		throw new AssertionError("no result for phase " + phase);
	}

	@Test
	void initializeReadsTheJad() {
		assertEquals("player1", CommonMain.getIptvname());
		assertEquals("1", CommonMain.getGameid());
		assertEquals("127.0.0.1:" + Emulator.stub.getPort(), CommonMain.hostUrl);
	}

	@Test
	void savedDataLoadsBack() throws Exception {
		CommonMain.doDataSave(new String[] {"lvl3", "hp9", "x"});
		assertEquals(1, flag(4));
		// Clearing the local copy means the data checked below came back from the server.
		CommonMain.dataSave = null;
		CommonMain.doDataLoad();
		assertEquals(1, flag(5));
		assertEquals("lvl3|hp9|x", String.join("|", CommonMain.getDataSave()));
	}

	@Test
	void serverAnswersAfterDataItCannotDecode() throws Exception {
		// The stub cannot decode this data, so the save gets no answer and ends with flag 2; the
		// load after it still gets flag 1.
		CommonMain.doDataSave(new String[] {"100%", "a", "b"});
		assertEquals(2, flag(4));
		CommonMain.doDataLoad();
		assertEquals(1, flag(5));
	}

	@Test
	void repliesThatArriveInPartsAreReadWhole() throws Exception {
		String host = CommonMain.hostUrl;
		try {
			// Each reply comes in two halves 300 ms apart: a bare code, a code followed by text,
			// and the text reply of requestCode, whose non-ASCII code must be read as UTF-8.
			// hostUrl points at each one-shot server in turn and is restored in finally.
			CommonMain.hostUrl = "127.0.0.1:" + Emulator.splitServer(new byte[] {1, 0, 0, 0});
			CommonMain.doMarkSave("5");
			assertEquals(1, flag(2));
			CommonMain.hostUrl = "127.0.0.1:" + Emulator.splitServer("\1\0\0\0a|b|c".getBytes("UTF-8"));
			CommonMain.doDataLoad();
			assertEquals(1, flag(5));
			assertEquals("a|b|c", String.join("|", CommonMain.getDataSave()));
			CommonMain.hostUrl = "127.0.0.1:" + Emulator.splitServer("timeStmp:1<BR>Code:\u00fc<BR>".getBytes("UTF-8"));
			GameServerClient.getInstance().requestCode();
			Emulator.waitFor(() -> "\u00fc".equals(CommonMain.gameCode));
		} finally {
			CommonMain.hostUrl = host;
		}
	}

	@Test
	void coinsLoadBackAndToolsSpendThem() throws Exception {
		// Saving 50 and clearing the local count checks the reload; spending 20 reports phase 11,
		// then a coin reload in phase 7 brings 30; spending 99 of the 30 left fails with flag 2.
		CommonMain.doGameCoinSave(50);
		assertEquals(1, flag(6));
		CommonMain.coins = 0;
		CommonMain.doGameCoinLoad();
		assertEquals(1, flag(7));
		assertEquals(50, CommonMain.getCoins());
		CommonMain.doGameTool("7", "20");
		assertEquals(1, flag(11));
		assertEquals(1, flag(7));
		assertEquals(30, CommonMain.getCoins());
		CommonMain.doGameTool("7", "99");
		assertEquals(2, flag(11));
	}

	@Test
	void marksAndScore() throws Exception {
		// A mark of 0 is refused and 120 is kept and ranks first; the telecom score is the user's
		// best mark, 120.
		CommonMain.doMarkSave("0");
		assertEquals(2, flag(2));
		CommonMain.doMarkSave("120");
		assertEquals(1, flag(2));
		CommonMain.doMarkLoadList(CommonMain.MARK_TYPE_SINGLE, "10");
		assertEquals(1, flag(3));
		assertEquals("1", CommonMain.getRank());
		assertEquals("120", CommonMain.getMark());
		CommonMain.doUpdateScoreTelecom();
		assertEquals(1, flag(1));
		assertEquals(120, CommonMain.getScoreTelecom());
	}

	@Test
	void beginEndAndFavourite() throws Exception {
		CommonMain.doGameBegin();
		assertEquals(1, flag(8));
		CommonMain.doGameEnd();
		assertEquals(1, flag(9));
		CommonMain.doFavorite();
		assertEquals(1, flag(10));
		// A second favourite for the same game is a duplicate and gets flag 2.
		CommonMain.doFavorite();
		assertEquals(2, flag(10));
	}

	@Test
	void parentalLimitNeedsTheRightPassword() throws Exception {
		// Setting a limit before any password gets flag 2; the first password, set with an empty
		// old one, the check and the limit read all report as phase 11; the right password then
		// sets 200, and a wrong one fails with a 2 in the error text after its first character.
		CommonMain.doUpdateLimit("1234", "200");
		assertEquals(2, flag(12));
		CommonMain.doUpdatePassword("", "1234");
		assertEquals(1, flag(11));
		CommonMain.doCanUpdateLimit();
		assertEquals(1, flag(11));
		assertTrue(CommonMain.canUpdateLimit());
		CommonMain.doUpdateLimit("1234", "200");
		assertEquals(1, flag(12));
		CommonMain.doGetMonthLimit();
		assertEquals(1, flag(11));
		assertEquals(200, CommonMain.getMonthLimit());
		CommonMain.doUpdateLimit("9999", "300");
		assertEquals(2, flag(12));
		assertTrue(CommonMain.getErrorInfo().indexOf("2") > 0);
	}

	@Test
	void adsItemsParsedAndImageFetched() throws Exception {
		String url = "http://127.0.0.1:" + Emulator.stub.getPort() + "/resources/images/ui/start_menu/item_title.png";
		// Two items are parsed but only a1's image is loaded, so b2 stays without one; the stub
		// serves the class-path title image, 200 pixels wide.
		CommonMain.parseAdsItems("<ads_item><ads_biz_id><v>a1</v></ads_biz_id><ads_image_url><v>" + url + "</v></ads_image_url></ads_item>"
				+ "<ads_item><ads_biz_id><v>b2</v></ads_biz_id><ads_image_url><v>" + url + "</v></ads_image_url></ads_item>");
		CommonMain.loadAdsImage("a1");
		Emulator.waitFor(() -> CommonMain.getAdsImage("a1") != null);
		assertEquals(200, CommonMain.getAdsImage("a1").getWidth());
		assertNull(CommonMain.getAdsImage("b2"));
	}

	@Test
	void paymentDialogBuysUnpaid() throws Exception {
		// The bill payment shows a dialog in state 2; after keys -4 and -5 are pressed the stub
		// answers unpaid, so phase 0 ends with flag 2 and errorCode -13, and the dialog moves to
		// state 8.
		CommonMain.doPayment("p1", CommonMain.PAYMENT_TYPE_BILL);
		Emulator.waitFor(CommonMain::isMessageBoxShowing);
		PaymentCanvas canvas = (PaymentCanvas) javax.microedition.lcdui.Display.getDisplay(com.valsaren.game.base.BaseMIDlet.midlet).getCurrent();
		assertEquals(2, canvas.state);
		canvas.keyPressed(-4);
		canvas.keyPressed(-5);
		assertEquals(2, flag(0));
		assertEquals(-13, CommonMain.errorCode);
		Emulator.waitFor(() -> canvas.state == 8);
	}
}
