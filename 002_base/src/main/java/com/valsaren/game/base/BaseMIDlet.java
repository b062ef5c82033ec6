/*
 * Holds the running MIDlet and the launch settings it reads from application properties in static
 * fields, so other classes can reach them without a reference. The constructor parses the game and
 * user ids and stores the URL and account strings. It also picks the screen size written into
 * BaseCanvas.width and height from the set-top box type. Lifecycle callbacks record a status code
 * in byAppStatus, and three static helpers issue blocking HTTP requests and return the response
 * body as a string.
 */
package com.valsaren.game.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class BaseMIDlet extends MIDlet {

	public BaseMIDlet() {
		
		midlet = this;
		// Integer.parseInt throws NumberFormatException on a null or non-numeric value, so gameid
		// must be present; userid instead falls back to 0 when absent.
		nGameID = Integer.parseInt(getAppProperty("gameid"));
		nUserID = Integer.parseInt(getAppProperty("userid") == null ? "0" : getAppProperty("userid"));
		strUserName = this.getAppProperty("username");
		strGameSaveUrl = this.getAppProperty("gameSaveUrl");
		strBackUrl = getAppProperty("backUrl");
		strIptvName = this.getAppProperty("iptvname");
		strStbType = this.getAppProperty("stb_type");
		strEnterUrl = this.getAppProperty("enterURL");
		// 未提供 stb_type 时默认为 "SBOX7200"
		if (strStbType == null) {
			strStbType = "SBOX7200";
		}
		// Only IPB2150 gets 560 by 420; SBOX7200 and any other type get 640 by 525.
		if (strStbType.compareTo("SBOX7200") == 0) {
			BaseCanvas.width = 640;
			BaseCanvas.height = 525;
		} else if (strStbType.compareTo("IPB2150") == 0) {
			BaseCanvas.width = 560;
			BaseCanvas.height = 420;
			
		} else {
			BaseCanvas.width = 640;
			BaseCanvas.height = 525;
		}
	}

	protected void startApp() throws MIDletStateChangeException {
		// byAppStatus is 3 while started, 4 while paused and 5 once destroyed.
		byAppStatus = 3;
	}

	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		byAppStatus = 5;
		notifyDestroyed();
		// The static reference is cleared after notifyDestroyed, so midlet is null from then on.
		midlet = null;
	}

	protected void pauseApp() {
		byAppStatus = 4;
	}

	/**
	 * Waits half a second on the calling thread, then destroys unconditionally; any exception,
	 * including one from the sleep, is printed and not rethrown.
	 */
	public static void exitApp() {
		try {
			Thread.sleep(500);
			midlet.destroyApp(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends a GET and returns the body. It returns an empty string when the status is not 200,
	 * when the length is zero or unknown (getLength gives -1), or when any exception occurs inside
	 * the try. Only a failure while closing escapes as IOException.
	 */
	public static String callServlet(String strUrl) throws IOException {
		String strResult = "";
		HttpConnection http = null;
		InputStream iStrm = null;
		try {
			String str = strUrl;
			http = (HttpConnection) Connector.open(str);
			http.setRequestMethod(HttpConnection.GET);
			int rc = http.getResponseCode();
			if (rc == HttpConnection.HTTP_OK) {
				iStrm = http.openInputStream();
				int len = (int) http.getLength();
				if (len > 0) {
					byte[] servletData = new byte[len];
					// One read call is made into a buffer sized from the reported length, and the
					// bytes are decoded with the platform default encoding.
					iStrm.read(servletData);
					strResult = new String(servletData);
					
					System.out.println("返回结果："+ strResult);
				} else {
					strResult = "";
					System.out.println("无返回结果");
				}
			}
		} catch (Exception e) {
			System.out.println("网络错误");
			e.printStackTrace();
		} finally {
			if (iStrm != null) {
				iStrm.close();
			}
			if (http != null) {
				http.close();
			}
		}
		return strResult;
	}

	/**
	 * Posts strParameters as a form-encoded body and returns the response under the same
	 * empty-string rules as callServlet.
	 */
	public static String postServlet(String strUrl, String strParameters)
			throws IOException {
		String strResult = "";
		HttpConnection http = null;
		InputStream iStrm = null;
		OutputStream oStrm = null;
		try {
			http = (HttpConnection) Connector.open(strUrl);
			http.setRequestMethod(HttpConnection.POST);
			// Request properties are set before getResponseCode, which sends the request.
			http.setRequestProperty("User-Agent",
					"Profile/MIDP-2.0 Configuration/CLDC-1.1");
			http.setRequestProperty("Content-Language", "en-US");
			// Content-Length is taken from strParameters.length(), the character count of the
			// string.
			http.setRequestProperty("Content-Length", String
					.valueOf(strParameters.length()));
			http.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			oStrm = http.openOutputStream();
			oStrm.write(strParameters.getBytes());
			int rc = http.getResponseCode();
			if (rc == HttpConnection.HTTP_OK) {
				iStrm = http.openInputStream();
				int len = (int) http.getLength();
				if (len > 0) {
					byte[] servletData = new byte[len];
					iStrm.read(servletData);
					strResult = new String(servletData);
					System.out.println("返回结果："+ new String(servletData));
				} else {
					strResult = "";
					System.out.println("无返回结果");
				}
			}
		} catch (Exception e) {
			System.out.println("网络出错");
			e.printStackTrace();
		} finally {
			if (iStrm != null) {
				iStrm.close();
			}
			if (http != null) {
				http.close();
			}
			if (oStrm != null) {
				oStrm.close();
			}
		}

		return strResult;
	}

	/**
	 * Despite the POST-style name, it appends cmd after "?" to url and sends a GET. Unlike the two
	 * helpers above, a non-200 status throws IOException, a non-HTTP URL becomes
	 * IllegalArgumentException, and other exceptions are not caught.
	 */
	public static String postViaHttpConnection(String url, String cmd)
			throws IOException {
		String strResult = "";
		HttpConnection c = null;
		InputStream is = null;
		OutputStream os = null;
		int rc;

		try {
			// For example, url "base" with cmd "a=1" opens "base?a=1"; cmd is appended exactly as
			// given.
			url = url + "?" + cmd;
			c = (HttpConnection) Connector.open(url);

			c.setRequestMethod(HttpConnection.GET);

			// Getting the response code will open the connection,
			// send the request, and read the HTTP response headers.
			// The headers are stored until requested.
			rc = c.getResponseCode();
			if (rc != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP response code: " + rc);
			}

			is = c.openInputStream();
			
			int len = (int) c.getLength();
			if (len > 0) {
				byte[] servletData = new byte[len];
				is.read(servletData);
				strResult = new String(servletData);
				System.out.println("返回结果："+ strResult);
			} else {
				strResult = "";
				System.out.println("无返回结果");
			}
		} catch (ClassCastException e) {
			throw new IllegalArgumentException("Not an HTTP URL");
		} finally {
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
			if (c != null) {
				c.close();
			}
		}
		return strResult;
	}

	public static BaseMIDlet midlet;

	protected static String gameName;

	protected static String version;

	public static String errorMsg = null;

	public static byte byAppStatus;

	public static int nGameID;
	
	public static int nUserID;
	
	public static String strUserName;

	public static String strPassword;
	
	public static String strBackUrl; // 游戏退出 或 回到主页 URL
	
	public static String strIptvName; // 登录IPTV用户账号名
	
	public static String strStbType; // 机顶盒类型
	
	public static String strGameSaveUrl; // 游戏进度 存储 和 读取URL
	
	public static String strEnterUrl;
	
	public static int nOldSycee;
	
	public static int nReChargeValue;
	
	public static int nAllReChargeValue;
	
}
