/*
 * Base MIDlet that reads launch parameters, chooses the screen size, records the application state
 * and offers blocking HTTP helpers. The constructor publishes the instance in midlet, copies
 * application properties into static fields and writes BaseCanvas.width and height, so it must run
 * before any canvas lays itself out. startApp, pauseApp and destroyApp record the state in
 * byAppStatus, and destroyApp also notifies the platform and clears midlet. callServlet and
 * postServlet catch network failures and return an empty string, while postViaHttpConnection lets
 * a non-200 status escape as an IOException.
 */
package com.valsaren.game.base;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * 基础MIDlet类
 */
public abstract class BaseMIDlet extends MIDlet {

/**
 * Set by the constructor and cleared by destroyApp. exitApp calls through it.
 */
public static BaseMIDlet midlet;
	
    // 程序名称
	protected static String gameName;
     
	// 版本信息
	protected static String version;
	
	// 存放错误信息
	public static String errorMsg = null;
	
	// 应用程序状态
	public static byte byAppStatus;
	
	/**
	 * Parsed from the gameid and userid application properties.
	 */
	public static int  nGameID,
	                   
	                   nUserID;
	
	/**
	 * The constructor copies these from application properties, and each is null when its property
	 * is absent, except strStbType, which gets a default.
	 */
	public static String strUserName,
	
	                     strPassword,
	                     
	                     strBackUrl,
	                     
	                     strIptvName,
	                     
	                     strStbType,
	                     
	                     strGameSaveUrl,
	                     
	                     strEnterUrl,
	                     
	                     strImgBaseUrl;
	
	// 存储历史金币数（与服务器同步）
	public static int nOldSycee,
	
	                  // 充值金币数量
	                  nReChargeValue,
	                  
	                  // 共充值金额
	                  nAllReChargeValue;
	
	// 是否领取奖品(0:默认，不领取；1:领取)
	public static int isGetAward;
	
	public static String strEndUrl;
	
	// 是否从活动页面进入的标记
	public static int isFromActivity;
	
	// 道具信息
	public static String strPropList;
	
	// 书页数量
	public static int nBookNum;
	
	// 杀敌数
	public static int nKillEnemyNum;
	
	// 成就任务是否完成
	public static boolean bTaskFinished;
	
	/**
	 * 构造函数
	 */
	public BaseMIDlet() {

		midlet = this;
		
        // gameid has no default. A missing or non-numeric value makes parseInt throw
        // NumberFormatException, and construction fails.
        nGameID = Integer.parseInt(getAppProperty("gameid")); // 游戏ID
		
		// A missing userid becomes 0, but a non-numeric one still throws.
		nUserID = Integer.parseInt(getAppProperty("userid") == null ? "0" : getAppProperty("userid")); // 用户ID
		
		strUserName = getAppProperty("username"); // 用户名
		
		strGameSaveUrl = getAppProperty("gameSaveUrl"); // 游戏存储路径
		
		strBackUrl = getAppProperty("backUrl"); // 返回URL
		
		strIptvName = getAppProperty("iptvname"); // IPTV用户名
		
		strStbType = getAppProperty("stb_type"); // 机顶盒型号
		
		strEnterUrl = getAppProperty("enterURL");
		
		// Base of the online images; without imgBaseUrl the fixed game server address is used.
		strImgBaseUrl = getAppProperty("imgBaseUrl");
		if (strImgBaseUrl == null)
			strImgBaseUrl = "http://203.0.113.10:8080/resources/images";
		
		// Without stb_type the box is treated as an SBOX7200.
		if (strStbType == null)
			strStbType = "SBOX7200";
		
		// Only IPB2150 gets 560x420, while SBOX7200 and every other type get 640x525. compareTo
		// returns 0 only for an exact, case-sensitive match, so "ipb2150" falls to the default.
		if (strStbType.compareTo("SBOX7200") == 0) {
			BaseCanvas.width =  BaseConst.SCREEN_WIDTH_640x525;
			BaseCanvas.height = BaseConst.SCREEN_HEIGHT_640x525;
		} else if (strStbType.compareTo("IPB2150") == 0) {
			BaseCanvas.width =  BaseConst.SCREEN_WIDTH_560x420;
			BaseCanvas.height = BaseConst.SCREEN_HEIGHT_560x420;
		} else {
			BaseCanvas.width =  BaseConst.SCREEN_WIDTH_640x525;
			BaseCanvas.height = BaseConst.SCREEN_HEIGHT_640x525;
		}
	}

	/**
	 * 启动应用程序函数
	 */
	protected void startApp() throws MIDletStateChangeException {
		
		byAppStatus = BaseConst.APP_STATUS_START;
	}
	
