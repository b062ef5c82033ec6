/*
 * Wraps a string into lines that fit the area's inner width and draws them inside a clipped
 * rectangle, optionally moving them upward a fixed number of pixels on every paint call.
 * setContent splits the text into linesContent and then calls setOffset, which sets the border
 * insets and, for the two scrolling types, the y of the first line. paint draws every stored line
 * at startY plus its index times the line pitch, then lowers startY while the text has not yet
 * settled. Calling setScroll or setContent again restarts a scroll from its start position.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextArea extends DisplayObject{
	
	/**
	 * SCROLL_NONE keeps the text still; the other two set where the first line begins before it
	 * moves up: half the height, or one font height above the bottom.
	 */
	public static final int SCROLL_NONE = 0;
	public static final int SCROLL_FROM_MID = 1;
	public static final int SCROLL_FROM_BOTTOM = 2;
	protected TextStyle tStyle = new TextStyle();
	
	protected String content;
	
	protected Vector linesContent = new  Vector();
	protected int startLine; //显示的起始行
	/**
	 * Decreases by scrollSpeed on each paint while scrolling, so speed is in pixels per frame.
	 */
	protected int startY; //显示的起始y坐标
	protected int linesPerpage;//每页显示多少行；
	protected int lines = 0;//总共多少行；
	protected int scrollType = SCROLL_NONE;
	protected int scrollSpeed = 5;
	
	protected int frameCounter = 0;
	/**
	 * Line pitch is font height plus this; with a 16 px font it is 21.
	 */
	protected int lineSpace = 5;

	
	/**
	 * The content must be non-null, since setContent reads its length.
	 */
	public TextArea(Rect rt,String content) {
		x = rt.x;
		y = rt.y;
		width = rt.dx;
		height=rt.dy;
		tStyle = new TextStyle();
		setContent(content);
	}
	
	public TextArea(Rect rt,String content,TextStyle tStyle) {
		x = rt.x;
		y = rt.y;
		width = rt.dx;
		height=rt.dy;
		this.tStyle = tStyle;
		anchor = Graphics.TOP|Graphics.LEFT;
		setContent(content);
	}
	
	/**
	 * For SCROLL_NONE, setOffset leaves startY at its current value.
	 */
	public void setScroll(int type,int speed){
		this.scrollType = type;
		this.scrollSpeed = speed;
		
		setOffset();
	}
	public void setTextStyle(TextStyle ts){
		tStyle = ts;
	}
	/**
	 * Example with height 100 and font height 16: SCROLL_FROM_MID gives startY 50,
	 * SCROLL_FROM_BOTTOM gives 84.
	 */
	protected void setOffset(){
		offX = tStyle.borderWidth;
		offY = tStyle.borderHeight;
		if(scrollType == SCROLL_FROM_MID){
			startY = height/2;
		}else if(scrollType == SCROLL_FROM_BOTTOM){
			startY = height - tStyle.font.getHeight();
		}
	}

	public void setContent(String content) {
		linesContent.removeAllElements();
		// Example: height 100 with a 21 px pitch gives 4.
		linesPerpage = height/(tStyle.font.getHeight()+this.lineSpace);
		this.content = content;
		//超出自动换行；
		int tWidth = 0;
		int iPre = 0;
		System.out.println(content.length());
		// Widths accumulate per character; a '\n' closes the line without itself, and exceeding
		// the inner width closes it before the current character, which then starts the next line.
		// Example: inner width 30 and 8 px characters: at the fourth character the width is 32, so
		// three characters form a line.
		for(int i =0 ; i< content.length();i++){
			tWidth = tWidth + tStyle.font.charWidth(content.charAt(i));
			if(content.charAt(i) == '\n'){
				//遇到换行符，换行；
				linesContent.addElement(content.substring(iPre,i));
				System.out.println(content.substring(iPre,i)+tWidth);
				iPre = i+1;
				tWidth =0;
			}else if(tWidth > (width - tStyle.borderWidth*2)){
				linesContent.addElement(content.substring(iPre,i));
				System.out.println(content.substring(iPre,i)+(tWidth - tStyle.font.charWidth(content.charAt(i)))+"ha");
				iPre = i;
				tWidth = tStyle.font.charWidth(content.charAt(i));
				// The last character, moved to a line of its own, is stored there.
				if(i==content.length()-1){
					linesContent.addElement(content.substring(iPre));
				}
			}else{
				// Adds the remainder once the last character is reached without a break.
				if(i==content.length()-1){
					linesContent.addElement(content.substring(iPre));
				}
			}
		}
		startLine = 0;
		setOffset();
	}
	
	public void paint(Graphics g,int offX,int offY) {
		int clipX = g.getClipX(); 
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		// The caller's clip is saved above and restored at the end, so only this area is drawn
		// into.
		g.setClip(x + offX, y + offY, width, height);
		
		int nOldColor = g.getColor();
		Font oldFont = g.getFont();
		if (tStyle.bUseBgColor){
			g.setColor(tStyle.nBgColor);
			g.fillRoundRect(x + offX, y + offY, width, height, tStyle.borderWidth, tStyle.borderHeight);
		}

		g.setColor(tStyle.nTextColor);
		g.setFont(tStyle.font);
		
		int i;
		int lineHegiht = tStyle.font.getHeight()+this.lineSpace;
		for(i = 0;i<linesContent.size();i++){
			String tShown =(String) linesContent.elementAt(i);
			g.drawString(tShown,x + offX + this.offX, y + offY  + startY + this.offY + i*lineHegiht, anchor);
		}
		g.setFont(oldFont);
		g.setColor(nOldColor);
		// Scrolling continues while the top is below zero or the block's bottom lies past the
		// inner height. Example: three lines (63 px) in height 100 from startY 50 at speed 5 stop
		// at 0, where 0+63 no longer exceeds 100.
		if(this.scrollType != SCROLL_NONE && (this.startY >0 || (this.startY + linesContent.size()*lineHegiht >(height-tStyle.borderHeight*2)) )){
			this.startY -= scrollSpeed;
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}

	/**
	 * Afterwards paint and setContent cannot be used, since they read these fields.
	 */
	public void release() {
		this.linesContent.removeAllElements();
		linesContent = null;
		tStyle = null;
		content = null;
	}
}
