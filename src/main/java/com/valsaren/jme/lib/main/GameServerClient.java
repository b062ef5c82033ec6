/*
 * Builds HTTP requests for a game server out of shared values held in static fields of CommonMain,
 * queues them on the HttpLoader singleton, and decodes replies in onConnectResult. Each request
 * method joins the host, user, game and check values (spid, gameCode, timeStamp) into a query
 * string or a form body, and passes a numeric id that picks the matching branch of
 * onConnectResult. Each branch turns the payload into a code, writes results or an error message
 * into CommonMain, sets its request flag, and then calls notifyResult. The id 0 branch is where
 * this class fills gameCode and timeStamp, which most other requests send back.
 */
package com.valsaren.jme.lib.main;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import com.valsaren.jme.lib.net.HttpLoader;
import com.valsaren.jme.lib.util.ByteReader;

public final class GameServerClient {
	/**
	 * The single shared client; sendRequest hands this reference, not the receiver, to the loader,
	 * so replies are tied to this object.
	 */
	private static GameServerClient instance = null;
	
	/**
	 * The constructor also stores the new object in instance, so the field is set the moment the
	 * constructor finishes.
	 */
	private GameServerClient() {
		instance = this;
	}
	
	/**
	 * Lazily creates the client on first use and returns the same object after that; there is no
	 * locking, so the first call is expected to come from one thread.
	 */
	public static GameServerClient getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new GameServerClient();
			return instance;
		}
	}


	/**
	 * Queues the request and returns at once; the reply comes back later through onConnectResult.
	 * The id must match a case there, or the reply falls to the default branch, and name is passed
	 * through so image replies can be matched to their slot. A null body is given by every
	 * GET-style method here.
	 */
	public final void sendRequest(String host, String path, byte[] body, int id, String name, int contentType)  {
		HttpLoader.getInstance().enqueue(instance, host, path, body, null, id, name, contentType);
	}

	/**
	 * Sends a purchase request; every parameter is read from CommonMain at call time, so
	 * productId, payType and the token must be set before calling.
	 */
	public final void buyGame() {
		String host = CommonMain.hostUrl;
		String path = "/IPTV_Advance/GameBuyServlet" + "?user=" + CommonMain.iptvName;
		path += "&userID=" + CommonMain.userId;
		path += "&gameID=" + CommonMain.gameId;
		path += "&productID=" + CommonMain.productId;
		path += "&zyUserToken=" + CommonMain.zyUserToken;
		path += "&payType=" + CommonMain.payType;
		path += "&billionNoThird=" + CommonMain.billionNoThird;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		// Id 3 routes the reply to the payment branch, which expects the loader to deliver an
		// Integer for RESULT_TYPE_INTEGER.
		this.sendRequest(host, path, null, 3, null, CommonMain.RESULT_TYPE_INTEGER);
	}
	
	/**
	 * 读取Code
	 */
	public final void requestCode() {
		// Asks for the check values; the text reply is parsed by case 0 into CommonMain.timeStamp
		// and CommonMain.gameCode.
		String host = CommonMain.hostUrl;	
		String path = "/SaveGameInfo/getCode.jsp?spid=" + CommonMain.spid;

		// No user or game values are sent here, only spid, so this can run before login details
		// are known.
		sendRequest(host, path, null, 0, null, CommonMain.RESULT_TYPE_TEXT);
	}
	
	/**
	 * Id 17 makes the raw byte reply print as a run of little-endian ints; nothing is stored.
	 */
	public final void readOffset() {
		String host = CommonMain.hostUrl;	
		String path = "/SaveGameInfo/servlet/readOffsetServlet";

		sendRequest(host, path, null, 17, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/** Debug check of the little-endian reading that callback 17 uses: prints the bytes of 1 and what they read back as. */
	public final void dumpIntBytes() {
		byte[] data = {1, 0, 0, 0};
		// Reading the low byte first gives 1; a big-endian read of the same four bytes would give
		// 16777216.
		System.out.println(data[0] + " " + data[1] + " " + data[2] + " " + data[3] + " = " + ByteReader.readIntLE(data, 0));
	}
	
	/**
	 * Id 1 sends the reply to the score branch, which on success stores the returned value in
	 * CommonMain.scoreTelecom.
	 */
	public final void submitScore() {
		String host = CommonMain.hostUrl;
		String path = "/IPTV_Advance/DXScoreServlet" + "?user=" + CommonMain.iptvName;
		path += "&zyUserToken=" + CommonMain.zyUserToken;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 1, null, CommonMain.RESULT_TYPE_INTEGER);
	}

	/**
	 * 保存积分
	 * @param mark 积分
	 * @param gameId 游戏ID
	 */
	public final void saveMark(String mark, String gameId) {
		// Unlike the GET methods, the parameters go in a form body and the path has no query
		// string; gameId comes from the argument, not from CommonMain.gameId.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/MarkServlet";
		String body = "iptvname=" + CommonMain.iptvName;
		body += "&userid=" + CommonMain.userId;
		body += "&gameid=" + gameId;
		body += "&mark=" + mark;
		body += "&spid=" + CommonMain.spid;
		body += "&code=" + CommonMain.gameCode;
		body += "&timeStmp=" + CommonMain.timeStamp;

		// String.getBytes() with no charset uses the platform default encoding, so non-ASCII
		// values are sent in whatever that is on the device.
		this.sendRequest(host, path, body.getBytes(), 6, null, CommonMain.RESULT_TYPE_INTEGER);
	}
	
	/**
	 * 读取排行榜
	 * @param list
	 * @param queryType
	 * @param gameId
	 */
	public final void loadMarks(String list, String queryType, String gameId) {
		// list and queryType are passed to the server as given; the reply is handled by
		// parseMarkList through id 7.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GetMarkServlet";
		String body = "iptvname=" + CommonMain.iptvName;
		body += "&userid=" + CommonMain.userId;
		body += "&gameid=" + gameId;
		body += "&list=" + list;
		body += "&queryType=" + queryType;
		body += "&spid=" + CommonMain.spid;
		body += "&code=" + CommonMain.gameCode;
		body += "&timeStmp=" + CommonMain.timeStamp;

		// The reply must start with a four-byte little-endian code followed by UTF-8 text, which
		// is the layout parseMarkList reads.
		this.sendRequest(host, path, body.getBytes(), 7, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}

	/**
	 * 保存游戏数据
	 */
	public final void saveData() {
		// CommonMain.dataSave must hold at least three entries, or indexing it throws
		// ArrayIndexOutOfBoundsException before anything is queued.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/DataSaveServlet";
		String body = "iptvname=" + CommonMain.iptvName;
		body += "&userid=" + CommonMain.userId;
		body += "&gameid=" + CommonMain.gameId;
		body += "&data1=" + CommonMain.dataSave[0];
		body += "&data2=" + CommonMain.dataSave[1];
		body += "&data3=" + CommonMain.dataSave[2];
		body += "&spid=" + CommonMain.spid;
		body += "&code=" + CommonMain.gameCode;
		body += "&timeStmp=" + CommonMain.timeStamp;

		// Id 8 treats only a code above zero as success, so a reply of 0 is reported as a failure.
		this.sendRequest(host, path, body.getBytes(), 8, null, CommonMain.RESULT_TYPE_INTEGER);
	}

	/**
	 * 读取游戏数据
	 */
	public final void loadData() {
		// The reply for id 9 is split on '|' into three strings that replace CommonMain.dataSave,
		// the same three fields saveData sends.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/DataReadServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 9, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 保存游戏币
	 */
	public final void saveGameCoin() {
		// The current CommonMain.coins value is sent in the query string; on success case 10 does
		// not change coins, it only reports the result.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameCoinSaveServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&gameCoin=" + CommonMain.coins;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 10, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 读取游戏币
	 */
	public final void loadGameCoin() {
		// Case 11 stores the returned count in CommonMain.coins when it is zero or more.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameCoinReadServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 11, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}

	/**
	 * 开始游戏
	 */
	public final void beginGame() {
		// Both this and endGame send the same parameters; their replies differ only in the notify
		// id used by cases 12 and 13.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameBeginServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 12, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 结束游戏
	 */
	public final void endGame() {
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameEndServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;
		// logid is always sent as 0 here.
		path += "&logid=" + 0;

		this.sendRequest(host, path, null, 13, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
    }

	/**
	 * 收藏游戏
	 */
	public final void favorGame() {
		// This path and the payment path use parameter names user, userID and gameID, while the
		// other servlets use iptvname, userid and gameid.
		String host = CommonMain.hostUrl;
		String path = "/IPTV_Advance/FavorGameServlet";
		path += "?user=" + CommonMain.iptvName;
		path += "&userID=" + CommonMain.userId;
		path += "&gameID=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 14, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}

	/**
	 * 使用道具(扣除游戏币)
	 * @param toolId
	 * @param spend
	 */
	public final void useTool(String toolId, String spend) {
		// toolId and spend are sent as given; on success case 15 calls CommonMain.doGameCoinLoad
		// so the coin count is read again after spending.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameToolServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;
		path += "&toolid=" + toolId;
		path += "&spend=" + spend;

		this.sendRequest(host, path, null, 15, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}

	/**
	 * 可否修改月消费额度
	 */
	public final void canUpdateLimit() {
		// Case 18 maps the reply to CommonMain.canUpdateLimit: 1 means true, 2 or more means
		// false.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/CanUpdateLimitServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 18, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 当月消费额度
	 */
	public final void getMonthLimit() {
		// On success case 19 stores the positive reply in CommonMain.monthLimit; zero or below
		// counts as failure.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GetMonthLimitServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;

		this.sendRequest(host, path, null, 19, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 更新月限制额度
	 * @param pwd
	 * @param sLimit
	 */
	public final void updateLimit(String pwd, String sLimit) {
		// pwd and sLimit go into the query string unchanged; case 20 reads reply codes 1, 2 and
		// above 2 as different outcomes.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/UpdateLimitServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;
		path += "&pwd=" + pwd;
		path += "&newlimit=" + sLimit;

		this.sendRequest(host, path, null, 20, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 更新月限制密码
	 * @param oldPwd
	 * @param newPwd
	 */
	public final void updateLimitPwd(String oldPwd, String newPwd) {
		// Case 21 treats a reply of 1 as success and anything above 1 as a password error.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/UpdateLimitPwdAdminServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;
		path += "&oldpwd=" + oldPwd;
		path += "&newpwd=" + newPwd;

		this.sendRequest(host, path, null, 21, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}
	
	/**
	 * 重置密码
	 * @param newPwd
	 */
	public final void resetPassword(String newPwd) {
		// Sent with id 22, so case 22 decodes the reply whatever servlet path is used.
		String host = CommonMain.hostUrl;
		String path = "/SaveGameInfo/servlet/GameToolServlet";
		path += "?iptvname=" + CommonMain.iptvName;
		path += "&userid=" + CommonMain.userId;
		path += "&gameid=" + CommonMain.gameId;
		path += "&spid=" + CommonMain.spid;
		path += "&code=" + CommonMain.gameCode;
		path += "&timeStmp=" + CommonMain.timeStamp;
		path += "&newpwd=" + newPwd;

		this.sendRequest(host, path, null, 22, null, CommonMain.RESULT_TYPE_ARRAY_BYTE);
	}

	public final void requestImage(String sName, String path) {
		if (path.startsWith("http://")) {
			path = path.substring(path.indexOf("http://") + 7);
		}
		int index = path.indexOf("/");
		String host = path.substring(0, index);
		String newPath = path.substring(index);

		// sName travels with the request and comes back as name, which case 5 uses to store the
		// decoded image.
		sendRequest(host, newPath, null, 5, sName, CommonMain.RESULT_TYPE_IMAGE_PNG);
	}

	/**
	 * Handles every reply by id; extra holds the decoded payload, whose type (String, Integer,
	 * byte[] or Image) depends on the content type given when the request was queued. Most
	 * branches set CommonMain's request flag first and call notifyResult afterwards, so a listener
	 * sees the flag already updated.
	 */
	public final void onConnectResult(int id, String name, int status, int contentType, Object extra) {
		try {
			System.out.println("========onConnectResult========" + id + " " + status);
			// Cases 4, 5, 7 and 16 have no matching sender in this class, so their ids come from
			// callers elsewhere.
			switch (id) {
			case 0:
				try {
					// A text reply is expected, with fields split by "<BR>" and values after a
					// ':'.
					if (extra != null) {
						String obj = (String) extra;
						String timeTag = "timeStmp";
						String key = "<BR>";
						// Example: for "timeStmp:12345<BR>Code:abc<BR>", start is 0 and end is 14,
						// giving "timeStmp:12345" and then "12345" after the colon.
						int start = obj.indexOf(timeTag);
						int end = obj.indexOf(key);
						String time = null;
						if (start > -1)
						{
							time = obj.substring(start, end);
							time = time.substring(time.indexOf(":") + 1);
							CommonMain.timeStamp = time;
							System.out.println("timeStmp" + "=" + CommonMain.timeStamp);
						}

						String code = null;
						// The code search runs on the text after the first "<BR>", so end is found
						// again within rest: here rest is "Code:abc<BR>", end is 8 and the code
						// becomes "abc". The search for "Code" is case-sensitive.
						String rest = obj.substring(end + key.length());
						start = rest.indexOf("Code");
						end = rest.indexOf(key);
						if (start > -1)
						{
							code = rest.substring(start, end);
							code = code.substring(code.indexOf(":") + 1);
							CommonMain.gameCode = code;
							System.out.println("code" + "=" + CommonMain.gameCode);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Case 0 never sets the request flag or calls notifyResult, so callers learn of
				// the new values only by reading CommonMain.
				System.out.println("parseTimeStampCode" + "-----end");
				break;
			case 16:
				try {
					if (extra != null) {
						String obj = (String) extra;
						// Same parsing as the timestamp step: the token is the text between ':'
						// and the first "<BR>", stored in CommonMain.zyUserToken, which buyGame
						// and submitScore send.
						String tokenTag = "UserToken";
						String key = "<BR>";
						int start = obj.indexOf(tokenTag);
						int end = obj.indexOf(key);
						String token = null;
						if (start > -1)
						{
							token = obj.substring(start, end);
							token = token.substring(token.indexOf(":") + 1);
							CommonMain.zyUserToken = token;
							System.out.println("zyUserToken" + "=" + CommonMain.zyUserToken);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("parseUserToken" + "-----end");
				break;
			case 17:
				try {
					if (extra != null) {
						byte[] data = (byte[]) extra;
						// Trailing bytes that do not fill a whole int are skipped: a 10-byte reply
						// gives count 2 and its last 2 bytes are never read.
						int count = data.length / 4;
						System.out.println(count + " " + data.length);
						for (int i = 0; i < count; i++)
							System.out.print(ByteReader.readIntLE(data, i<<2) + " ");
						System.out.println();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("parseUserToken" + "-----end");
				break;
			case 1:
				try {
					if (extra != null) {
						System.out.println("parseScore" + ":" + extra );

						// A ClassCastException here, if the payload is not an Integer, is caught
						// below and counts as failure.
						int code = ((Integer) extra).intValue();
						// Zero counts as success here, so a score of 0 is stored, whereas case 8
						// needs a code above 0.
						if (code > -1)//验证成功
						{
							CommonMain.scoreTelecom = code;

							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "Mark分数错误,分数不能小于等于0" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "编码错误" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "请求超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					} else {
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
					}
				} catch (Exception e) {
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
					e.printStackTrace();
				}

				// Unlike most cases, the raw id is passed on rather than a CONNECT_ constant.
				CommonMain.notifyResult(id, name, contentType, extra);

				System.out.println("parseScore" + "-----end");
				break;
			// Id 2 is dropped with no flag set and no notification, so a waiting caller gets no
			// result from this class.
			case 2:
				// this id is not handled
				break;
			case 3:
				try {
					if (extra != null) {
						System.out.println("parsePayResult" + ":" + extra );

						int code = ((Integer) extra).intValue();
						// The raw code is kept in errorCode on both success and failure, so
						// callers can read the numeric result as well as errorInfo.
						CommonMain.errorCode = code;
						if (code > -1)//验证成功
						{
							// On success another request is queued for the score before coins is
							// updated; that request's reply arrives later through case 1 and sets
							// the flag again.
							getInstance().submitScore();
							CommonMain.coins = code;

							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							// In this branch the failure flag is set before errorInfo is filled;
							// the notification below still runs after both.
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);

							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "中游ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "产品ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "支付类型错误" + "\n" + "错误码：" + code;
								break;
							case -7:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -8:
								CommonMain.errorInfo = "验证码过期" + "\n" + "错误码：" + code;
								break;
							case -9:
								CommonMain.errorInfo = "请求超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -11:
								CommonMain.errorInfo = "超过月消费限额" + "\n" + "错误码：" + code;
								break;
							case -12:
								CommonMain.errorInfo = "系统异常" + "\n" + "错误码：" + code;
								break;
							case -13:
								CommonMain.errorInfo = "电信积分不足" + "\n" + "错误码：" + code;
								break;
							case -14:
								CommonMain.errorInfo = "扣费发生未知异常，请重新登录大厅" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
						}
					} else {
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
					}
				} catch (Exception e) {
					// Only this branch writes its own errorInfo for a parse error; the others
					// leave the previous message.
					CommonMain.errorInfo = "解析异常";
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
					e.printStackTrace();
				}

				// Notifies with CONNECT_PAYMENT, so listeners match the payment result by that
				// constant, not by id 3.
				CommonMain.notifyResult(CommonMain.CONNECT_PAYMENT, name, contentType, extra);

				System.out.println("parsePayResult" + "-----end");
				break;
			case 4:
				// Ads replies are used only when the loader reports success; there is no flag or
				// notification for ids 4 and 5.
				if (status == CommonMain.RESULT_SUCCESS) {
					CommonMain.parseAdsItems((String)extra);
				}
				break;
			case 5:
				if (status == CommonMain.RESULT_SUCCESS) {
					// name is the slot given to requestImage, so the image lands under the name it
					// was asked for.
					CommonMain.setAdsImage(name, (Image)extra);
				}
				break;
			case 6:
				try {
					if (extra != null) {
						System.out.println("parseMarkSave" + ":" + extra );

						int code = ((Integer) extra).intValue();

						// Zero and above count as success; no reply value is stored.
						if (code > -1)//验证成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "Mark分数错误,分数不能小于等于0" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "编码错误" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "请求超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_MARK_SAVE, name, contentType, extra);

				System.out.println("parseMarkSave" + "-----end");
				break;
			case 7:
				// The mark list parse lives in its own method, which also sets the flag and sends
				// CONNECT_MARK_LOAD_LIST.
				parseMarkList(name, contentType, extra);
				break;
			case 8:
				try {
					if (extra != null) {
						System.out.println("parseDataSave" + ":" + extra.toString() );

						int code = ((Integer) extra).intValue();
						// Only positive codes succeed; 0 is not in the switch and so gets the
						// unknown-error message.
						if (code > 0)//验证成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "Data1,Data2,Data3的长度不能超过3000" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_DATA_SAVE, name, contentType, extra);

				System.out.println("parseDataSave" + "-----end");
				break;
			case 9:
				try {
					if (extra != null) {
						System.out.println("parseDataLoad" + ":" + ((byte[])extra).length );

						byte[] data = (byte[])extra;
						// The first four bytes, read little-endian, are the code; the text starts
						// at byte offset 4.
						int code = ByteReader.readIntLE(data, 0);

						if (code > 0)//验证成功
						{
							// dataSave is replaced before splitting, so a reply that fails
							// mid-split leaves a new array with only some entries filled.
							CommonMain.dataSave = new String[3];
							// Example: bytes 1,0,0,0 then "a|b|c" in UTF-8 give code 1 and
							// dataSave {"a","b","c"}. The third entry takes everything after the
							// second '|', so "a|b|c|d" gives "c|d". With fewer than two bars,
							// indexOf returns -1 and substring throws, which is caught below as
							// failure.
							String input = ByteReader.readString(data, 4, data.length-4, "UTF-8");
							int index = input.indexOf("|");
							CommonMain.dataSave[0] = input.substring(0, index);
							input = input.substring(index + 1);
							index = input.indexOf("|");
							CommonMain.dataSave[1] = input.substring(0, index);
							CommonMain.dataSave[2] = input.substring(index + 1);


							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_DATA_LOAD, name, contentType, extra);

				System.out.println("parseDataLoad" + "-----end");
				break;
			case 10:
				try {
					if (extra != null) {
						System.out.println("parseGameCoinSave" + ":" + extra );

						// The printed payload is the array's default toString, not its contents;
						// the code is the first four bytes read little-endian.
						int code = ByteReader.readIntLE((byte[]) extra, 0);
						if (code > 0)//验证成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_COIN_SAVE, name, contentType, extra);

				System.out.println("parseGameCoinSave" + "-----end");
				break;
			case 11:
				try {
					if (extra != null) {
						System.out.println("parseGameCoinLoad" + ":" + extra );

						// Zero and above succeed and become the new coin count, so a player with 0
						// coins still loads.
						int code = ByteReader.readIntLE((byte[]) extra, 0);
						if (code > -1)//验证成功
						{
							CommonMain.coins = code;
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_COIN_LOAD, name, contentType, extra);

				System.out.println("parseGameCoinLoad" + "-----end");
				break;
			case 12:
				try {
					if (extra != null) {
						System.out.println("parseGameBegin" + ":" + extra );

						// Cases 12 and 13 share error codes and both need a positive code to
						// succeed; only the notify constant differs.
						int code = ByteReader.readIntLE((byte[]) extra, 0);
						if (code > 0)//成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_BEGIN, name, contentType, extra);

				System.out.println("parseGameBegin" + "-----end");
				break;
			case 13:
				try {
					if (extra != null) {
						System.out.println("parseGameEnd" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						if (code > 0)//成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "用户验证失败，需要重进游戏" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_END, name, contentType, extra);

				System.out.println("parseGameEnd" + "-----end");
				break;
			case 14:
				try {
					if (extra != null) {
						System.out.println("parseFavorite" + ":" + extra );

						// This branch uses its own code ranges: -1 and -2 are favourites states,
						// and -11 to -17 and -101 are request errors.
						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseFavorite" + ":" + code );

						if (code > 0)//成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "收藏夹已满" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "该游戏ID已经收藏" + "\n" + "错误码：" + code;
								break;
							case -11:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -12:
								CommonMain.errorInfo = "用户ID不正确" + "\n" + "错误码：" + code;
								break;
							case -13:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -14:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -15:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -16:
								CommonMain.errorInfo = "请求超时" + "\n" + "错误码：" + code;
								break;
							case -17:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -101:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_FAVORITE, name, contentType, extra);

				System.out.println("parseFavorite" + "-----end");
				break;
			case 15:
				try {
					if (extra != null) {
						System.out.println("parseGameTool" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseGameTool" + ":" + code );

						if (code > 0)//验证成功
						{
							// A successful spend queues a coin reload, whose reply comes through
							// case 11 and updates CommonMain.coins.
							CommonMain.doGameCoinLoad();
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -3:
								CommonMain.errorInfo = "消耗游戏币" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -7:
								CommonMain.errorInfo = "道具ID错误" + "\n" + "错误码：" + code;
								break;
							case -10:
								CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_TOOL, name, contentType, extra);

				System.out.println("parseGameTool" + "-----end");
				break;
			case 18:
				try {
					if (extra != null) {
						System.out.println("parseCanUpdateLimit" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseCanUpdateLimit" + ":" + code );

						// Three outcomes: 2 or more sets canUpdateLimit false but still counts as
						// success, 1 sets it true, and 0 or below is a failure with canUpdateLimit
						// false.
						if (code > 1)//不可设置额度
						{
							CommonMain.canUpdateLimit = false;
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else if (code > 0)//可设置额度
						{
							CommonMain.canUpdateLimit = true;
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							CommonMain.canUpdateLimit = false;
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				// This case sends CONNECT_GAME_TOOL, the same constant as cases 15, 19 and 21, so
				// a listener cannot tell them apart by that id alone.
				CommonMain.notifyResult(CommonMain.CONNECT_GAME_TOOL, name, contentType, extra);

				System.out.println("parseCanUpdateLimit" + "-----end");
				break;
			case 19:
				try {
					if (extra != null) {
						System.out.println("parseGetMonthLimit" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseGetMonthLimit" + ":" + code );

						// A positive code is the limit value itself and is stored in monthLimit; 0
						// is handled as an unknown error.
						if (code > 0)//验证成功
						{
							CommonMain.monthLimit = code;
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_TOOL, name, contentType, extra);

				System.out.println("parseGetMonthLimit" + "-----end");
				break;
			case 20:
				try {
					if (extra != null) {
						System.out.println("parseGameTool" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseGameTool" + ":" + code );

						// Positive codes mean different things here: 1 is success, 2 a password
						// error, and anything above 2 a missing limit record.
						if (code > 2)
						{
							CommonMain.errorInfo = "消费限额记录不存在" + "\n" + "错误码：" + code;
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}else if (code > 1)
						{
							CommonMain.errorInfo = "密码错误" + "\n" + "错误码：" + code;
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}else if (code > 0)//成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "系统异常" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							case -7:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				// This is the only branch that sends CONNECT_UPDATE_LIMIT.
				CommonMain.notifyResult(CommonMain.CONNECT_UPDATE_LIMIT, name, contentType, extra);

				System.out.println("parseGameTool" + "-----end");
				break;
			case 21:
				try {
					if (extra != null) {
						System.out.println("parseGameTool" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseGameTool" + ":" + code );

						// 1 is success and any higher code is a password error; zero and negatives
						// go through the switch.
						if (code > 1)
						{
							CommonMain.errorInfo =  "密码错误" + "\n" + "错误码：" + code;
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}else if (code > 0)//验证成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_GAME_TOOL, name, contentType, extra);

				System.out.println("parseGameTool" + "-----end");
				break;

			case 22:
				try {
					if (extra != null) {
						System.out.println("parseGameTool" + ":" + extra );

						int code = ByteReader.readIntLE((byte[]) extra, 0);
						System.out.println("parseGameTool" + ":" + code );

						// 1 is success and any higher code means no record; the notification uses
						// CONNECT_UPDATE_SCORE_TELECOM.
						if (code > 1)
						{
							CommonMain.errorInfo = "没有记录" + "\n" + "错误码：" + code;
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}else if (code > 0)//验证成功
						{
							CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
						} else {
							//错误信息处理
							switch (code) {
							case -1:
								CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
								break;
							case -2:
								CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
								break;
							case -4:
								CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
								break;
							case -5:
								CommonMain.errorInfo = "验证码不正确" + "\n" + "错误码：" + code;
								break;
							case -6:
								CommonMain.errorInfo = "时间戳超时" + "\n" + "错误码：" + code;
								break;
							default:
								CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
								break;
							}
							CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
						}
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(CommonMain.CONNECT_UPDATE_SCORE_TELECOM, name, contentType, extra);

				System.out.println("parseGameTool" + "-----end");
				break;
			default:
				// Any other id counts as success whenever a payload arrived, whatever it holds,
				// and is passed on with its raw id.
				try {
					if (extra != null) {
						System.out.println("parseOther" + ":" + extra );
						CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
					}
					else
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
				catch (Exception e) {
					e.printStackTrace();
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}

				CommonMain.notifyResult(id, name, contentType, extra);

				System.out.println("parseOther" + "-----end");
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Marks where the player's own rank and mark start in the mark list text.
	 */
	private static final String MY_MARK_TAG = "myMark:";
	/**
	 * Separates ranking entries in the mark list text.
	 */
	private static final String ENTRY_END = "|";

	/**
	 * Reads a four-byte little-endian code and, when it is zero or more, parses the UTF-8 text
	 * after it into CommonMain.markList plus the player's own rank and mark. markList is always
	 * replaced on that path, so an empty or unparsed reply leaves it empty. It then sets the flag
	 * and notifies with CONNECT_MARK_LOAD_LIST, as the other branches do.
	 */
	private static void parseMarkList(String name, int contentType, Object extra) {
		try {
			if (extra != null) {
				System.out.println("parseMarkLoadList" + ":" + extra );

				int code = ByteReader.readIntLE((byte[]) extra, 0);

				if (code > -1)//验证成功
				{
					byte[] data = (byte[]) extra;
					// Offset 4 skips the code and the length is reduced by 4 to match.
					String input = ByteReader.readString(data, 4, data.length-4, "UTF-8");
					CommonMain.markList = new Vector();
					if (input != null) {
						int index = -1, index2 = -1;
						// The list is parsed only when both the tag and at least one separator
						// appear; otherwise markList stays empty and the request still counts as a
						// success.
						if ((index = input.indexOf(MY_MARK_TAG)) > -1 && (index2 = input.indexOf(ENTRY_END)) > -1) {
							String text = null, rank = null, mark = null, id = null, playerName = null;
							String seg = input.substring(0, index - 1);
							// each entry before ENTRY_END holds four comma separated fields
							for (; input.indexOf(ENTRY_END) > -1;) {
								seg = input.substring(0, input.indexOf(ENTRY_END));
								rank = seg.substring(0, seg.indexOf(','));
								text = seg.substring(seg.indexOf(',') + 1);
								mark = text.substring(0, text.indexOf(','));
								text = text.substring(text.indexOf(',') + 1);
								id = text.substring(0, text.indexOf(','));
								// The name is taken after the last comma, so with more than four
								// fields only the final one is kept.
								playerName = text.substring(text.lastIndexOf(',') + 1);

								CommonMain.markList.addElement(new String[] {rank, mark, id, playerName});

								input = input.substring(input.indexOf(ENTRY_END) + 1);
								System.out.println(input);
								System.out.println("mark : " + rank + " " + mark + " " + id + " " + playerName);
							}
							// After the loop the rest must still hold the tag; for "myMark:5,120",
							// text is "5,120", rank is "5" and mark is "120", both kept as
							// strings.
							input = input.substring(input.indexOf(MY_MARK_TAG));
							text = input.substring(input.indexOf(":") + 1);
							CommonMain.rank = text.substring(0, text.indexOf(","));
							CommonMain.mark = text.substring(text.indexOf(",") + 1);
							System.out.println("rank_me" + " : " + CommonMain.rank);
							System.out.println("mark_me" + " : " + CommonMain.mark);
						}
						CommonMain.setRequestFlag(CommonMain.RESULT_SUCCESS);
					} else {
						CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
					}
				} else {
					//错误信息处理
					switch (code) {
					case -1:
						CommonMain.errorInfo = "用户帐号不正确" + "\n" + "错误码：" + code;
						break;
					case -2:
						CommonMain.errorInfo = "游戏ID不正确" + "\n" + "错误码：" + code;
						break;
					case -3:
						CommonMain.errorInfo = "参数错误" + "\n" + "错误码：" + code;
						break;
					case -4:
						CommonMain.errorInfo = "服务商ID不正确" + "\n" + "错误码：" + code;
						break;
					case -5:
						CommonMain.errorInfo = "编码错误" + "\n" + "错误码：" + code;
						break;
					case -6:
						CommonMain.errorInfo = "请求超时" + "\n" + "错误码：" + code;
						break;
					case -10:
						CommonMain.errorInfo = "系统错误" + "\n" + "错误码：" + code;
						break;
					default:
						CommonMain.errorInfo = "未知错误" + "\n" + "错误码：" + code;
						break;
					}
					CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
				}
			}
			else
				CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
		}
		catch (Exception e) {
			e.printStackTrace();
			CommonMain.setRequestFlag(CommonMain.RESULT_FAILED);
		}

		// Notification is sent whether parsing succeeded or failed, after the flag is set.
		CommonMain.notifyResult(CommonMain.CONNECT_MARK_LOAD_LIST, name, contentType, extra);

		System.out.println("parseMarkLoadList" + "-----end");
	}
}
