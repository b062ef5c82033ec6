/*
 * Draws a cursor image, either whole or as a clipped region, at coordinates precomputed by
 * setOffset from the position Rect, the anchor and the correction offsets. setImage, setAnchor and
 * setPosition(Rect) each rerun setOffset, so the draw point and clip size stay in step with the
 * latest change. update moves the cursor back and forth diagonally by 2 pixels.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IUpdate;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Cursor extends DisplayObject implements IUpdate{
    
	protected Image img;
	protected int imgX;
	protected int imgY;
	
	protected int iW=0;
	protected int iH=0;

	/**
	 * When true, paint uses drawImage; when false, it uses drawRegion with imgX, imgY, iW and iH.
	 */
	protected boolean bWhole=true;
	
	/**
	 * Draw coordinates computed by setOffset; paint adds its pX and pY arguments to them.
	 */
	private int offX;
	private int offY;
	
	//用于修正偏移位置
	private int nOffX;
	private int nOffY;
	
	/**
	 * nDir selects the move direction (0 or 1); nCount counts steps taken in that direction.
	 */
	private int nDir;			//方向
	private int nCount;			//计数器
	
	//适用于：anchor的位置就是image的拾取中点位置，且拾取中点需要anchor位移，
	public Cursor(Image pImgBg){
		init(new Rect(0,0,0,0),pImgBg,0,0,0,0,(Graphics.TOP|Graphics.LEFT));
	}
	
	public Cursor(int px,int py,Image pImask){
		init(new Rect(px,py,0,0),pImask,0,0,0,0,(Graphics.TOP|Graphics.LEFT)); //一样大，可以直接贴图， 但要看一下anchor是否对齐
	}
	
	public Cursor(Rect pPostion,Image pImgBg){
		init(pPostion,pImgBg,0,0,0,0,(Graphics.TOP|Graphics.LEFT));
	}
	
	public Cursor(Rect pPostion,Image pImgBg, int imgX, int imgY){
		init(pPostion,pImgBg,imgX,imgY,0,0,(Graphics.TOP|Graphics.LEFT));
	}
	
	public Cursor(Rect pPostion,Image pImgBg, int imgX, int imgY , int pAnchor){
		init(pPostion,pImgBg,imgX,imgY,0,0,pAnchor);
	}
	
	//因为机器显示的不准  修正用
	public Cursor(Rect pPostion,Image pImgBg, int imgX, int imgY, int nOffX, int nOffY){
		init(pPostion,pImgBg,imgX,imgY,nOffX,nOffY,(Graphics.TOP|Graphics.LEFT));
	}
	

	protected void init(Rect pPosition,Image pImgBg,int imgX, int imgY,int nOffX, int nOffY,int pAnchor){
		img=pImgBg;
		this.imgX=imgX;
		this.imgY=imgY;
		this.nOffX = nOffX;
		this.nOffY = nOffY;
		anchor=pAnchor;
		
		//未给出宽高时使用图片大小
		if((pPosition.dx!=0 && pPosition.dy != 0) ||  img==null)
		{
			super.setPosition(pPosition);
		}else{
			super.setPosition(new Rect(pPosition.x, pPosition.y, img.getWidth(), img.getHeight()));
		}
		setOffset();
	}
	
	public void setImage(Image img, int startX, int startY){
		this.img = img;
		this.imgX = startX;
		this.imgY = startY;
		setOffset();
	}
	
	public void setAnchor(int pAnchor){
		super.setAnchor(pAnchor);
		setOffset();
	}
	
	public void setPosition(Rect rt){
		super.setPosition(rt);
		setOffset();
	}
    
	
	public void paint(Graphics g, int pX, int pY){
		
		if (img == null)
			return;

		if(bWhole)
			g.drawImage(img, offX+pX, offY+pY, this.getAnchor());
		else
			g.drawRegion(img, imgX, imgY, iW, iH, Sprite.TRANS_NONE, offX+pX, offY+pY, this.getAnchor());
	}


	protected void setOffset(){

		bWhole=true;
		if(img!=null)
		{
			iW=img.getWidth();
			iH=img.getHeight();
		}
			
		// A region is needed when the source origin is not 0,0 or the image is larger than the
		// box; e.g. a 40-pixel image in a 24-pixel box gives iW 24.
		if(imgX!=0 || imgY!=0)	bWhole=false;
		
		if(iW>width)
		{
			iW=width;
			bWhole=false;
		}
		if(iH>height)
		{
			iH=height;
			bWhole=false;
		}
		
		// The anchor bits give an offset inside the box, floored at zero; position and correction
		// are then added.
		offX = 0;
		offY = 0;
		
		//X轴
		if((anchor&Graphics.RIGHT)>0){offX = this.width;}
		else if((anchor&Graphics.LEFT)>0){offX = 0;}
		else { offX = ( this.width) >> 1; }
		if(offX<0)	offX = 0;
		
        //Y轴
		if((anchor&Graphics.BOTTOM)>0){offY = (this.height)>>1;}
		else if((anchor&Graphics.TOP)>0){offY = 0;}
		else { offY = ( this.height) >> 1; }
		if(offY<0)	offY = 0;

		
		//最后的位置，显示位置
		offX += x+nOffX;
		offY += y+nOffY;
		
	}

	
	public void update(){
		
		// A four-call cycle: move +2,+2, pause and switch, move -2,-2, pause and switch back, so
		// the cursor returns to its start.
		switch (nDir) {
		case 0:
			if (nCount < 1){
				nCount++;
				this.setPosition(x + 2, y + 2);
			}
			else{
				nCount = 0;
				nDir = 1;
			}
			break;

		case 1:
			if (nCount < 1){
				nCount++;
				this.setPosition(x - 2, y - 2);
			}
			else{
				nCount = 0;
				nDir = 0;
			}
			break;
			
		default:
			break;
		}
	}
	

}
