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
			g.drawImage(buttonSelected, x, y, 20);
		} else {
			g.drawImage(buttonUnselected, x, y, 20);
		}
		g.setColor(fontColour);
		g.drawString(text, x + (w - textWidth) / 2, y + (h - textHeight) / 2, 20);
	}

	public final void drawTopBar(Graphics g, int x, int y) {
		// The two checks are independent. A payType containing both "2" and "3" draws topBar1 and
		// then topBar0 at the same spot, so topBar0 ends up on top.
		if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_BILL) > -1) {
			g.drawImage(topBar1, x, y, 20);
		}
		if (CommonMain.payType.indexOf(CommonMain.PAYMENT_TYPE_SCORE_TELECOM) > -1) {
			g.drawImage(topBar0, x, y, 20);
		}
	}

	public final void drawBox(Graphics g, int x, int y, int w, int h) {
		Image ul = cornerUl;
		Image up = cornerUp;
		Image lt = cornerLt;
		Image cc = centerCc;
		
		if (ul == null || up == null || lt == null || cc == null)
			return;
		int tileW = cc.getWidth();
		int tileH = cc.getHeight();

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
					g.drawRegion(lt, 0, 0, tileW, tileH, 0, x + dx, y + dy, 20);
					g.drawRegion(lt, 0, 0, tileW, tileH, 2, x + w - dx, y + dy, 24);
					g.drawRegion(lt, 0, 0, tileW, tileH, 2, x + w - dx, y + h - dy, 40);
					g.drawRegion(lt, 0, 0, tileW, tileH, 0, x + dx, y + h - dy, 36);
				}
				else if(dy == 0){
					g.drawRegion(up, 0, 0, tileW, tileH, 0, x + dx, y + dy, 20);
					g.drawRegion(up, 0, 0, tileW, tileH, 0, x + w - dx, y + dy, 24);
					g.drawRegion(up, 0, 0, tileW, tileH, 1, x + w - dx, y + h - dy, 40);
					g.drawRegion(up, 0, 0, tileW, tileH, 1, x + dx, y + h - dy, 36);
				}
				else{
					g.drawImage(cc, x + dx, y + dy, 20);
					g.drawImage(cc, x + w - dx, y + dy, 24);
					g.drawImage(cc, x + w - dx, y + h - dy, 40);
					g.drawImage(cc, x + dx, y + h - dy, 36);
				}
			}
		}

		// Corners are drawn last so they cover the edge tiles; transform 3 is a 180-degree
		// rotation.
		g.drawRegion(ul, 0, 0, tileW, tileH, 0, x, y, 20);
		g.drawRegion(ul, 0, 0, tileW, tileH, 2, x + w, y, 24);
		g.drawRegion(ul, 0, 0, tileW, tileH, 3, x + w, y + h, 40);
		g.drawRegion(ul, 0, 0, tileW, tileH, 1, x, y + h, 36);
	}

	public final int getButtonWidth() {
		Image button = buttonSelected;
		// Returns 0 when no button image is loaded.
		return button == null ? 0 : button.getWidth();
	}

	public final int getButtonHeight() {
		Image button = buttonSelected;
		return button == null ? 0 : button.getHeight();
	}

}
