/*
 * Static helpers shared by the game. Fixed-size integers are read from and written to byte arrays
 * with the lowest byte at the given index. Other helpers format the current time in a fixed GMT+8
 * zone, map key names to key codes, wrap text, tile images, and draw nine-piece frames. There is
 * also in-place grayscale conversion and image loading that runs garbage collection and retries
 * once after an Error. The only shared state is one static Random, used by ranint.
 */
package com.valsaren.game.base;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;



public class Util {
	/**
	 * 随机数发生器
	 */
	static Random random = new Random();

	
	/**
	 * Covers the full int range, negatives included, so callers must reduce it themselves.
	 */
	public static int ranint(){
		return random.nextInt();
	}
	
    /**
     * 使我们的进程暂停指定时间
     * @param t 需要暂停的毫秒数
     */
    public static void sleep(long t) {
        try {
            // Interruption or any other exception is swallowed, so the pause may end early with no
            // signal.
            Thread.sleep(t);
        } catch (Exception e) {}
    }

    /**
     * 获得系统当前时间的年份
     * @return String
     */
    public static String getYear() {
        // Uses a fixed GMT+8 zone regardless of the device setting.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        return new StringBuffer().append(c.get(Calendar.YEAR)).toString();
    }

    /**
     * 获得系统当前时间的月份
     * @return String
     */
    public static String getMonth() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.MONTH is zero-based, so 1 is added to give 1–12.
        return new StringBuffer().append(c.get(Calendar.MONTH) + 1).toString();
    }

    /**
     * 获得系统当前时间的日期
     * @return String
     */
    public static String getDay() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        return new StringBuffer().append(c.get(Calendar.DAY_OF_MONTH)).toString();
    }

    /**
     * 获得系统当前时间的日期、时分秒的拼凑拼串
     * @return String
     */
    public static String getDateTimeString() {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Fields are not zero-padded, so five minutes past the hour prints as 5.
        return new StringBuffer().append(c.get(Calendar.YEAR)).append("/").append(
                c.get(Calendar.MONTH) + 1).append("/").append(c.get(
                        Calendar.DAY_OF_MONTH)).append(" ").append(c.get(
                                Calendar.HOUR_OF_DAY)).
                                append(":").append(c.get(Calendar.MINUTE)).append(":").append(
                                        c.get(Calendar.SECOND)).toString();
    }

    /**
     * 将byte数组指定位置的int值(32位)转换成Boolean值
     * @param buf byte[]
     * @param index int
     * @return boolean
     */
    public static boolean makeBoolean(byte[] buf, int index) {
    	// Any nonzero 4-byte little-endian value counts as true.
    	int b = makeInt(buf,index);
    	return(b!=0);
    }
        
    /**
     * 将byte数组指定位置的指定长度的int值(8位)转换成byte值(java中byte的大小为1个byte)
     * @param buf byte[]
     * @param index int
     * @param len int
     * @return byte[]
     */
    public static byte[] makeByteArray(byte[] buf, int index, int len) {
        byte[] ret = new byte[len];
        for(int i=0;i<len;i++) {
        	// Masking to 0–255 and casting back to byte keeps the same bits, so this copies the
        	// range.
        	ret[i] = (byte) makeByte(buf[index+i]);
        }
        return ret;
    }

    /**
     * 将一个byte值(8位)转换成一个short值(0~255)
     * @param b byte
     * @return short
     */
    public static short makeByte(byte b) {
        // Adds 256 to negative bytes, so -1 becomes 255.
        int ret = 0;
        if (b < 0)
			ret = b + 256;
		else
			ret = b;
        return (short)ret;
    }

    /**
     * 将byte数组指定位置的int值(16位)转换成int值
     * @param buf byte[]
     * @param index int
     * @return int
     */
    public static int makeShort(byte[] buf, int index) {
        // Unsigned little-endian 16-bit read: bytes {0x34,0x12} give 0x1234, always within
        // 0–65535.
        int ret = 0;
        if (buf[index] < 0)
			ret = buf[index] + 256;
		else
			ret = buf[index];
        if (buf[index+1] < 0)
			ret += (buf[index+1] + 256)<<8;
		else
			ret += buf[index+1]<<8;
        return ret;
    }
    
    /**
     * 将byte数组指定位置的int值(16位)转换成short值(java中short的大小为2个byte)
     * @param buf byte[]
     * @param index int
     * @return short
     */
    public static short makeShort2(byte[] buf, int index) {
        // Same read, but the compound add narrows to short, so {0xFF,0xFF} gives 255 + (-256) =
        // -1.
        short ret = 0;
        if (buf[index] < 0)
			ret = (short) (buf[index] + 256);
		else
			ret = buf[index];
        if (buf[index+1] < 0)
			ret += (short) ((buf[index+1] + 256)<<8);
		else
			ret += (short) (buf[index+1]<<8);
        return ret;
    }
        
    /**
     * 将byte数组指定位置的指定长度的int值(32位)转换成int值(java中int的大小为4个byte)
     * @param buf byte[]
     * @param index int
     * @param len int
     * @return int[]
     */
    public static int[] makeIntArray(byte[] buf, int index, int len) {
        int[] ret = new int[len];
        for (int i = 0; i < len; i++)
            ret[i] = makeInt(buf, index + i * 4);
        return ret;
    }
    
    /**
     * 将byte数组指定位置的int值(32位)转换成int值(java中int的大小为4个byte)
     * @param buf byte[]
     * @param index int
     * @return int
     */
    public static int makeInt(byte[] buf, int index) {
        // Each byte lands in its own 8 bits, so adding acts as OR. {1,0,0,0} gives 1, and a top
        // byte of 0x80 makes the result negative.
        int ret = 0;
        if (buf[index] < 0)
			ret = buf[index] + 256;
		else
			ret = buf[index];
        if (buf[index+1] < 0)
			ret += (int)(buf[index+1] + 256)<<8;
		else
			ret += (int)buf[index+1]<<8;
        if (buf[index+2] < 0)
			ret += (int)(buf[index+2] + 256)<<16;
		else
			ret += (int)buf[index+2]<<16;
        if (buf[index+3] < 0)
			ret += (int)(buf[index+3] + 256)<<24;
		else
			ret += (int)buf[index+3]<<24;
        return ret;
    }
        
    /**
     * 将byte数组指定位置的int值(64位)转换成long值(java中long的大小为8个byte)
     * @param buf byte[]
     * @param index int
     * @return long
     */
    public static long makeLong(byte[] buf, int index) {
        // Eight bytes, lowest first; each byte is widened to long before shifting so the upper
        // bytes survive.
        long ret = 0;
        if (buf[index] < 0)
			ret = buf[index] + 256;
		else
			ret = buf[index];
        if (buf[index+1] < 0)
			ret += (long)(buf[index+1] + 256)<<8;
		else
			ret += (long)buf[index+1]<<8;
        if (buf[index+2] < 0)
			ret += (long)(buf[index+2] + 256)<<16;
		else
			ret += (long)buf[index+2]<<16;
        if (buf[index+3] < 0)
			ret += (long)(buf[index+3] + 256)<<24;
		else
			ret += (long)buf[index+3]<<24;
        if (buf[index+4] < 0)
			ret += (long)(buf[index+4] + 256)<<32;
		else
			ret += (long)buf[index+4]<<32;
        if (buf[index+5] < 0)
			ret += (long)(buf[index+5] + 256)<<40;
		else
			ret += (long)buf[index+5]<<40;
        if (buf[index+6] < 0)
			ret += (long)(buf[index+6] + 256)<<48;
		else
			ret += (long)buf[index+6]<<48;
        if (buf[index+7] < 0)
			ret += (long)(buf[index+7] + 256)<<56;
		else
			ret += (long)buf[index+7]<<56;
        return ret;
    }
    
    /**
     * 将byte数组指定位置的指定长度的字符串转换成java.lang.String的字符串
     * @param buf byte[]
     * @param index int
     * @param len int
     * @return String
     */
    public static String makeString(byte[] buf, int index, int len) {
        // Stops at the first zero byte or after len bytes and decodes with the platform default
        // encoding.
        int i = 0;
        while(i < len && buf[index+i] != 0 ) {
            i++;
        }
        return new String(buf, index, i);
    }

    /**
     * 将byte数组指定位置的指定长度的字符串转换成指定编码的java.lang.String的字符串
     * @param buf byte[]
     * @param index int
     * @param len int
     * @return String
     * @throws Exception
     */
    public static String makeString(byte[] buf, int index, int len, String encode) throws Exception{
    	// An unsupported encoding name makes the String constructor throw, which propagates to the
    	// caller.
    	int i = 0;
    	while(i < len && buf[index+i]!=0 ) {
    		i++;                      
    	}
    	return new String(buf, index, i, encode);
    }

    /**
     * 将short类型的值写入byte数组中的指定位置
     * @param buf byte[]
     * @param index int
     * @param value short
     */
  	public static void writeShort(byte[] buf, int index, short value){
  		// Low byte first, so makeShort and makeShort2 read it back.
  		buf[index] = (byte) (0xFF&value);
  		buf[index+1] = (byte)((0xFF00&value)>>>8);
  	}

    /**
     * 将int类型的值写入byte数组中的指定位置
     * @param buf byte[]
     * @param index int
     * @param value int
     */
  	public static void writeInt(byte[] buf, int index, int value){
  		// Same byte order as makeInt, so writeInt followed by makeInt round-trips any int.
  		buf[index] = (byte) (0xFF&value);
  		buf[index+1] = (byte)((0xFF00&value)>>>8);
  		buf[index+2] = (byte)((0xFF0000&value)>>>16);
  		buf[index+3] = (byte)((0xFF000000&value)>>>24);
  	}
    
  	/**
  	 * 将IP地址int值表示转换为字符串表示
  	 * @param ip int
  	 * @return String
  	 */
  	public static String canvertIP(int ip){
  		// Emits the highest byte first, the reverse of the order writeInt stores.
  		String str = "";
  		str += makeByte((byte)((0xFF000000&ip)>>>24))+".";
  		str += makeByte((byte)((0xFF0000&ip)>>>16))+".";
  		str += makeByte((byte)((0xFF00&ip)>>>8))+".";
  		str += makeByte((byte)(0xFF&ip));
  		return str;
  	}
        
    public static void dealError(String where, Error e) {
        // The where argument is not used.
        e.printStackTrace();
    }

    public static void printArray(String title, byte[] buf) {
        if (buf == null)
            return;

        // Prints each byte as unsigned via makeByte.
        System.out.print(title + "(十进制)：");
        for (int i = 0; i < buf.length; i++)
            System.out.print(makeByte(buf[i]) + " ");
        System.out.println();
    }

    /**
     * 按键转换
     * @param keyCode int
     * @param keyName String
     * @return int
     */
    public static int convertKey(int keyCode, String keyName) {

        // A null name returns the code as is. The checks run in order, so a name with both LEFT
        // and SOFT gives -6, not -3.
        if (keyName == null)
            return keyCode;

        keyName = keyName.toUpperCase();

        // An exact LEFT or RIGHT name that already carries -6 or -7 keeps that code instead of
        // falling to the direction checks.
        if ( (keyName.equals("LEFT") && keyCode == BaseConst.KEY_SOFT1))
			return BaseConst.KEY_SOFT1;

		if ( (keyName.equals("RIGHT") && keyCode == BaseConst.KEY_SOFT2))
			return BaseConst.KEY_SOFT2;

		if (keyName.indexOf("LEFT") > -1 && keyName.indexOf("SOFT") > -1)
			return BaseConst.KEY_SOFT1;

		if (keyName.indexOf("RIGHT") > -1 && keyName.indexOf("SOFT") > -1)
			return BaseConst.KEY_SOFT2;

		if (keyName.indexOf("UP") > -1)
			return BaseConst.KEY_UP;

		if (keyName.indexOf("LEFT") > -1)
			return BaseConst.KEY_LEFT;

		if (keyName.indexOf("RIGHT") > -1)
			return BaseConst.KEY_RIGHT;

		if (keyName.indexOf("DOWN") > -1)
			return BaseConst.KEY_DOWN;

		// Reached only when the name has none of LEFT, RIGHT, UP or DOWN.
		if (keyName.indexOf("SOFT1") > -1)
			return BaseConst.KEY_SOFT1;

		if (keyName.indexOf("SOFT2") > -1)
			return BaseConst.KEY_SOFT2;

		if (keyName.indexOf("ENTER") > -1)
			return BaseConst.KEY_ENTER;

		if (keyName.indexOf("SELECT") > -1)
			return BaseConst.KEY_ENTER;

		return keyCode;
	}
        /**
         * 显示系统信息
         */
		public static void showSystemInfo(){
         // Collecting first makes the free-memory figure reflect the heap after collection.
         System.gc();
         int total = (int) (Runtime.getRuntime().totalMemory() / 1024);
         int free = (int) (Runtime.getRuntime().freeMemory() / 1024);
         long t = System.currentTimeMillis();
         // Adds 8 hours to UTC epoch time: t/1000 = 20*3600 gives (20+8)%24 = 4.
         int hour = (int) (((t / 1000) / 3600) + 8) % 24;
         int min = (int) ( ( (t / 1000) % 3600) / 60);
         StringBuffer buf = new StringBuffer(512);
         buf.append("当前手机内存：");
         buf.append(total + "K，已用" + (total - free) + "K，剩余" + free + "K。");
         buf.append("\n");
         buf.append("手机系统时间：" + ( (hour < 10) ? "0" + hour : Integer.toString(hour)));
         buf.append( ( (":" + ( (min < 10) ? "0" + min : Integer.toString(min)))));
         buf.append("\n");
    }
    /***
     * 文本分行处理
     * @param s String
     * @param font Font
     * @param w int
     * @return String[]
     */
    public static String[] splitString(String s, Font font, int w) {
        // base is how many wide characters fit in w, so widths are measured only once a line is at
        // least that long. When [count,i) is too wide, the line ends one character earlier at i-1
        // and the next line starts there. With w=50 and a 12 px glyph, base is 4.
        int base = w / font.stringWidth("汉");
        Vector v = new Vector(50, 20);
        int i = 0;
        int count = 0;
        int sLen = s.length();
        while (i < sLen) {
            char c = s.charAt(i);
            if (c == '\n') {
                v.addElement(s.substring(count, i));
                count = i + 1;
            } else if (i - count >= base) {
                if (font.stringWidth(s.substring(count, i)) > w) {
                    v.addElement(s.substring(count, i - 1));
                    count = i - 1;
                }
            }
            i++;
        }
        v.addElement(s.substring(count, sLen));
        String[] retStr = new String[v.size()];
        for (i = 0; i < v.size(); i++) {
            retStr[i] = (String) v.elementAt(i);
        }
        return retStr;
    }

    /**
     * 用图片填充区域。图片将平铺，最后一行将覆盖掉本该显示的背景。
     * @param img Image 所用来填充的图片
     * @param bg Graphics 画图对象
     * @param x int 该区域的x起始点
     * @param y int 该区域的y起始点
     * @param w int 该区域的宽度
     * @param h int 该区域的高度
     */
    static public void fillRegionWithImage(Image img, Graphics bg, int x, int y, int w,
                                        int h) {
        if (img == null)
            return;
        int img_w = img.getWidth();
        int img_h = img.getHeight();
        // Ceiling division: h=50 and img_h=16 give 4 rows covering 64 px, so the last row spills
        // past the region.
        int num_row = (h % img_h == 0) ? h / img_h : h / img_h + 1;
        int num_column = (w % img_w == 0) ? w / img_w : w / img_w + 1;
        for (int m = 0; m < num_row; m++)
            for (int n = 0; n < num_column; n++) {
                bg.drawImage(img, x + n * img_w, y + m * img_h, Graphics.LEFT | Graphics.TOP);
            }
    }

    /**
     * 利用九张位图图片填充某个区域
     * @param s_1 左上角位图
     * @param s_2 右上角位图
     * @param s_3 左下角位图
     * @param s_4 右下角位图
     * @param s_left 左边界位图
     * @param s_top 上边界位图
     * @param s_right 右边界位图
     * @param s_bottom 底边界位图
     * @param s_center 中央区域
     * @param bg  将填充的对象
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     * @param fillOffset int  中央偏移量
     */
    static public void drawPicRegion(Image s_1, Image s_2, Image s_3, Image s_4,
                                  Image s_left, Image s_top, Image s_right,
                                  Image s_bottom, Image s_center, Graphics bg, int x,
                                  int y, int w, int h, int fillOffset) {
        // The centre is painted first so the border pieces drawn afterwards cover its inset edges.
        // Each edge strip spans the gap between its two corners.
        fillRegionWithImage(s_center, bg, x + fillOffset, y + fillOffset,
                            w - 2 * fillOffset, h - 2 * fillOffset);
        bg.drawImage(s_1, x, y, Graphics.LEFT | Graphics.TOP);
        fillRegionWithImage(s_top, bg, x + s_1.getWidth(), y,
                            w - s_1.getWidth() - s_2.getWidth(), s_top.getHeight());
        bg.drawImage(s_2, x + w - s_2.getWidth(), y, Graphics.LEFT | Graphics.TOP);
        fillRegionWithImage(s_left, bg, x, y + s_1.getHeight(), s_left.getWidth(),
                            h - s_1.getHeight() - s_3.getHeight());
        fillRegionWithImage(s_right, bg, x + w - s_right.getWidth(), y + s_2.getHeight(),
                            s_right.getWidth(),
                            h - s_2.getHeight() - s_4.getHeight());
        bg.drawImage(s_3, x, y + h - s_3.getHeight(), Graphics.LEFT | Graphics.TOP);
        fillRegionWithImage(s_bottom, bg, x + s_3.getWidth(),
                            y + h - s_bottom.getHeight(),
                            w - s_3.getWidth() - s_4.getWidth(),
                            s_bottom.getHeight());
        bg.drawImage(s_4, x + w - s_4.getWidth(), y + h - s_4.getHeight(),
                     Graphics.LEFT | Graphics.TOP);
    }

    
    /**
     * 将图片像素转为灰色，灰度值近似为(r+g+b)/3，这里用右移两位代替除法。
     * 完全透明的像素不处理。
     * @param source 图片的rgb值按行列转成一维的数组
     * 数组的每一行的宽度是该图片的宽度，图片的高度是数组的长度除以其宽度
     */
     static public void convert_RGB_Gray(int[] source) {
       for (int i = 0; i < source.length; i++) {
         // The signed shift makes opaque alpha -1, so only fully transparent pixels (alpha 0) are
         // skipped.
         int a = (source[i] & 0xFF000000) >> 24;
         if (a == 0) continue;
         
         int r = (source[i] & 0xFF0000) >> 16;
         int g = (source[i] & 0xFF00) >> 8;
         int b = (source[i] & 0xFF);
         // Shifting right by 2 divides by 4, so white (765) becomes 191.
         int color = (r + g + b) >> 2;
         // Alpha is kept, so semi-transparent pixels stay semi-transparent.
         source[i] = (source[i] & 0xFF000000) | color << 16 | color << 8 | color;
       }
   }
  
    public static final Image createImage(String img){
		try {
			// An Exception prints and returns null. An Error triggers gc and one retry in
			// createImage2, which returns null on an Exception; a second Error propagates.
			return Image.createImage(img);
		}
		catch (Exception e){
			System.out.println("image error:" + e);
			return null;
		}
		catch (Error e){
			System.gc();
			return createImage2(img);
		}
	}

	private static final Image createImage2(String img){
		try {
			return Image.createImage(img);
		}
		catch (Exception e){
			return null;
		}
	}

	public static Image createImageFromIS(InputStream is) throws Exception{
		try {
			// An Exception falls through to the final null. An Error triggers gc and one more read
			// from the same stream.
			return Image.createImage(is);
		}
		catch (Exception e){
		}
		catch (Error e){
			System.gc();
			try {
				return Image.createImage(is);
			}
			catch (Exception e1){
				return null;
			}
		}
		return null;
	}
	
	public static void out(String msg){
	}
	
	public static void out(byte[] buf){
		// Prints signed byte values separated by '-', unlike printArray, which prints them
		// unsigned.
		for (int i=0;i<buf.length;i++) System.out.print(buf[i]+"-");
		System.out.println();
	}
    
    
}