	/**
	 * 结束应用程序函数
	 */
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		
		byAppStatus = BaseConst.APP_STATUS_DESTROY;
		notifyDestroyed();
		// Cleared after the platform is notified. A later exitApp call then meets a null midlet,
		// and exitApp catches and prints the resulting exception.
		midlet = null;
	}

	/**
	 * 挂起应用程序函数
	 */
	protected void pauseApp() {
		
		byAppStatus = BaseConst.APP_STATUS_PAUSE;
	}
	
	/**
	 * 退出函数
	 */
	public static void exitApp() {
		try {
			// Blocks the calling thread for half a second before destroying the MIDlet.
			Thread.sleep(500);
			midlet.destroyApp(true);
			
		} catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * 函数功能：模拟向服务器发送GET请求
	 * @return 返回Servlet响应
	 */
	public static String callServlet(String strUrl) throws IOException {
		
		HttpConnection http = null;
		String strResult = ""; 
		InputStream iStrm = null;
		
		// Any exception in the request is caught and printed, leaving the result empty. Only the
		// close() calls in the finally block can throw IOException out of this method.
		try { 
			http = (HttpConnection) Connector.open(strUrl); 
			http.setRequestMethod(HttpConnection.GET); 
			// Only a 200 response is read, and any other status returns an empty string.
			if (http.getResponseCode() == HttpConnection.HTTP_OK) { 
				iStrm = http.openInputStream(); 
				// getLength gives the Content-Length header or -1 when it is unknown, so a reply
				// without that header yields an empty result.
				int length = (int) http.getLength(); 
				
				if (length > 0) {  
					byte[] servletData = new byte[length]; 
					new DataInputStream(iStrm).readFully(servletData); 
					// Bytes are decoded with the platform's default character encoding.
					strResult = new String(servletData);
					
					System.out.println("返回结果：" + strResult);
				} else { 
					strResult = "";
					System.out.println("无返回结果");
				}
			}
		} catch (Exception ex) { 
			System.out.println("网络错误");
			ex.printStackTrace();
			
		} finally {
			
			if (iStrm != null)
				iStrm.close();

			if (http != null)
				http.close();
		}
		
		return strResult;
	}
	
	/**
	 * 函数功能：模拟向服务器发送POST请求
	 * @param strUrl 请求的地址
	 * @param strParameters 请求的参数
	 * @return 返回Servlet响应
	 */
	public static String postServlet(String strUrl, String strParameters) throws IOException {
		
		HttpConnection http = null;
		String strResult = ""; 
        InputStream iStrm = null; 
        OutputStream oStrm = null;
        
        try {
	         http = (HttpConnection) Connector.open(strUrl);
	         
	         // Method and headers are set before any body bytes are written.
	         http.setRequestMethod(HttpConnection.POST); 
	         http.setRequestProperty("User-Agent", "Profile/MIDP-2.0 Configuration/CLDC-1.1"); 
	         http.setRequestProperty("Content-Language", "en-US"); 
	         http.setRequestProperty("Content-Length", String.valueOf(strParameters.length())); 
	         http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded"); 

	         oStrm = http.openOutputStream();
	         // getBytes uses the platform default encoding. The getResponseCode call below then
	         // completes the request and waits for the reply.
	         oStrm.write(strParameters.getBytes()); 

	         // As in callServlet, a non-200 status or a caught exception returns an empty string.
	         if (http.getResponseCode() == HttpConnection.HTTP_OK) { 
	        	 iStrm = http.openInputStream(); 
	        	 int length = (int) http.getLength(); 

		         if (length > 0) { 
		        	 byte[] servletData = new byte[length];
		        	 new DataInputStream(iStrm).readFully(servletData);
		        	 strResult = new String(servletData);
		        	 
		        	 System.out.println("返回结果：" + new String(servletData));
	             } else { 
	            	 strResult = "";
	            	 System.out.println("无返回结果");
	             } 
	         } 
        } catch (Exception ex) { 
        	System.out.println("网络出错");
        	ex.printStackTrace();
        	
         } finally {  
              if (iStrm != null)
            	  iStrm.close(); 
              if (http != null)
            	  http.close(); 
             
              if (oStrm != null)
            	  oStrm.close(); 
         } 
         
         return strResult;
	}

	/**
	 * Despite its name, this sends a GET. cmd is appended after '?' without any encoding, so it
	 * must already be a valid query string.
	 */
	public static String postViaHttpConnection(String url, String cmd) throws IOException { 
	
		HttpConnection c = null; 
		InputStream is = null; 
		OutputStream os = null;
		String strResult = "";
		
		try {   
			url = url + "?" + cmd; 
			c = (HttpConnection) Connector.open(url);
			c.setRequestMethod(HttpConnection.GET); 

			int rc = c.getResponseCode();
				
			// Unlike the other helpers, a non-200 status is thrown as an IOException that carries
			// the code, and this method does not catch it.
			if (rc != HttpConnection.HTTP_OK) { 
				throw new IOException("HTTP response code: " + rc); 
			} 
						
			is = c.openInputStream(); 
			int length = (int) c.getLength(); 
						
			if (length > 0) { 
				byte[] servletData = new byte[length]; 
				new DataInputStream(is).readFully(servletData); 
				strResult = new String(servletData);
				System.out.println("返回结果：" + strResult);
			} else { 
				strResult = "";
				System.out.println("无返回结果");
			}
		} catch (ClassCastException e) {
			// Connector.open returns a non-HTTP connection for other URL schemes, and the failed
			// cast is reported as a bad argument.
			throw new IllegalArgumentException("Not an HTTP URL");
			
	    } finally {
	    	if (is != null) is.close();
	    	if (os != null) os.close();
	    	if (c != null) c.close();
			
	    }
		
		return strResult;
	}
}
