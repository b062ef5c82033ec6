/*
 * STAND-IN for the game's server (save, score, coin, favourite, tool, parental-limit and billing
 * servlets, plus the online images); not that server's code. It listens on loopback, keeps
 * everything in memory and answers each path in the form GameServerClient's callback for it
 * parses: type 0 text, 2 a little-endian int, 3 a little-endian int code followed by UTF-8 text.
 * /resources/images/<path> serves the class-path resource <path>. Billing always answers unpaid.
 */
package com.valsaren.stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class GameServerStub implements Runnable {

	/** Billing code for "not enough balance": every purchase ends unpaid. */
	static final int UNPAID = -13;

	private final ServerSocket server;
	private final Map<String, String[]> data = new HashMap<>();
	private final Map<String, Integer> coins = new HashMap<>();
	private final Map<String, Map<String, Integer>> marks = new HashMap<>();
	private final Map<String, String> names = new HashMap<>();
	private final Set<String> favourites = new HashSet<>();
	private final Map<String, String> limitPwd = new HashMap<>();
	private final Map<String, Integer> limits = new HashMap<>();

	public GameServerStub(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public static GameServerStub start(int port) throws IOException {
		GameServerStub stub = new GameServerStub(port);
		Thread t = new Thread(stub, "game-server-stub");
		t.setDaemon(true);
		t.start();
		return stub;
	}

	public void stop() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		GameServerStub stub = new GameServerStub(Integer.parseInt(args[0]));
		System.out.println("game server stand-in on 127.0.0.1:" + stub.getPort());
		stub.run();
	}

	public void run() {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				handle(s);
			} catch (IOException | RuntimeException e) {
				if (!server.isClosed()) e.printStackTrace();
			}
		}
	}

	private void handle(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(s.getInputStream());
		String request = readLine(in);
		if (request == null || request.isEmpty()) return;
		int length = 0;
		for (String h; (h = readLine(in)) != null && !h.isEmpty();) {
			if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
		}
		byte[] body = new byte[length];
		in.readFully(body);
		String target = request.split(" ")[1];
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		Map<String, String> p = new HashMap<>();
		parse(q < 0 ? "" : target.substring(q + 1), p);
		parse(new String(body, "UTF-8"), p);
		byte[] answer = path.startsWith("/resources/images/") ? image(path.substring(17)) : answer(path, p);
		OutputStream out = s.getOutputStream();
		String head = answer == null ? "HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n"
				: "HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + answer.length + "\r\n";
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		all.write((head + "Connection: close\r\n\r\n").getBytes("ISO-8859-1"));
		if (answer != null) all.write(answer);
		out.write(all.toByteArray());
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int c; (c = in.read()) != '\n';) {
			if (c < 0) return sb.length() == 0 ? null : sb.toString();
			if (c != '\r') sb.append((char) c);
		}
		return sb.toString();
	}

	private static void parse(String query, Map<String, String> p) throws IOException {
		for (String pair : query.split("&")) {
			int e = pair.indexOf('=');
			if (e > 0) p.put(pair.substring(0, e), URLDecoder.decode(pair.substring(e + 1), "UTF-8"));
		}
	}

	private byte[] image(String resource) throws IOException {
		InputStream in = getClass().getResourceAsStream(resource);
		if (in == null) return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	private static boolean empty(String v) {
		return v == null || v.isEmpty();
	}

	private static int number(String v) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	synchronized byte[] answer(String path, Map<String, String> p) throws IOException {
		String servlet = path.substring(path.lastIndexOf('/') + 1);
		String user = p.get("iptvname"), game = p.get("gameid");
		if (servlet.equals("getCode.jsp")) {
			return ("timeStmp:" + System.currentTimeMillis() + "<BR>Code:" + (1000 + new Random().nextInt(9000)) + "<BR>").getBytes("UTF-8");
		}
		if (servlet.equals("readOffsetServlet")) return le(0);
		if (servlet.equals("GameBuyServlet")) return le(empty(p.get("user")) ? -1 : empty(p.get("gameID")) ? -3 : UNPAID);
		if (servlet.equals("DXScoreServlet")) {
			// The reported score is the user's best saved mark over all games.
			if (empty(p.get("user"))) return le(-1);
			int best = 0;
			for (Map<String, Integer> g : marks.values()) best = Math.max(best, g.getOrDefault(p.get("user"), 0));
			return le(best);
		}
		if (servlet.equals("FavorGameServlet")) {
			if (empty(p.get("user"))) return le(-11);
			if (empty(p.get("userID"))) return le(-12);
			if (empty(p.get("gameID"))) return le(-13);
			return le(favourites.add(p.get("user") + "/" + p.get("gameID")) ? 1 : -2);
		}
		boolean limitServlet = servlet.equals("UpdateLimitServlet");
		if (empty(user)) return le(limitServlet ? -7 : -1);
		if (empty(game)) return le(-2);
		String key = user + "/" + game;
		if (servlet.equals("MarkServlet")) {
			int mark = number(p.get("mark"));
			if (mark <= 0) return le(-3);
			marks.computeIfAbsent(game, g -> new HashMap<>()).put(user, mark);
			names.put(user, p.get("userid"));
			return le(1);
		}
		if (servlet.equals("GetMarkServlet")) {
			List<Map.Entry<String, Integer>> list = new ArrayList<>(marks.getOrDefault(game, new HashMap<>()).entrySet());
			list.sort((a, b) -> b.getValue() - a.getValue());
			StringBuilder sb = new StringBuilder();
			String me = "0,0";
			for (int i = 0; i < list.size(); i++) {
				String u = list.get(i).getKey();
				sb.append(i + 1).append(',').append(list.get(i).getValue()).append(',').append(names.get(u)).append(',').append(u).append('|');
				if (u.equals(user)) me = (i + 1) + "," + list.get(i).getValue();
			}
			return code(1, sb + "myMark:" + me);
		}
		if (servlet.equals("DataSaveServlet")) {
			String[] d = {p.get("data1"), p.get("data2"), p.get("data3")};
			for (String v : d) if (v != null && v.length() > 3000) return le(-3);
			data.put(key, d);
			return le(1);
		}
		if (servlet.equals("DataReadServlet")) {
			String[] d = data.getOrDefault(key, new String[] {"", "", ""});
			return code(1, d[0] + "|" + d[1] + "|" + d[2]);
		}
		if (servlet.equals("GameCoinSaveServlet")) {
			int c = number(p.get("gameCoin"));
			if (c < 0) return le(-3);
			coins.put(key, c);
			return le(1);
		}
		if (servlet.equals("GameCoinReadServlet")) return le(coins.getOrDefault(key, 0));
		if (servlet.equals("GameBeginServlet") || servlet.equals("GameEndServlet")) return le(1);
		if (servlet.equals("GameToolServlet")) {
			if (p.containsKey("newpwd")) {
				if (!limitPwd.containsKey(key)) return le(2);
				limitPwd.put(key, p.get("newpwd"));
				return le(1);
			}
			if (empty(p.get("toolid"))) return le(-7);
			int spend = number(p.get("spend")), have = coins.getOrDefault(key, 0);
			if (spend < 0 || spend > have) return le(-3);
			coins.put(key, have - spend);
			return le(1);
		}
		if (servlet.equals("CanUpdateLimitServlet")) return le(limitPwd.containsKey(key) ? 1 : 2);
		if (servlet.equals("GetMonthLimitServlet")) return le(limits.getOrDefault(key, 0));
		if (limitServlet) {
			if (!limitPwd.containsKey(key)) return le(3);
			if (!limitPwd.get(key).equals(p.get("pwd"))) return le(2);
			int limit = number(p.get("newlimit"));
			if (limit <= 0) return le(-1);
			limits.put(key, limit);
			return le(1);
		}
		if (servlet.equals("UpdateLimitPwdAdminServlet")) {
			// The first password a user sets creates the record; after that the old one must match.
			if (limitPwd.containsKey(key) && !limitPwd.get(key).equals(p.get("oldpwd"))) return le(2);
			limitPwd.put(key, p.get("newpwd"));
			return le(1);
		}
		return null;
	}

	/** A bare code: the whole answer of type 2, and a type 3 answer with no text. */
	private static byte[] le(int v) {
		return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
	}

	private static byte[] code(int c, String text) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(le(c));
		out.write(text.getBytes("UTF-8"));
		return out.toByteArray();
	}
}
