// Stands in for Salesforce's REST API (version 41.0): signs in, describes and queries the objects of a JSON data file.
package salesforce;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

public class SalesForceServer {

	private static final String API_PATH = "/services/data/v41.0/";
	/**
	 * Accepts only SELECT fields FROM object with an optional LIMIT. Real SOQL also takes WHERE,
	 * ORDER BY and more, which this stub rejects as MALFORMED_QUERY.
	 */
	private static final Pattern QUERY =
			Pattern.compile("SELECT\\s+(.+?)\\s+FROM\\s+(\\S+)(\\s+LIMIT\\s+(\\d+))?\\s*", Pattern.CASE_INSENSITIVE);

	private final JSONObject data;
	private final Set<String> tokens = ConcurrentHashMap.newKeySet();
	private final HttpServer server;

	public SalesForceServer(Path dataFile, int port) throws Exception {
		data = (JSONObject)new JSONParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/services/oauth2/token", this::token);
		server.createContext(API_PATH, this::api);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		SalesForceServer server = new SalesForceServer(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Salesforce stand-in listening on http://127.0.0.1:" + server.getPort());
	}

	private void token(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for( String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&") )
			form.put(URLDecoder.decode(pair.replaceFirst("=.*", ""), "UTF-8"), URLDecoder.decode(pair.replaceFirst("^[^=]*=?", ""), "UTF-8"));
		if( !"password".equals(form.get("grant_type")) || !form.entrySet().containsAll(((JSONObject)data.get("connectedApp")).entrySet())
				|| !form.entrySet().containsAll(((JSONObject)data.get("user")).entrySet()) ){
			reply(exchange, 400, json("error", "invalid_grant", "error_description", "authentication failure"));
			return;
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.add(token);
		// instance_url echoes the request's Host header, whereas Salesforce returns the org's own
		// instance URL, which can differ from the login host.
		reply(exchange, 200, json("access_token", token, "instance_url", "http://" + exchange.getRequestHeaders().getFirst("Host"),
				"token_type", "Bearer"));
	}

	private void api(HttpExchange exchange) throws IOException {
		String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
		String path = exchange.getRequestURI().getPath().substring(API_PATH.length());
		Matcher describe = Pattern.compile("sobjects/([^/]+)/describe/?").matcher(path);
		JSONObject described = describe.matches() ? object(describe.group(1)) : null;
		if( !authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7)) )
			error(exchange, 401, "INVALID_SESSION_ID", "Session expired or invalid");
		else if( path.equals("sobjects/") ){
			JSONArray sobjects = new JSONArray();
			for( Object object : (JSONArray)data.get("objects") )
				sobjects.add(json("name", ((JSONObject)object).get("name")));
			reply(exchange, 200, json("sobjects", sobjects));
		}else if( described != null )
			reply(exchange, 200, json("name", describe.group(1), "fields", described.get("fields")));
		else if( path.equals("query") )
			query(exchange, URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()).replaceFirst("^q=", ""), "UTF-8"));
		else
			error(exchange, 404, "NOT_FOUND", "The requested resource does not exist");
	}

	private void query(HttpExchange exchange, String soql) throws IOException {
		Matcher query = QUERY.matcher(soql);
		boolean parsed = query.matches();
		JSONObject object = parsed ? object(query.group(2)) : null;
		if( object == null ){
			error(exchange, 400, parsed ? "INVALID_FIELD" : "MALFORMED_QUERY", "Unknown object or malformed query: " + soql);
			return;
		}
		List<Object> fieldNames = new ArrayList<>();
		for( Object field : (JSONArray)object.get("fields") )
			fieldNames.add(((JSONObject)field).get("name"));
		// Field and object names compare case-sensitively here, unlike Salesforce, where SOQL
		// names are case-insensitive.
		String[] fields = query.group(1).split("\\s*,\\s*");
		for( String field : fields )
			if( !fieldNames.contains(field) ){
				error(exchange, 400, "INVALID_FIELD", "No such column '" + field + "' on entity '" + query.group(2) + "'");
				return;
			}
		int limit = query.group(4) == null ? Integer.MAX_VALUE : Integer.parseInt(query.group(4));
		JSONArray records = new JSONArray();
		for( Object record : (JSONArray)object.get("records") ){
			if( records.size() >= limit )
				break;
			JSONObject selected = json("attributes", json("type", query.group(2)));
			for( String field : fields )
				selected.put(field, ((JSONObject)record).get(field));
			records.add(selected);
		}
		// done is always true, with no nextRecordsUrl paging as Salesforce uses for large results.
		reply(exchange, 200, json("totalSize", records.size(), "done", true, "records", records));
	}

	private JSONObject object(String name) {
		for( Object object : (JSONArray)data.get("objects") )
			if( ((JSONObject)object).get("name").equals(name) )
				return (JSONObject)object;
		return null;
	}

	private static JSONObject json(Object... namesAndValues) {
		JSONObject json = new JSONObject();
		for( int i=0; i<namesAndValues.length; i+=2 )
			json.put(namesAndValues[i], namesAndValues[i + 1]);
		return json;
	}

	private static void error(HttpExchange exchange, int status, String errorCode, String message) throws IOException {
		JSONArray errors = new JSONArray();
		errors.add(json("message", message, "errorCode", errorCode));
		reply(exchange, status, errors);
	}

	private static void reply(HttpExchange exchange, int status, Object json) throws IOException {
		byte[] body = JSONValue.toJSONString(json).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try(OutputStream out = exchange.getResponseBody()){
			out.write(body);
		}
	}
}
