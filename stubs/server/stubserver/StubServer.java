// Stand-in for the app-builder platform's server: answers the app's paths from data.json,
// keeps users and other state in memory, and draws placeholder images and sound at request time.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {
	static final class User {
		String name, password, phone, email;
		User(String name, String password, String phone, String email) { this.name = name; this.password = password; this.phone = phone; this.email = email; }
	}

	record Reply(int code, String type, byte[] body, String location) {}

	static final Reply NOT_FOUND = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
	static final List<String> FIXED = Arrays.asList("ActionID", "SourceID", "ZID", "AppID", "Ver", "Platform", "LoginStr");
	static final String[][] PALETTE = { { "red", "E53935" }, { "green", "43A047" }, { "blue", "1E88E5" },
			{ "orange", "FB8C00" }, { "purple", "8E24AA" }, { "teal", "00897B" }, { "gray", "9E9E9E" },
			{ "pink", "EC407A" }, { "yellow", "FDD835" } };

	private final HttpServer http;
	private final JSONObject data;
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, User> sessions = new HashMap<>();
	private final List<JSONObject> news = new ArrayList<>();
	private final Map<String, Integer> postCounts = new HashMap<>();
	private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	private int counter;

	private StubServer(int port) throws Exception {
		String base = "http://127.0.0.1:" + port;
		data = new JSONObject(readData().replace("{base}", base));
		JSONArray us = data.getJSONArray("users");
		for (int i = 0; i < us.length(); i++) {
			JSONObject u = us.getJSONObject(i);
			addUser(new User(u.getString("userName"), u.getString("passWord"), u.optString("phone"), u.optString("email")));
		}
		JSONArray ns = data.getJSONArray("news");
		for (int i = 0; i < ns.length(); i++) news.add(ns.getJSONObject(i));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	/** The data file: system property stubserver.data, else stubs/server/stubserver/data.json from the working dir, else the class path. */
	private static String readData() throws IOException {
		File f = new File(System.getProperty("stubserver.data", "stubs/server/stubserver/data.json"));
		if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
			if (in == null) throw new IOException("data.json not found: " + f.getAbsolutePath());
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static StubServer start(int port) throws Exception {
		System.setProperty("java.awt.headless", "true");
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		start(18080);
		System.out.println("stand-in server on http://127.0.0.1:18080");
		Thread.currentThread().join();
	}

	// ---- for tests: what the server now holds ----
	public synchronized String passwordOf(String userName) {
		User u = users.get(userName);
		return u == null ? null : u.password;
	}

	public synchronized List<String> userNames() {
		return new ArrayList<>(users.keySet());
	}

	/** Every request URI seen so far, oldest first. */
	public List<String> requests() {
		synchronized (requests) { return new ArrayList<>(requests); }
	}

	/** Adds a newer content item for the new-content check; returns its id. */
	public synchronized long addNews(String content, int zhuiType, int zhuiId) throws Exception {
		long id = 0;
		for (JSONObject n : news) id = Math.max(id, n.getLong("id"));
		news.add(new JSONObject().put("id", id + 1).put("content", content).put("zhuiType", zhuiType).put("zhuiId", zhuiId));
		return id + 1;
	}

	// ---- HTTP ----
	private void handle(HttpExchange ex) throws IOException {
		requests.add(ex.getRequestURI().toString());
		Reply r;
		try {
			r = route(ex.getRequestURI().getPath().toLowerCase(Locale.ROOT), query(ex.getRequestURI().getRawQuery()));
		} catch (Exception e) {
			r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
		}
		if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
		ex.getResponseHeaders().set("Content-Type", r.type);
		ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
		if (r.body.length > 0) ex.getResponseBody().write(r.body);
		ex.close();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
		if (raw == null) return q;
		for (String part : raw.split("&")) {
			if (part.isEmpty()) continue;
			int eq = part.indexOf('=');
			String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
			try {
				q.putIfAbsent(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			} catch (Exception e) {
				q.putIfAbsent(k, v);
			}
		}
		return q;
	}

	private synchronized Reply route(String p, Map<String, String> q) throws Exception {
		if (p.startsWith("/img/") && p.endsWith(".png"))
			return new Reply(200, "image/png", png(p.substring(5, p.length() - 4), num(q, "w"), num(q, "h")), null);
		if (p.startsWith("/media/") && p.endsWith(".wav")) return new Reply(200, "audio/wav", wav(), null);
		if (p.startsWith("/html/") && p.endsWith(".html")) {
			String h = data.getJSONObject("html").optString(p.substring(6, p.length() - 5), null);
			if (h == null) return NOT_FOUND;
			h = h.replace("{q}", esc(q.getOrDefault("q", "")));
			return new Reply(200, "text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8), null);
		}
		switch (p) {
		case "/passport/userlogin.aspx": return json(login(q));
		case "/passport/userreg.aspx": return json(register(q));
		case "/passport/usernameedit.aspx": return json(rename(q));
		case "/passport/userpswedit.aspx": return json(changePassword(q));
		case "/content/newcheck.aspx": return json(newCheck(q));
		case "/content/share2aiidnew.aspx": return json(share(q));
		case "/pay/payget.aspx": return json(pay(q));
		case "/utility/update.aspx": return json(update(q));
		case "/content/jump.aspx":
			String url = q.get("Url");
			return url == null || url.isEmpty() ? NOT_FOUND : new Reply(302, "text/plain", new byte[0], url);
		case "/content/listget.aspx": return json(list(q));
		case "/content/formget.aspx": return json(entry("forms", q.get("SourceID"), "表单不存在"));
		case "/content/fileget.aspx": return json(entry("files", q.get("SourceID"), "附件不存在"));
		case "/content/detailget.aspx": return json(entry("details", key(q, "ContentID"), "内容不存在"));
		case "/content/commodityget.aspx": return json(entry("commodities", q.get("SourceID"), "商品不存在"));
		case "/content/moduleget.aspx": return json(modulePage(q));
		case "/content/commentlist.aspx": return json(comments(q));
		case "/content/actionpost.aspx": return json(actionPost(q));
		case "/content/itemget.aspx": return json(itemGet(q));
		case "/content/submit.aspx":
			return json(ok(new JSONObject(), "已提交指令：" + q.getOrDefault("Cmd", "") + "（ZID " + q.getOrDefault("ZID", "0") + "）"));
		case "/content/pageload.aspx": return json(ok(new JSONObject(), ""));
		default: return NOT_FOUND;
		}
	}

	private static Reply json(JSONObject o) {
		return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8), null);
	}

	static JSONObject status(boolean success, String message, String title, JSONArray actions) throws Exception {
		return new JSONObject().put("success", success).put("message", message).put("title", title)
				.put("retryDisabled", false).put("actions", actions == null ? new JSONArray() : actions);
	}

	static JSONObject ok(JSONObject body, String message) throws Exception {
		return body.put("status", status(true, message, "", null));
	}

	static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("status", status(false, message, "", null));
	}

	private static int num(Map<String, String> q, String k) {
		try {
			return Integer.parseInt(q.getOrDefault(k, "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The given id parameter when present, else SourceID. */
	private static String key(Map<String, String> q, String k) {
		String v = q.get(k);
		return v == null || v.isEmpty() ? q.getOrDefault("SourceID", "") : v;
	}

	private static JSONObject copy(JSONObject o) throws Exception {
		return new JSONObject(o.toString());
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
	}

	/** A data object of the given section, answered with its own status or a success status. */
	private JSONObject entry(String section, String id, String missing) throws Exception {
		JSONObject o = data.getJSONObject(section).optJSONObject(id == null ? "" : id);
		return o == null ? fail(missing) : o.has("status") ? copy(o) : ok(copy(o), "");
	}

	// ---- accounts ----
	private void addUser(User u) {
		users.put(u.name, u);
	}

	private String session(User u) {
		String token = "LS" + (++counter) + "x" + Integer.toHexString((u.name + counter).hashCode());
		sessions.put(token, u);
		return token;
	}

	private JSONObject login(Map<String, String> q) throws Exception {
		User u = users.get(q.getOrDefault("u", ""));
		if (u == null || !u.password.equals(q.getOrDefault("p", ""))) return fail("用户名或密码错误");
		return ok(new JSONObject(), "登录成功").put("loginStr", session(u));
	}

	private JSONObject register(Map<String, String> q) throws Exception {
		String name = q.getOrDefault("UserName", "").trim(), pwd = q.getOrDefault("PassWord", "");
		if (name.isEmpty() || pwd.isEmpty()) return fail("用户名和密码不能为空");
		if (users.containsKey(name)) return fail("用户名已存在");
		User u = new User(name, pwd, q.getOrDefault("UserPhone", ""), q.getOrDefault("UserEmail", ""));
		addUser(u);
		return ok(new JSONObject(), "注册成功").put("loginStr", session(u));
	}

	private JSONObject rename(Map<String, String> q) throws Exception {
		String token = q.getOrDefault("LoginStr", "");
		User u = sessions.get(token);
		if (u == null) return fail("请先登录");
		if (!u.password.equals(q.getOrDefault("PassWord", ""))) return fail("密码错误");
		String name = q.getOrDefault("NewUserName", "").trim();
		if (name.isEmpty()) return fail("新用户名不能为空");
		if (!name.equals(u.name) && users.containsKey(name)) return fail("用户名已存在");
		users.remove(u.name);
		u.name = name;
		addUser(u);
		sessions.remove(token);
		return ok(new JSONObject(), "用户名已修改为" + name).put("loginStr", session(u));
	}

	private JSONObject changePassword(Map<String, String> q) throws Exception {
		User u = sessions.get(q.getOrDefault("LoginStr", ""));
		if (u == null) return fail("请先登录");
		if (!u.password.equals(q.getOrDefault("OldPassWord", ""))) return fail("原密码错误");
		String pwd = q.getOrDefault("NewPassWord", "");
		if (pwd.isEmpty()) return fail("新密码不能为空");
		u.password = pwd;
		return ok(new JSONObject(), "密码已修改");
	}

	// ---- content ----
	private JSONObject newCheck(Map<String, String> q) throws Exception {
		long last;
		try {
			last = Long.parseLong(q.getOrDefault("LastID", "0").trim());
		} catch (NumberFormatException e) {
			last = 0;
		}
		int count = 0;
		JSONObject newest = null;
		for (JSONObject n : news) {
			if (n.getLong("id") <= last) continue;
			count++;
			if (newest == null || n.getLong("id") > newest.getLong("id")) newest = n;
		}
		JSONObject r = ok(new JSONObject(), "").put("lastId", String.valueOf(newest == null ? last : newest.getLong("id")))
				.put("newCount", count);
		return r.put("content", newest == null ? "" : newest.getString("content"))
				.put("zhuiType", newest == null ? 0 : newest.getInt("zhuiType"))
				.put("zhuiId", newest == null ? 0 : newest.getInt("zhuiId"));
	}

	private JSONObject share(Map<String, String> q) throws Exception {
		JSONObject item;
		try {
			item = new JSONObject(q.getOrDefault("ActionItem", ""));
		} catch (Exception e) {
			return fail("分享内容无效");
		}
		String type = q.getOrDefault("sharetype", "0");
		String target = data.getJSONObject("share").getJSONObject("targets").optString(type, "");
		if (target.isEmpty()) return fail("暂不支持分享到该平台");
		String title = q.getOrDefault("title", "");
		String html = data.getJSONObject("share").getString("content").replace("{title}", esc(title))
				.replace("{description}", esc(q.getOrDefault("description", ""))).replace("{imgurl}", esc(q.getOrDefault("imgurl", "")))
				.replace("{page}", esc(item.optString("sourceId")));
		JSONObject send = new JSONObject().put("title", "发送").put("type", 4).put("sourceId", "share")
				.put("actionParam", "&ShareType=" + type);
		return ok(new JSONObject(), "").put("title", "分享到" + target).put("content", html)
				.put("actions", new JSONArray().put(send));
	}

	private JSONObject pay(Map<String, String> q) throws Exception {
		JSONObject goods = data.getJSONObject("pay").optJSONObject(q.getOrDefault("SourceID", ""));
		if (goods == null) return fail("商品不存在");
		int payType = num(q, "PayType");
		if (payType != 1 && payType != 2) return fail("不支持的支付方式");
		String order = String.format(Locale.ROOT, "%08d", ++counter);
		String info = payType == 1
				? "partner=\"stub\"&out_trade_no=\"" + order + "\"&subject=\"" + goods.getString("subject")
						+ "\"&total_fee=\"" + goods.getString("price") + "\""
				: "tn=" + order;
		return ok(new JSONObject(), "").put("orderInfo", info).put("verifyData", "");
	}

	private JSONObject update(Map<String, String> q) throws Exception {
		JSONObject u = data.getJSONObject("update");
		if (num(q, "Ver") >= u.getInt("versionCode")) return fail("当前已是最新版本");
		return ok(new JSONObject(), "").put("version", u.getString("version")).put("notes", u.getString("notes"))
				.put("downloadUrl", u.getString("downloadUrl"));
	}

	private JSONObject list(Map<String, String> q) throws Exception {
		JSONObject lists = data.getJSONObject("lists");
		JSONObject l = lists.optJSONObject(q.getOrDefault("TargetID", ""));
		if (l == null) l = lists.optJSONObject(q.getOrDefault("SourceID", ""));
		if (l == null) return fail("列表不存在");
		if (l.has("status")) return new JSONObject().put("status", l.get("status"));
		JSONArray results = l.optJSONArray("results"), images = l.optJSONArray("images");
		int nr = results == null ? 0 : results.length(), ni = images == null ? 0 : images.length();
		int size = num(q, "PageSize") > 0 ? num(q, "PageSize") : 10, page = Math.max(1, num(q, "Page"));
		int total = Math.max(nr, ni), pageCount = Math.max(1, (total + size - 1) / size);
		JSONObject info = new JSONObject().put("page", page).put("pageCount", pageCount).put("total", total)
				.put("emptyText", l.optString("emptyText", "暂无内容"));
		JSONObject st = status(true, total == 0 ? info.getString("emptyText") : "", "", l.optJSONArray("actions"));
		return new JSONObject().put("status", st).put("pageInfo", info).put("results", slice(results, page, size))
				.put("images", slice(images, page, size));
	}

	private static JSONArray slice(JSONArray a, int page, int size) throws Exception {
		JSONArray r = new JSONArray();
		for (int i = (page - 1) * size; a != null && i < a.length() && i < page * size; i++) r.put(a.get(i));
		return r;
	}

	private JSONObject modulePage(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("PageID", "");
		JSONObject page = data.getJSONObject("pages").optJSONObject(id.isEmpty() || id.equals("0") ? "home" : id);
		if (page == null) return fail("页面不存在");
		JSONObject r = copy(page);
		if (!r.has("status")) r.put("status", status(true, "", r.optString("title"), null));
		r.remove("title");
		return r;
	}

	private JSONObject comments(Map<String, String> q) throws Exception {
		JSONArray pages = data.getJSONObject("comments").optJSONArray(key(q, "ContentID"));
		if (pages == null) return fail("评论不存在");
		int page = Math.max(1, num(q, "Page"));
		JSONArray items = new JSONArray();
		if (page <= pages.length()) {
			JSONArray p = pages.getJSONArray(page - 1);
			for (int i = 0; i < p.length(); i++) items.put(new JSONObject().put("info", p.get(i)));
		}
		Object next = page < pages.length() ? String.valueOf(page + 1) : JSONObject.NULL;
		JSONObject c = new JSONObject().put("items", items).put("nextPage", next);
		return ok(new JSONObject(), "").put("data", new JSONObject().put("comments", c))
				.put("paging", new JSONObject().put("current", page));
	}

	/** Type-4 actions and form submits: counts each submit and echoes the options sent. */
	private JSONObject actionPost(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("SourceID", "");
		int n = postCounts.merge(id, 1, Integer::sum);
		StringBuilder echo = new StringBuilder();
		for (Iterator<Map.Entry<String, String>> it = q.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it.next();
			if (FIXED.stream().noneMatch(e.getKey()::equalsIgnoreCase))
				echo.append(echo.length() == 0 ? "：" : "，").append(e.getKey()).append('=').append(e.getValue());
		}
		JSONObject post = data.getJSONObject("posts").optJSONObject(id);
		String msg = (post != null ? post.getString("message") : data.getJSONObject("posts").optString(id, "提交成功")) + echo + "（第" + n + "次）";
		return new JSONObject().put("status", status(true, msg, "", post == null ? null : post.getJSONArray("actions")));
	}

	private JSONObject itemGet(Map<String, String> q) throws Exception {
		JSONObject item = data.getJSONObject("items").optJSONObject(q.getOrDefault("ZID", ""));
		if (item == null) return fail("内容不存在");
		return new JSONObject().put("status", status(true, "", "", new JSONArray().put(copy(item)))).put("loginStr", "");
	}

	/** Replaces a list's data, for tests: an emptied list, a list whose status fails. */
	public synchronized void putList(String id, String json) throws Exception {
		data.getJSONObject("lists").put(id, new JSONObject(json));
	}

	/** Per-post submit counts, for tests. */
	public synchronized int postCount(String sourceId) {
		return postCounts.getOrDefault(sourceId, 0);
	}

	// ---- generated media ----
	static byte[] png(String name, int w, int h) throws IOException {
		w = w <= 0 ? 96 : Math.min(w, 1024);
		h = h <= 0 ? 96 : Math.min(h, 1024);
		String hex = null;
		for (String[] c : PALETTE) if (name.startsWith(c[0])) hex = c[1];
		if (hex == null) hex = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)][1];
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(Integer.parseInt(hex, 16)).getRGB();
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Half a second of a 440 Hz tone, 8 kHz 8-bit mono PCM. */
	static byte[] wav() {
		int rate = 8000, n = rate / 2;
		byte[] b = new byte[44 + n];
		String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
		int[] at = { 0, 8, 12, 36 };
		for (int t = 0; t < 4; t++) for (int i = 0; i < 4; i++) b[at[t] + i] = (byte) tags[t].charAt(i);
		le(b, 4, 36 + n, 4);
		le(b, 16, 16, 4);
		le(b, 20, 1, 2);
		le(b, 22, 1, 2);
		le(b, 24, rate, 4);
		le(b, 28, rate, 4);
		le(b, 32, 1, 2);
		le(b, 34, 8, 2);
		le(b, 40, n, 4);
		for (int i = 0; i < n; i++) b[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate));
		return b;
	}

	private static void le(byte[] b, int off, int v, int len) {
		for (int i = 0; i < len; i++) b[off + i] = (byte) (v >> (8 * i));
	}
}
