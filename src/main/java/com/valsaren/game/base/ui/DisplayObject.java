/*
 * Base for every drawable object here: it holds a rectangle, visibility, an active flag and a
 * parent link. The final paint(Graphics) works out where to draw by walking the parent links, then
 * hands the summed origin to the subclass's paint(g, offX, offY). Containers call paint(g) on
 * their children, so children land relative to their container without it passing offsets.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IDisplay;

import javax.microedition.lcdui.Graphics;

/*
 * DisplayObject
 * 可显示物件
 */
abstract class DisplayObject implements IDisplay{	
	
	//状态
	public     boolean visible = true;
	/**
	 * Counts only together with visible; see isActive.
	 */
	protected boolean active  = true;
	//引用
	public DisplayObject ref = null;
	//属性
	public int x;
	public int y;
	public int width;
	public int height;
	public int anchor = Graphics.BASELINE|Graphics.HCENTER;

	protected int offX = 0;
	protected int offY = 0;
		
	public DisplayObject(){
		x=0;y=0;width=0;height=0;
	}
	
	public DisplayObject(Rect pPostion){
		setPosition(pPostion);
	}
	
	public DisplayObject(Rect pPostion,boolean pVisible){
		this.visible = pVisible;
		setPosition(pPostion);
	}

	public boolean isVisible(){
		return visible;
	}
	
	public void setVisible(boolean pVisible){
		this.visible = pVisible;
	}

	public void setPosition(Rect rt){
		this.x=rt.x;
		this.y=rt.y;
		this.width=rt.dx;
		this.height=rt.dy;
	}
	

	public void setPosition(int px , int py) {
		setPosition(new Rect(px, py, width, height));
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth(){
		return width;
	}
	
	public int getHeight(){
		return height;
	}
	
	public Rect getPosition(){
		return new Rect(x,y,width,height);
	}
	

	public void setAnchor(int pAnchor){
		this.anchor = pAnchor;
	}
	
	public int getAnchor(){
		return this.anchor;
	}
	
	public void setRef(DisplayObject obj){
		ref = obj;
	}
	
	public boolean isActive(){
		// True only when the object is both active and visible, so hiding an object also stops its
		// update and key handling in the containers here.
		if((active))
			if(visible)
				return true;
		return false;
	}
	
	public void setActive(boolean active){
		this.active = active;
		// Reactivating forces the object visible, while deactivating leaves visibility as it was.
		if(active){
			visible = true;
		}
	}


	/**
	 * Sums the x of every ancestor, leaving out this object's own x; a parent at x 10 whose parent
	 * sits at x 30 gives 40.
	 */
	private int screenX() {
		DisplayObject tObj = ref;
		int nResult = 0;
		while(tObj!=null){
			nResult += tObj.x;
			tObj = tObj.ref;
		}
		return nResult;
	}
	
	private int screenY() {
		DisplayObject tObj = ref;
		int nResult = 0;
		while(tObj!=null){
			nResult += tObj.y;
			tObj = tObj.ref;
		}
		
		return nResult;
	}

	
	/**
	 * Paints the object offset by the summed positions of its parent chain.
	 * 
	 * @param g the Graphics object to be used for rendering the component
	 * 
	 * <p>unhandled exceptions are caught, reported, and ignored</p>
	 * */	
	public final void paint(Graphics g) {
		
		// Hidden objects are skipped before any offset work.
		if(!visible) return;
		
		try {
			if(ref!=null)
				this.paint(g, screenX(), screenY());
			else
				this.paint(g, 0, 0);		
		} catch (Exception e) {
			// Any exception from a subclass paint is printed and swallowed, so the caller's frame
			// carries on.
			System.out.print(this+"paint出错 ！！\n");	
		}
	}
	
	/*
	 * 可显示物件类继承此方法
	 */
	public abstract void paint(Graphics g,int offX,int offY);	

}
