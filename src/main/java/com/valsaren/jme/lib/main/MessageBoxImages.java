/*
 * Singleton that holds the dialog artwork and draws it. On first use, loadImages reads eight PNGs
 * from the jar, and setImages can later replace the six box and button images. drawBox builds a
 * frame of any size from a corner, two edge tiles and a centre tile mirrored into four quadrants.
 * drawButton and drawTopBar each place a single image, and the top bar is chosen from
 * CommonMain.payType.
 */
package com.valsaren.jme.lib.main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 对话框几何图片
 *
 */
public final class MessageBoxImages {
	private static MessageBoxImages instance = null;
	private String resourcePath = "/com/valsaren/jme/lib/image/";
	private Image cornerUl = null;
	private Image cornerUp = null;
	private Image cornerLt = null;
	private Image centerCc = null;
	private Image buttonSelected = null;
	private Image buttonUnselected = null;
	private Image topBar1 = null, topBar0 = null;

	private MessageBoxImages() {
		// loadImages runs only for the first object created.
		if (instance == null) {
			instance = this;
			loadImages();
		}
	}

	public static MessageBoxImages getInstance() {
		if (instance == null) {
			instance = new MessageBoxImages();
		}
		return instance;
	}

	private boolean loadImages() {
		// A failure stops loading at that image and returns false, so the images after it stay
		// null.
		try {
			cornerUl = Image.createImage(resourcePath + "message_ul.png");
			cornerUp = Image.createImage(resourcePath + "message_up.png");
			cornerLt = Image.createImage(resourcePath + "message_lt.png");
			centerCc = Image.createImage(resourcePath + "message_cc.png");
			buttonSelected = Image.createImage(resourcePath + "message_button_selected.png");
			buttonUnselected = Image.createImage(resourcePath + "message_button_unselect.png");
			topBar1 = Image.createImage(resourcePath + "fTop1.png");
			topBar0 = Image.createImage(resourcePath + "fTop0.png");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Needs at least six images, in the order cornerUl, cornerUp, cornerLt, centerCc,
	 * buttonSelected, buttonUnselected. Extra entries are ignored, and both top bars are left as
	 * they were.
	 */
	public final void setImages(Image[] imgs) {
		if (imgs == null || 
				imgs.length < 6) {
			System.out.println("error : resources invalid");
			return;
		}

		cornerUl = imgs[0];
		cornerUp = imgs[1];
		cornerLt = imgs[2];
		centerCc = imgs[3];
		buttonSelected = imgs[4];
		buttonUnselected = imgs[5];

	}

	public final void drawButton(Graphics g, String text, int x, int y, 
			boolean selected, int fontColour) {
		int textWidth = g.getFont().stringWidth(text);
		int textHeight = g.getFont().getHeight();
		// The text is centred using the selected image's size in both states. For example, w 100
		// and textWidth 40 put the text 30 pixels in from x.
		int w = buttonSelected.getWidth();
		int h = buttonSelected.getHeight();
		if (selected) {
			g.drawImage(buttonSelected, x, y, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(buttonUnselected, x, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setColor(fontColour);
		g.drawString(text, x + (w - textWidth) / 2, y + (h - textHeight) / 2, Graphics.TOP | Graphics.LEFT);
	}

	public final void drawTopBar(Graphics g, int x, int y) {
		// The two checks are independent. A payType containing both "2" and "3" draws topBar1 and
		// then topBar0 at the same spot, so topBar0 ends up on top.
		if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_BILL) > -1) {
			g.drawImage(topBar1, x, y, Graphics.TOP | Graphics.LEFT);
		}
		if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_SCORE_TELECOM) > -1) {
			g.drawImage(topBar0, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public final void drawBox(Graphics g, int x, int y, int w, int h) {
		if (cornerUl == null || cornerUp == null || cornerLt == null || centerCc == null)
			return;
		int tileW = centerCc.getWidth();
		int tileH = centerCc.getHeight();

		// Only prints a warning; drawing continues.
		if (w < (tileW << 1) || h < (tileH << 1)) {
            System.out.println("drawer : drawBox w or h too small!");
		}

		// edges and center are mirrored into all four quadrants
		for(int dx = 0; dx < w / 2 + tileW; dx += tileH){
			for(int dy = 0; dy < h / 2 + tileH; dy += tileW){
				if(dx == 0 && dy == 0){
					continue;
				}
				if(dx == 0){
					g.drawRegion(cornerLt, 0, 0, tileW, tileH, Sprite.TRANS_NONE, x + dx, y + dy, Graphics.TOP | Graphics.LEFT);
					g.drawRegion(cornerLt, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR, x + w - dx, y + dy, Graphics.TOP | Graphics.RIGHT);
					g.drawRegion(cornerLt, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR, x + w - dx, y + h - dy, Graphics.BOTTOM | Graphics.RIGHT);
					g.drawRegion(cornerLt, 0, 0, tileW, tileH, Sprite.TRANS_NONE, x + dx, y + h - dy, Graphics.BOTTOM | Graphics.LEFT);
				}
				else if(dy == 0){
					g.drawRegion(cornerUp, 0, 0, tileW, tileH, Sprite.TRANS_NONE, x + dx, y + dy, Graphics.TOP | Graphics.LEFT);
					g.drawRegion(cornerUp, 0, 0, tileW, tileH, Sprite.TRANS_NONE, x + w - dx, y + dy, Graphics.TOP | Graphics.RIGHT);
					g.drawRegion(cornerUp, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR_ROT180, x + w - dx, y + h - dy, Graphics.BOTTOM | Graphics.RIGHT);
					g.drawRegion(cornerUp, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR_ROT180, x + dx, y + h - dy, Graphics.BOTTOM | Graphics.LEFT);
				}
				else{
					g.drawImage(centerCc, x + dx, y + dy, Graphics.TOP | Graphics.LEFT);
					g.drawImage(centerCc, x + w - dx, y + dy, Graphics.TOP | Graphics.RIGHT);
					g.drawImage(centerCc, x + w - dx, y + h - dy, Graphics.BOTTOM | Graphics.RIGHT);
					g.drawImage(centerCc, x + dx, y + h - dy, Graphics.BOTTOM | Graphics.LEFT);
				}
			}
		}

		// Corners are drawn last so they cover the edge tiles.
		g.drawRegion(cornerUl, 0, 0, tileW, tileH, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(cornerUl, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR, x + w, y, Graphics.TOP | Graphics.RIGHT);
		g.drawRegion(cornerUl, 0, 0, tileW, tileH, Sprite.TRANS_ROT180, x + w, y + h, Graphics.BOTTOM | Graphics.RIGHT);
		g.drawRegion(cornerUl, 0, 0, tileW, tileH, Sprite.TRANS_MIRROR_ROT180, x, y + h, Graphics.BOTTOM | Graphics.LEFT);
	}

	public final int getButtonWidth() {
		// Returns 0 when no button image is loaded.
		return buttonSelected == null ? 0 : buttonSelected.getWidth();
	}

	public final int getButtonHeight() {
		return buttonSelected == null ? 0 : buttonSelected.getHeight();
	}

}
