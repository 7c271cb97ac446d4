/*
 * Stand-in for the app's servers, which can't be reached from here (see README.md). On 127.0.0.1,
 * port 80 and port 443 (TLS), with stubs/hosts pointing the app's host names there, it plays:
 * - mobilefeeds.example: GET /eyesofleb.aspx, the webcam feed built from a data folder, one cam
 *   per picture cam_N.jpg, named by line N of names.txt (404 when there is no names.txt);
 * - eyesofleb.lbcgroup.tv: GET /cam_N.jpg, that picture from the folder (404 when it isn't there);
 * - trafficapp.example: POST /app/registerpush.php keeps the registration it is sent, while it
 *   runs; POST /app/loginUser.php answers JSON worked out from the form and those registrations.
 */
package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

public class StandInServer implements HttpHandler {

	private final File folder;
	private final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<String, Map<String, String>>();
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	/** The query of the last feed request, for tests. */
	public volatile String feedQuery;

	public StandInServer(File folder) {
		this.folder = folder;
	}

	public StandInServer start() throws Exception {
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		servers.add(https);
		servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
		for (HttpServer server : servers) {
			server.createContext("/", this);
			server.start();
		}
		return this;
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}

	/** The key that the build made with keytool, which the test JVM also trusts. */
	private static SSLContext tls() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		byte[] body = null;
		if (method.equals("GET") && path.equals("/eyesofleb.aspx")) {
			feedQuery = exchange.getRequestURI().getQuery();
			body = feed();
		} else if (method.equals("GET") && path.matches("/cam_\\d+\\.jpg")) {
			File picture = new File(folder, path.substring(1));
			body = picture.isFile() ? Files.readAllBytes(picture.toPath()) : null;
		} else if (method.equals("POST") && path.equals("/app/registerpush.php")) {
			Map<String, String> form = form(exchange);
			registrations.put(form.get("token"), form);
			body = new JSONObject(Map.of("status", "success")).toString().getBytes(StandardCharsets.UTF_8);
		} else if (method.equals("POST") && path.equals("/app/loginUser.php")) {
			body = login(form(exchange)).toString().getBytes(StandardCharsets.UTF_8);
		}
		if (method.equals("POST")) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) out.write(body);
		}
	}

	private byte[] feed() throws IOException {
		File namesFile = new File(folder, "names.txt");
		if (!namesFile.isFile()) return null;
		List<String> names = Files.readAllLines(namesFile.toPath(), StandardCharsets.UTF_8);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><EyesOfLeb>");
		for (int n = 1; new File(folder, "cam_" + n + ".jpg").isFile(); n++) {
			String name = n <= names.size() ? names.get(n - 1) : "cam " + n;
			xml.append("<cam><Name>").append(name.replace("&", "&amp;").replace("<", "&lt;"))
					.append("</Name><Link>https://eyesofleb.lbcgroup.tv/cam_").append(n).append(".jpg</Link></cam>");
		}
		return xml.append("</EyesOfLeb>").toString().getBytes(StandardCharsets.UTF_8);
	}

	private JSONObject login(Map<String, String> form) {
		String token = form.get("token");
		Map<String, Object> reply = new HashMap<String, Object>();
		if (token == null || token.isEmpty()) {
			reply.put("status", "error");
			reply.put("message", "token is missing");
			return new JSONObject(reply);
		}
		String oldToken = form.get("oldtoken");
		if (oldToken != null && registrations.containsKey(oldToken)) {
			Map<String, String> moved = registrations.remove(oldToken);
			moved.put("token", token);
			registrations.put(token, moved);
		}
		Map<String, String> known = registrations.get(token);
		if (known != null) reply.putAll(known);
		reply.put("token", token);
		reply.put("registered", known != null);
		reply.put("status", "success");
		return new JSONObject(reply);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : text.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
						URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return form;
	}
}
