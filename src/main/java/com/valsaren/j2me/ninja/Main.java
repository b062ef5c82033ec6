/*
 * The start: a MIDlet that sets the framework going as a game does. startApp hands itself to the
 * server library (CommonMain) as its listener, loads the shared images through Res, loads script 1
 * and CSV 1 through their managers and prints their lines, then shows MainCanvas: the UIRes start
 * menu with its buttons and cursor, and a message box over it whose OK lets the script go on.
 */
package com.valsaren.j2me.ninja;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDletStateChangeException;

import com.valsaren.game.base.BaseCanvas;
import com.valsaren.game.base.BaseConst;
import com.valsaren.game.base.BaseMIDlet;
import com.valsaren.game.base.Csv;
import com.valsaren.game.base.CsvManager;
import com.valsaren.game.base.ImgManager;
import com.valsaren.game.base.Rect;
import com.valsaren.game.base.Script;
import com.valsaren.game.base.ScriptManager;
import com.valsaren.game.base.interfacer.IInput;
import com.valsaren.game.base.interfacer.IMenu;
import com.valsaren.game.base.interfacer.IMsgBox;
import com.valsaren.game.base.ui.Button;
import com.valsaren.game.base.ui.Cursor;
import com.valsaren.game.base.ui.ImageObject;
import com.valsaren.game.base.ui.Item;
import com.valsaren.game.base.ui.Menu;
import com.valsaren.game.res.UIRes;
import com.valsaren.j2me.ninja.util.Const;
import com.valsaren.j2me.ninja.util.MsgBoxManager;
import com.valsaren.j2me.ninja.util.Res;
import com.valsaren.jme.lib.main.CommonListener;
import com.valsaren.jme.lib.main.CommonMain;

/**
 * The MIDlet is also the CommonListener, so every server result the library reports arrives in
 * onCommonResult.
 */
public class Main extends BaseMIDlet implements CommonListener {

	/**
	 * Set once by startApp and never cleared; being non-null tells a later startApp that setup is
	 * done, and the tests poll it to know the canvas exists.
	 */
	public static MainCanvas canvas;

	protected void startApp() throws MIDletStateChangeException {
		super.startApp();
		// startApp runs again each time the MIDlet resumes; returning here keeps a resume from
		// re-initializing the server library, reloading resources and building a second canvas.
		if (canvas != null)
			return;
		CommonMain.initialize(this);
		CommonMain.setCommonListener(this);
		// The images must be in the pool before MainCanvas is built, since its constructor looks
		// every menu image up by name and calls getWidth on each button image, which fails on a
		// missing one.
		Res.getInstance().init();
		Res.getInstance().loadUIRes(Const.SCENE_MENU);
		// The script added here is fetched back as ID 0 on the next line and again in onMsgBox.
		ScriptManager.getInstance().AddScript(new Script());
		ScriptManager.getInstance().GetScriptByID(0).debug();
		CsvManager.getInstance().AddCsv(new Csv());
		// Fetched back as ID 0 in the same way; the loop prints each row through GetRowData.
		Csv csv = CsvManager.getInstance().GetCsvByID(0);
		for (int i = 0; i < csv.GetRowCount(); i++)
			System.out.println(csv.GetRowData(i));
		// Built last, after all resources are loaded; its constructor also starts the game thread,
		// so the loop runs from here on.
		canvas = new MainCanvas();
		Display.getDisplay(this).setCurrent(canvas);
	}

	/**
	 * Results are only logged; image_id and result_code are not printed.
	 */
	public void onCommonResult(int phase, String image_id, int requestFlag, int result_code, Object result_obj) {
		System.out.println("onCommonResult phase=" + phase + " flag=" + requestFlag + " result=" + result_obj);
	}

	/**
	 * Owns the start screen: the game thread passes each key to the message box or the menu,
	 * updates the menu and repaints, while paint draws both into the off-screen buffer.
	 */
	public static class MainCanvas extends BaseCanvas implements IMenu, IMsgBox {

		public Menu menu;

		MainCanvas() {
			setFullScreenMode(true);
			init();
			// osg draws into imgBuffer; paint fills that buffer and then copies it to the screen
			// with one drawImage.
			osg = imgBuffer.getGraphics();
			menu = new Menu(this, new Rect(0, 0, width, height),
					new ImageObject(new Rect(0, 0, width, height), ImgManager.getImageByName(UIRes.IMAGE_BACKGROUND, false)),
					new ImageObject(new Rect(0, 0, 0, 0), ImgManager.getImageByName(UIRes.IMAGE_TITLE, false)),
					new Cursor(ImgManager.getImageByName(UIRes.IMAGE_CURSOR, false)));
			String[] buttons = {UIRes.IMAGE_BTN1, UIRes.IMAGE_BTN2, UIRes.IMAGE_BTN3, UIRes.IMAGE_BTN4, UIRes.IMAGE_BTN5};
			for (int i = 0; i < buttons.length; i++) {
				Image img = ImgManager.getImageByName(buttons[i], false);
				// x centres half the image width: for a 640-wide screen and a 200-wide image, (640
				// - 100) / 2 = 270; y steps 70 from 120, giving 120, 190, 260, 330, 400; item i
				// takes key KEY_NUM_1 + i.
				menu.addItem(new Item(new Button(2, (width - img.getWidth() / 2) / 2, 120 + i * 70, img, null), IInput.KEY_NUM_1 + i, i));
			}
			// Starts with the first button chosen; the tests expect index 0 before any key.
			menu.setItemSelected(0);
			// The canvas is the box's listener, so its OK arrives in onMsgBox and lets script 0 go
			// on.
			MsgBoxManager.getInstance().InitMsgBox(this, MsgBoxManager.ALTER_OK, "Start", "Press OK to begin.", new String[]{"OK"}, 0);
			// Started only after the menu and message box exist, because run reaches both on its
			// first tick.
			thread = new Thread(this);
			thread.start();
		}

		public void run() {
			// One tick handles at most one key, then updates and repaints; serviceRepaints waits
			// for paint to finish, so logic never runs while a frame is drawn, and the 50 ms sleep
			// caps the loop near 20 ticks a second.
			while (bRun) {
				input();
				logic();
				repaint();
				serviceRepaints();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
			}
		}

		public void input() {
			// The type is copied before the clear below so it can still be passed on.
			int type = nKeyType;
			if (type == BaseConst.KEY_TYPE_NULL)
				return;
			// Taken before it is handled, so a key pressed meanwhile waits for the next tick.
			nKeyType = BaseConst.KEY_TYPE_NULL;
			// The message box gets the key first; the menu sees it only when OnEvent returns
			// false.
			if (!MsgBoxManager.getInstance().OnEvent(nKeyCode, type))
				menu.onKey(nKeyCode, type);
		}

		public void logic() {
			menu.update();
		}

		protected void paint(Graphics g) {
			// Menu first, then the box, so the box is drawn over the menu.
			menu.paint(osg);
			MsgBoxManager.getInstance().Paint(osg);
			g.drawImage(imgBuffer, 0, 0, Graphics.LEFT | Graphics.TOP);
		}

		public void onMenu(int ncmdcode, int index, Object pdata) {
			System.out.println("menu cmd=" + ncmdcode + " index=" + index);
		}

		/**
		 * Every command from a box whose listener is this canvas continues script 0; cmdcode and
		 * cmdid are not looked at.
		 */
		public void onMsgBox(int cmdcode, int cmdid, Object pdata) {
			ScriptManager.getInstance().GetScriptByID(0).Continue();
		}
	}
}
