/*
 * Imports Salesforce object definitions as MIRClass models over the REST API. run first gets an
 * access token. It takes -access_token and -instance_url from the Miscellaneous parameter when
 * given, and otherwise signs in with an OAuth password-grant POST to the login URL. It then lists
 * the org's sobjects and keeps those whose names fit the Objects wildcard list. It describes each
 * kept object to add one MIRFeature per field, then passes the class, the shared Authorization
 * header and the debug file path to MIRSalesForceObjectsDatraQualityProcessor.process. RestRequest
 * makes every HTTP call here, and getJsonStr and getJsonArray read the json-simple results.
 */
package MITI.bridges.SalesForce.Objects;

import MITI.literals.SalesForceObjectsLiterals;
import MITI.messages.MIRSalesForceObjects.MBC_SLFS;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.util.text.BridgeOptionLiteral;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class MIRSalesForceObjectsImport {

	/**
	 * Used only when the Instance/My Domain URL parameter is empty.
	 */
	private static final String LOGIN_URL = "https://login.salesforce.com";
	private static final String API_PATH = "/services/data/v41.0/";

	/**
	 * Opens a new HttpURLConnection on every send, so a RestRequest holds no state but its base
	 * URL and can be reused across calls.
	 */
	public static class RestRequest {

		public static class Entry {
			final String name;
			final String value;

			public Entry(String name, String value){
				this.name = name;
				this.value = value;
			}
		}

		private final String baseUrl;

		public RestRequest(String baseUrl){
			this.baseUrl = baseUrl.replaceAll("/+$", "");
		}

		/**
		 * Returns the response text for statuses below 400 and throws IOException for the rest.
		 * requestBuff gets a readable copy of the request with the bearer token masked.
		 */
		public String send(String url, String method, Entry[] headers, Entry[] params, String body, String contentType,
				StringBuilder requestBuff) throws IOException {
			if( params != null ){
				body = "";
				for( Entry param : params )
					body += (body.isEmpty() ? "" : "&") + URLEncoder.encode(param.name, "UTF-8") + "=" +
							URLEncoder.encode(param.value, "UTF-8");
				contentType = "application/x-www-form-urlencoded";
			}
			HttpURLConnection connection = (HttpURLConnection)new URL(baseUrl + url).openConnection();
			connection.setRequestMethod(method);
			requestBuff.append(method + " " + baseUrl + url);
			for( Entry header : headers == null ? new Entry[0] : headers ){
				connection.setRequestProperty(header.name, header.value);
				// Any Authorization header must start with a 7-character scheme such as "Bearer ",
				// because substring(7) drops it before masking.
				requestBuff.append("\n" + header.name + ": " +
						(header.name.equals("Authorization") ? "Bearer " + maskToken(header.value.substring(7)) : header.value));
			}
			if( contentType != null ){
				connection.setRequestProperty("Content-Type", contentType);
				requestBuff.append("\nContent-Type: " + contentType);
			}
			if( body != null ){
				requestBuff.append("\n\n" + body);
				// setDoOutput must come before getOutputStream, or the connection refuses to send
				// a body.
				connection.setDoOutput(true);
				try(OutputStream out = connection.getOutputStream()){
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			// getResponseCode sends the request. An error status has to be read from
			// getErrorStream, which can be null, and that case gives an empty text.
			int status = connection.getResponseCode();
			InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			String response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if( status >= 400 )
				throw new IOException("HTTP " + status + " " + method + " " + url + ": " + response);
			return response;
		}
	}

	public static JSONArray getJsonArray(Object json, String name){
		// Gives null when the key is missing, and throws ClassCastException if json is not an
		// object or the value is not an array.
		return (JSONArray)((JSONObject)json).get(name);
	}

	public static String getJsonStr(Object json, String name){
		Object value = ((JSONObject)json).get(name);
		// Gives null for a missing key or a JSON null. Numbers and booleans come back as their
		// text.
		return value == null ? null : value.toString();
	}

	static String maskToken(String accessToken){
		// Keeps the first 4 characters only of tokens longer than 8, e.g. "abcdef123456" becomes
		// "abcd****". Shorter tokens are hidden entirely.
		return accessToken.length() > 8 ? accessToken.substring(0, 4) + "****" : "****";
	}

	static String getMiscellaneousOption(String miscellaneousStr, String option){
		// The option must start the string or follow whitespace, and its value is the next run of
		// non-space characters. For example, "-sampling.rows 2 -access_token T1" with
		// "-access_token" gives "T1". Only the first match counts.
		Matcher matcher = Pattern.compile("(^|\\s)" + option + "\\s+(\\S+)").matcher(miscellaneousStr);
		return matcher.find() ? matcher.group(2) : null;
	}

	/**
	 * Each item is split on ";" or "," and trimmed, then quoted literally, with "?" reopened as
	 * any one character and "*" as any run. For example, "acc*; opportunit?" gives
	 * \Qacc\E.*\Q\E|\Qopportunit\E.\Q\E, which matches Account and Opportunity case-insensitively.
	 * An empty list gives ".*", so every object is kept.
	 */
	static Pattern getObjectsPattern(String objects){
		String regex = "";
		for( String item : objects.split("[;,]") )
			if( !item.trim().isEmpty() )
				regex += (regex.isEmpty() ? "" : "|") +
						Pattern.quote(item.trim()).replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q");
		return Pattern.compile(regex.isEmpty() ? ".*" : regex, Pattern.CASE_INSENSITIVE);
	}

	private static Object get(RestRequest restRequest, String url, RestRequest.Entry[] headers) throws Exception {
		MBC_SLFS.DBG_MSG.log("Request:'" + url + "'");
		// The request log goes to a throwaway buffer, because only the URL is logged for these
		// GETs.
		return new JSONParser().parse(restRequest.send(url, "GET", headers, null, null, null, new StringBuilder()));
	}

	public List<MIRClass> run(Properties parameters, Path debugFilePath) throws Exception {
		String miscellaneousStr = getParameter(parameters, MBC_SLFS.SLFS_MISCELLANEOUS);
		MBC_SLFS.SLFC_CONNECTING.log();
		String accessToken = getMiscellaneousOption(miscellaneousStr, "-access_token");
		String instanceUrl = getMiscellaneousOption(miscellaneousStr, "-instance_url");
		// A token given in Miscellaneous wins, and the login parameters are then never read. It
		// still needs an instance URL to call the API.
		if( accessToken != null ){
			MBC_SLFS.SLFC_FOUND_ACCESS_TOKEN.log(maskToken(accessToken));
			if( instanceUrl == null ){
				MBC_SLFS.SLFC_INSTANCE_URL_NOT_FOUND.log();
				throw new Exception(SalesForceObjectsLiterals.SLFC_INSTANCE_URL_NOT_FOUND.toString());
			}
			MBC_SLFS.SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL.log(maskToken(accessToken), instanceUrl);
		}else{
			MBC_SLFS.SLFC_ACCESS_TOKEN_IS_EMPTY.log();
			String loginUrl = getParameter(parameters, MBC_SLFS.SLFS_INSTANCE_URL);
			// An empty parameter gives the default login host. Otherwise trailing slashes are
			// removed before "/services/oauth2/token" is appended.
			loginUrl = loginUrl.isEmpty() ? LOGIN_URL : loginUrl.replaceAll("/+$", "");
			String consumerKey = getParameter(parameters, MBC_SLFS.SLFS_CONSUMER_KEY);
			String user = getParameter(parameters, MBC_SLFS.SLFS_USER);
			// With no user no request is made, so accessToken stays null and the check below
			// throws after this hint is logged.
			if( user.isEmpty() )
				MBC_SLFS.SLFC_USER_IS_EMPTY.log(consumerKey, loginUrl + "/services/oauth2/success");
			else
				try{
					Object json = new JSONParser().parse(new RestRequest(loginUrl).send("/services/oauth2/token", "POST", null,
							new RestRequest.Entry[]{ new RestRequest.Entry("grant_type", "password"),
									new RestRequest.Entry("client_id", consumerKey),
									new RestRequest.Entry("client_secret", getParameter(parameters, MBC_SLFS.SLFS_CONSUMER_SECRET)),
									new RestRequest.Entry("username", user),
									new RestRequest.Entry("password", getParameter(parameters, MBC_SLFS.SLFS_PASSWORD)) },
							null, null, new StringBuilder()));
					accessToken = getJsonStr(json, "access_token");
					instanceUrl = getJsonStr(json, "instance_url");
				}catch( Exception e ){
					// A failed sign-in is only logged here. The null check that follows turns it
					// into the single sign-in error.
					MBC_SLFS.DBG_MSG.log(e.getMessage());
				}
			if( accessToken == null || instanceUrl == null ){
				MBC_SLFS.SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN.log();
				throw new Exception(SalesForceObjectsLiterals.SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN.toString());
			}
			MBC_SLFS.SLFC_RETRIVIE_ACCESS_TOKEN.log(maskToken(accessToken), instanceUrl);
		}
		MBC_SLFS.SLFC_USE_ACCESS_TOKEN.log(maskToken(accessToken), instanceUrl);
		RestRequest restRequest = new RestRequest(instanceUrl);
		RestRequest.Entry[] headers = { new RestRequest.Entry("Authorization", "Bearer " + accessToken) };
		MBC_SLFS.SLFC_RETRIEVING_OBJECTS.log();
		Pattern objectsPattern = getObjectsPattern(getParameter(parameters, MBC_SLFS.SLFS_OBJECTS));
		if( debugFilePath != null )
			Files.write(debugFilePath, new byte[0]);
		List<MIRClass> classes = new ArrayList<>();
		// One GET lists the objects, then one describe GET runs per kept object, in the order the
		// server lists them.
		for( Object sobject : getJsonArray(get(restRequest, API_PATH + "sobjects/", headers), "sobjects") ){
			String obj_name = getJsonStr(sobject, "name");
			// matches() needs the whole name to fit, so "acc*" keeps "Account" but "count" would
			// not.
			if( !objectsPattern.matcher(obj_name).matches() )
				continue;
			MIRClass mirc = new MIRClass(obj_name);
			for( Object field : getJsonArray(get(restRequest, API_PATH + "sobjects/" + obj_name + "/describe/", headers), "fields") )
				mirc.getFeatures().add(new MIRFeature(getJsonStr(field, "name")));
			MIRSalesForceObjectsDatraQualityProcessor.process(miscellaneousStr, restRequest, mirc, obj_name, headers, debugFilePath);
			classes.add(mirc);
		}
		return classes;
	}

	private static String getParameter(Properties parameters, BridgeOptionLiteral option){
		// A missing parameter gives "" rather than null, so the isEmpty checks above are enough.
		return parameters.getProperty(option.getName(), "");
	}
}
