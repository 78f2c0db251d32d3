/*
 * Runs the import against a local SalesForceServer loaded from stubs/salesforce/data.json, started
 * before and stopped after each test. The tests cover the password flow with an object filter and
 * sampling, the access-token flow, the sign-in errors and the debug file. Profiles are flattened
 * to text by profiles, and the logged messages are caught from System.out by printed.
 */
package MITI.bridges.SalesForce.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import MITI.bridges.SalesForce.Objects.MIRSalesForceObjectsImport.RestRequest.Entry;
import MITI.literals.SalesForceObjectsLiterals;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

import salesforce.SalesForceServer;

public class MIRSalesForceObjectsImportTest {

	/**
	 * Gives each test a fresh directory that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	private SalesForceServer server;
	private String url;

	@Before
	public void startSalesForce() throws Exception {
		// Port 0 lets the system pick a free port, so url is known only after the server has
		// started.
		server = new SalesForceServer(Paths.get("stubs/salesforce/data.json"), 0);
		url = "http://127.0.0.1:" + server.getPort();
	}

	@After
	public void stopSalesForce() {
		server.stop();
	}

	private Properties passwordParameters(String password) {
		Properties parameters = new Properties();
		// The trailing slash checks that run strips it before building URLs.
		parameters.setProperty("Instance/My Domain URL", url + "/");
		parameters.setProperty("User", "admin@example.com");
		parameters.setProperty("Password", password);
		parameters.setProperty("Consumer Key", "3MVG9LocalConsumerKey");
		parameters.setProperty("Consumer Secret", "LocalConsumerSecret");
		return parameters;
	}

	/**
	 * MessageLiteral.log prints to System.out, so the stream is swapped for a buffer. The finally
	 * block restores it even when runnable throws, and the throwable still propagates.
	 */
	private static String printed(ThrowingRunnable runnable) throws Throwable {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(log, true));
		try{
			runnable.run();
		}finally{
			System.setOut(out);
		}
		return log.toString();
	}

	/**
	 * Writes one line per feature as "Class.Field {profile}", in class-list order and then in each
	 * class's feature order.
	 */
	private static String profiles(List<MIRClass> classes) {
		String text = "";
		for( MIRClass mirc : classes )
			for( MIRFeature feature : mirc.getFeatures() )
				text += mirc.getName() + "." + feature.getName() + " " + feature.getProfile() + "\n";
		return text;
	}

	@Test
	public void passwordFlowImportsTheSelectedObjectsAndProfilesTheirSample() throws Exception {
		Properties parameters = passwordParameters("Passw0rdSecurityToken1");
		// "acc*; opportunit?" keeps Account and Opportunity, and "-sampling.rows 2" limits each
		// sample to 2 rows, hence ROWS=2. MINIMUM 90000 below MAXIMUM 250000, and 5000 below
		// 12000.75, show that numbers compare by value, because as text "250000" and "12000.75"
		// would sort first.
		parameters.setProperty("Objects", "acc*; opportunit?");
		parameters.setProperty("Miscellaneous", "-sampling.rows 2");
		assertEquals("Account.AnnualRevenue {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=90000, MAXIMUM=250000}\n"
				+ "Account.Id {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=001A, MAXIMUM=001B}\n"
				+ "Account.Industry {ROWS=2, EMPTY_VALUES=2, DISTINCT_VALUES=0, MINIMUM=null, MAXIMUM=null}\n"
				+ "Account.Name {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=Acme, MAXIMUM=Glob?x}\n"
				+ "Opportunity.Amount {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=5000, MAXIMUM=12000.75}\n"
				+ "Opportunity.Id {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=006A, MAXIMUM=006B}\n"
				+ "Opportunity.StageName {ROWS=2, EMPTY_VALUES=0, DISTINCT_VALUES=2, MINIMUM=Closed Won, MAXIMUM=Prospecting}\n",
				profiles(new MIRSalesForceObjectsImport().run(parameters, null)));
	}

	@Test
	public void accessTokenIsUsedAndTheOtherParametersAreIgnored() throws Throwable {
		// The wrong password and the unreachable Instance URL set below would both fail a sign-in.
		// So the import succeeds only if the token from Miscellaneous is used.
		Properties parameters = passwordParameters("wrong");
		// Fetches a valid token straight from the server's token endpoint.
		Object token = new JSONParser().parse(new MIRSalesForceObjectsImport.RestRequest(url).send("/services/oauth2/token", "POST", null,
				new Entry[]{ new Entry("grant_type", "password"),
						new Entry("client_id", "3MVG9LocalConsumerKey"),
						new Entry("client_secret", "LocalConsumerSecret"),
						new Entry("username", "admin@example.com"),
						new Entry("password", "Passw0rdSecurityToken1") },
				null, null, new StringBuilder()));
		parameters.setProperty("Instance/My Domain URL", "http://127.0.0.1:1");
		String accessToken = MIRSalesForceObjectsImport.getJsonStr(token, "access_token");
		parameters.setProperty("Miscellaneous", "-access_token " + accessToken + " -instance_url " + url);
		List<MIRClass> classes = new ArrayList<>();
		String log = printed(() -> classes.addAll(new MIRSalesForceObjectsImport().run(parameters, null)));
		// Tokens are 32 characters, so they are logged only as their first 4 plus "****".
		assertFalse(log, log.contains(accessToken));
		// With no Objects parameter the pattern is ".*", so every object in the data file is
		// imported, here 3.
		assertEquals(3, classes.size());
		assertEquals("Contact.Email {ROWS=2, EMPTY_VALUES=1, DISTINCT_VALUES=1, MINIMUM=smith@example.com, MAXIMUM=smith@example.com}",
				profiles(classes).split("\n")[4]);
	}

	@Test
	public void signInErrorsStopTheImport() throws Throwable {
		Properties noInstanceUrl = new Properties();
		// A token without an instance URL fails before any request is made.
		noInstanceUrl.setProperty("Miscellaneous", "-access_token abc");
		assertEquals(SalesForceObjectsLiterals.SLFC_INSTANCE_URL_NOT_FOUND.toString(),
				assertThrows(Exception.class, () -> new MIRSalesForceObjectsImport().run(noInstanceUrl, null)).getMessage());
		assertEquals(SalesForceObjectsLiterals.SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN.toString(),
				assertThrows(Exception.class, () -> new MIRSalesForceObjectsImport().run(passwordParameters("wrong"), null)).getMessage());
		Properties emptyUser = passwordParameters("Passw0rdSecurityToken1");
		// Removing the key makes getParameter return "", which takes the empty-user branch.
		emptyUser.remove("User");
		String log = printed(() -> assertEquals(SalesForceObjectsLiterals.SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN.toString(),
				assertThrows(Exception.class, () -> new MIRSalesForceObjectsImport().run(emptyUser, null)).getMessage()));
		assertTrue(log, log.contains("MBC_SLFS_S0040: User is empty. Try to get URL for authentication using client id:"
				+ " '3MVG9LocalConsumerKey' and redirect URL: '" + url + "/services/oauth2/success'"));
	}

	@Test
	public void debugFileGetsTheSamplesRequestsAndResponses() throws Throwable {
		Path debugFilePath = temporaryFolder.getRoot().toPath().resolve("debug.txt");
		Properties parameters = passwordParameters("Passw0rdSecurityToken1");
		// Limits the import to Contact, so the debug file holds a single sample request and
		// response.
		parameters.setProperty("Objects", "Contact");
		String log = printed(() -> new MIRSalesForceObjectsImport().run(parameters, debugFilePath));
		// The masked token shows as four word characters followed by four asterisks.
		assertTrue(log, log.matches("(?s).*Retrivie access token: '\\w{4}\\*{4}'.*Import using access token: \\w{4}\\*{4}\\..*"));
		String debug = new String(Files.readAllBytes(debugFilePath), StandardCharsets.UTF_8);
		assertTrue(debug, debug.matches("(?s).*\nAuthorization: Bearer \\w{4}\\*{4}\n\nSAMPLES RESPONSE:.*"));
		// The file starts empty, so the first thing in it must be this request. The GET uses the
		// SOQL query that lists Contact's fields.
		assertTrue(debug, debug.startsWith("\n\nSAMPLES REQUEST:\nGET " + url
				+ "/services/data/v41.0/query?q=SELECT+Email,Id,LastName+from+Contact\nAuthorization: Bearer "));
		assertTrue(debug, debug.contains("\n\nSAMPLES RESPONSE:\n{\"totalSize\":2,"));
		// Each row's values follow the SELECT order Email, Id, LastName, and the missing Email of
		// the second row prints as null.
		assertTrue(debug, debug.endsWith("\nvals[0]=smith@example.com\nvals[1]=003A\nvals[2]=Smith\nvals[0]=null\nvals[1]=003B\nvals[2]=Jones"));
	}
}
