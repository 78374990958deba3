// Stand-in for the RitualHandler server, which can't be had here: a small HTTP server on the
// loopback address that answers every key the app posts, from the data in ritual-data.tsv beside
// it, and keeps every post (logs, registrations, answer lists) so that a test can read them.
package ritualhandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RitualHandlerServer {

	public static final Path DATA = Paths.get("stubs", "server", "ritual-data.tsv");

	private final List<String[]> users = new ArrayList<>();
	private final List<String[]> media = new ArrayList<>();
	private final List<String[]> questions = new ArrayList<>();
	private final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>());
	private final HttpServer server;

	/** Loads DATA and starts serving on a free loopback port. */
	public static RitualHandlerServer start() throws IOException {
		return new RitualHandlerServer(DATA);
	}

	public RitualHandlerServer(Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			String[] cells = line.split("\t", -1);
			if (cells[0].equals("user")) {
				users.add(cells);
			} else if (cells[0].equals("media")) {
				media.add(cells);
			} else if (cells[0].equals("question")) {
				questions.add(cells);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/RitualHandler.ashx", this::handle);
		server.start();
	}

	/** The handler's address, for CommanUtilities.RITUAL_HANDLER. */
	public String url() {
		return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()
				+ "/RitualHandler.ashx";
	}

	public void stop() {
		server.stop(0);
	}

	/** The URLs of the audios in the data, for the host's media player. */
	public List<String> audioUrls() {
		List<String> urls = new ArrayList<>();
		for (String[] item : media) {
			if (item[2].equals("audio")) {
				urls.add(item[3]);
			}
		}
		return urls;
	}

	/** The parameters of every post of that key, oldest first. */
	public List<Map<String, String>> recorded(String key) {
		List<Map<String, String>> found = new ArrayList<>();
		synchronized (records) {
			for (Map<String, String> record : records) {
				if (key.equals(record.get("key"))) {
					found.add(record);
				}
			}
		}
		return found;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String reply;
		try {
			reply = answer(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		} catch (Exception e) {
			reply = "Refused: " + e;
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new HashMap<>();
		for (String pair : form.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private String answer(Map<String, String> params) throws Exception {
		records.add(params);
		String key = String.valueOf(params.get("key"));
		switch (key) {
		case "ChkLogin_GetResults":
			return login(params.get("UserID"), params.get("password"), params.get("Date"));
		case "GetMediaDetail":
			return mediaQuestions(params.get("Media_id"));
		case "SignUp":
			for (String field : new String[] { "First_Name", "Company_Name", "Email_ID" }) {
				if (params.getOrDefault(field, "").trim().isEmpty()) {
					return "Refused: " + field + " is required";
				}
			}
			break;
		case "LogForLogin":
		case "LogForMedia":
		case "LogForQuestion":
		case "QueAns_Update":
			break;
		default:
			return "Refused: unknown request " + key;
		}
		return "ok";
	}

	private String login(String userName, String password, String date) throws Exception {
		JSONObject result = new JSONObject();
		String[] user = null;
		for (String[] candidate : users) {
			if (candidate[2].equals(userName) && candidate[3].equals(password)) {
				user = candidate;
			}
		}
		if (user == null) {
			result.put("MsgStatus", "Invalid user name or password");
			return new JSONArray().put(result).toString();
		}
		List<String> videoUrls = new ArrayList<>(), videoIds = new ArrayList<>(), videoTitles = new ArrayList<>();
		List<String> audioUrls = new ArrayList<>(), audioIds = new ArrayList<>(), audioTitles = new ArrayList<>();
		for (String[] item : media) {
			if (Arrays.asList(item[5].split(",")).contains(date)) {
				boolean video = item[2].equals("video");
				(video ? videoIds : audioIds).add(item[1]);
				(video ? videoUrls : audioUrls).add(item[3]);
				(video ? videoTitles : audioTitles).add(item[4]);
			}
		}
		result.put("MsgStatus", "ok");
		result.put("User_ID", Integer.parseInt(user[1]));
		result.put("User_Name", user[2]);
		result.put("RoleName", user[4]);
		result.put("Youtube_Key", user[5]);
		result.put("Video_Url", String.join(",", videoUrls));
		result.put("Video_ID", String.join(",", videoIds));
		result.put("Video_Title", String.join(",", videoTitles));
		result.put("Audio_Url", String.join(",", audioUrls));
		result.put("Audio_ID", String.join(",", audioIds));
		result.put("Audio_Title", String.join(",", audioTitles));
		result.put("ImageUrls", "");
		result.put("ImageIds", "");
		return new JSONArray().put(result).toString();
	}

	private String mediaQuestions(String mediaId) throws Exception {
		JSONArray result = new JSONArray();
		for (String[] question : questions) {
			if (question[1].equals(mediaId)) {
				JSONObject item = new JSONObject();
				item.put("QuestionId", Integer.parseInt(question[2]));
				item.put("Question", question[3]);
				for (int option = 1; option <= 5; option++) {
					item.put("Option" + option, question[3 + option]);
				}
				item.put("Answer", question[9]);
				result.put(item);
			}
		}
		return result.toString();
	}
}
