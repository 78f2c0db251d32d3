/*
 * Declares the text resources of the Salesforce objects import bridge under the collection name
 * "SalesForceObjects". One private instance, COLLECTION, is created first, and every public
 * constant is a TextLiteral inner object bound to it that pairs a key with its English text. The
 * bridge parameters come in NAME, DESC and DEFAULT triples for instance URL, user, password,
 * consumer key, consumer secret, objects and miscellaneous. These are followed by log and status
 * messages whose {0} and {1} slots take caller arguments.
 */
package MITI.literals;

import MITI.util.text.TextLiteralCollection;

/**
 * Only static constants are exposed, and no instance is reachable from outside, so callers read
 * the fields directly.
 */
public class SalesForceObjectsLiterals extends TextLiteralCollection {

	/**
	 * Private, so COLLECTION below holds the only instance.
	 */
	private SalesForceObjectsLiterals() {

		super("SalesForceObjects");
	}

	/**
	 * Must stay above every TextLiteral field. Static fields initialise in text order, and each
	 * COLLECTION.new below would throw a NullPointerException on a still-null COLLECTION.
	 */
	private static TextLiteralCollection COLLECTION = new SalesForceObjectsLiterals();

	/**
	 * Bridge help text. Every key in this class is its constant's name in lower case. The
	 * ${BridgeLib...} tokens are kept verbatim in the string, and nothing in this class expands
	 * them. The REST version 41.0 stated here matches the v41.0 path hard-coded in the sampling
	 * query of MIRSalesForceObjectsDatraQualityProcessor, so changing one means changing the
	 * other.
	 */
	public static final TextLiteral BRIDGE_SPEC_SALESFORCEOBJECTS_IMPORT_DESCRIPTION = COLLECTION.new
	    TextLiteral("bridge_spec_salesforceobjects_import_description",
	        "This ${BridgeLib.import_bridge_name} authenticates the consumer and retrieves available physical metadata (e.g., Tables). Utilizing the username-password authentication flow that assumes the consumer already has the user's credentials.\n"
	            + "\n"
	            + "${BridgeLib.bridge_spec_common_requirements_header}\n"
	            + "In the event that users will be submitting Salesforce Documents, certain security settings must be configured to allow this access on Standard Objects and Custom Objects.\n"
	            + "To configure permissions:\n"
	            + "- Within Salesforce, click on Setup and then click on Manage Users\n"
	            + "- Under the Manage Users tree click on Profiles\n"
	            + "- Once the Profiles appear on the right, select which Profile you want to edit and click on the Edit link next to the corresponding profile\n"
	            + "\n"
	            + "Standard Objects: Ensure that the \"Documents\" section has the Read permissions selected.\n"
	            + "Custom Objects: Ensure that the Read permissions selected for each custom objects.\n"
	            + "\n"
	            + "API version: The bridge uses REST API version 41.0. To perform import the bridge uses REST requests:"
	            + "'Describe Global' URI: /v41.0/sobjects/,"
	            + "'sObject Basic Information' URI: /v41.0/sobjects/sObject/,"
	            + "'SOQL Query' URI: /v41.0/query?.  \n"
	            + " \n"
	            + "To configure OAuth authentication:\n"
	            + "- Within SalesForce Administrative console, create a \"Manage Connected Apps\"\n"
	            + "Set the properties like so:\n"
	            + "- Enable OAuth Settings\n"
	            + "- Under Available OAuth Scopes, select \"Provide access to your data via the Web (web)\"\n"
	            + "Under MM/MIMB:\n"
	            + "- Specify the \"Consumer Key\" and \"Consumer Secret\"\n"
	            + "- Under Miscellaneous parameter, specify \"-access_token\". If specified, the bridge will not try to get an access token before the import but use the one provided. \n"
	            + "\n"
	            + "${BridgeLib.bridge_spec_common_faq_header}\n"
	            + "n/a\n"
	            + "\n"
	            + "${BridgeLib.bridge_spec_common_limitations_header}\n"
	            + "Field called \"Description\" in third column is ommitted by Salesforce API, consequently will not appear under any of the Profiles.\n"
	            + "\n"
	            + "${BridgeLib.bridge_spec_common_support_header}\n"
	            + "\n"
	            + "- How to retrieve an SalesForce access_token:\n"
	            + "curl https://*your SalesForce instance URL* -d \"grant_type=password\" -d \"client_id=*your SalesForce Client ID*\" -d \"client_secret=*your secret*\" -d \"username=*your SalesForce username*\" -d \"password=*your SalesForce password*\" -H \"X-PrettyPrint: 1\"\n"
	            + "\n"
	            + "When you do not have username-password authentication parameter values but have an access token and your Salesforce instance URL you can specify them using the Miscellaneous parameter (see its description for details). In this case, you still need to fill all mandatory parameters with some text that will be ignored."
	            + "");
	/**
	 * Start of the instance URL triple: NAME is the parameter label, DESC its help text and
	 * DEFAULT its initial value.
	 */
	public static final TextLiteral BP_INSTANCE_URL_NAME =
			COLLECTION.new TextLiteral("bp_instance_url_name",
			"Instance/My Domain URL");
	public static final TextLiteral BP_INSTANCE_URL_DESC =
			COLLECTION.new TextLiteral("bp_instance_url_desc",
			"The Salesforce login endpoint URL.\n"
			+ "By default (when the value is empty) it is https://login.salesforce.com.\n"
			+ "You can use your company' instance URL (such as https://na30.salesforce.com) or My Domain URL (such as https://myCompanyName.my.salesforce.com/).");
	/**
	 * Empty default. The description above documents an empty value as falling back to the
	 * standard login endpoint.
	 */
	public static final TextLiteral BP_INSTANCE_URL_DEFAULT =
			COLLECTION.new TextLiteral("bp_instance_url_default",
			"");
	/**
	 * User triple. Like every other DEFAULT in this class, its default is the empty string.
	 */
	public static final TextLiteral BP_USER_NAME =
			COLLECTION.new TextLiteral("bp_user_name",
			"User");
	public static final TextLiteral BP_USER_DESC =
			COLLECTION.new TextLiteral("bp_user_desc",
			"The username of the user that the connected app is imitating.");
	public static final TextLiteral BP_USER_DEFAULT =
			COLLECTION.new TextLiteral("bp_user_default",
			"");
	/**
	 * Password triple. The description tells users to append the security token to the password,
	 * so this one field carries both values.
	 */
	public static final TextLiteral BP_PASSWORD_NAME =
			COLLECTION.new TextLiteral("bp_password_name",
			"Password");
	public static final TextLiteral BP_PASSWORD_DESC =
			COLLECTION.new TextLiteral("bp_password_desc",
			"The password of the user that the connected app is imitating.\n"
			+ "The security token is an automatically generated key that must be added to the end of the password to log in to Salesforce from an untrusted network."
			+ "Concatenate the password and token when passing the request for authentication.\n"
			+ "https://help.salesforce.com/articleView?id=remoteaccess_oauth_username_password_flow.htm&;type=5");
	public static final TextLiteral BP_PASSWORD_DEFAULT =
			COLLECTION.new TextLiteral("bp_password_default",
			"");
	public static final TextLiteral BP_CONSUMER_KEY_NAME =
			COLLECTION.new TextLiteral("bp_consumer_key_name",
			"Consumer Key");
	/**
	 * The consumer key and consumer secret descriptions both point to the connected app
	 * definition. Their texts differ only in the words key and secret.
	 */
	public static final TextLiteral BP_CONSUMER_KEY_DESC =
			COLLECTION.new TextLiteral("bp_consumer_key_desc",
			"The Consumer Key from the connected app definition.\n"
			+ "The connected app's consumer key, which you can find on the connected app's Manage Connected Apps page or from the connected app's definition.\n"
			+ "https://help.salesforce.com/articleView?id=remoteaccess_oauth_username_password_flow.htm&;type=5");
	public static final TextLiteral BP_CONSUMER_KEY_DEFAULT =
			COLLECTION.new TextLiteral("bp_consumer_key_default",
			"");
	public static final TextLiteral BP_CONSUMER_SECRET_NAME =
			COLLECTION.new TextLiteral("bp_consumer_secret_name",
			"Consumer Secret");
	public static final TextLiteral BP_CONSUMER_SECRET_DESC =
			COLLECTION.new TextLiteral("bp_consumer_secret_desc",
			"The Consumer Secret from the connected app definition.\n"
			+ "The connected app's consumer secret, which you can find on the connected app's Manage Connected Apps page or from the connected app's definition.\n"
			+ "https://help.salesforce.com/articleView?id=remoteaccess_oauth_username_password_flow.htm&;type=5");
	public static final TextLiteral BP_CONSUMER_SECRET_DEFAULT =
			COLLECTION.new TextLiteral("bp_consumer_secret_default",
			"");
	/**
	 * Objects triple. The description defines the accepted input: names split by ';' or ',', an
	 * empty list meaning all objects, and ? and * wildcards such as topic_? or *topic*.
	 */
	public static final TextLiteral BP_OBJECTS_NAME =
			COLLECTION.new TextLiteral("bp_objects_name",
			"Objects");
	public static final TextLiteral BP_OBJECTS_DESC =
			COLLECTION.new TextLiteral("bp_objects_desc",
			"List of object names separated by semicolon ';' or comma ','. E.g. object1, object2\n"
			+ "An empty list signifies that all available objects are imported.\n"
			+ "You can specify object names as a wildcard pattern, e.g.\n"
			+ "topic?\n\n"
			+ "*topic*\n\n"
	    + "topic_?,*topic*");
	public static final TextLiteral BP_OBJECTS_DEFAULT =
			COLLECTION.new TextLiteral("bp_objects_default",
			"");
	public static final TextLiteral BP_MISCELLANEOUS_NAME =
			COLLECTION.new TextLiteral("bp_miscellaneous_name",
			"Miscellaneous");
	/**
	 * Starts with the shared ${BridgeLib.bp_misc_common_import_options} text, then documents the
	 * two bridge-specific options, -access_token and -instance_url.
	 */
	public static final TextLiteral BP_MISCELLANEOUS_DESC =
			COLLECTION.new TextLiteral("bp_miscellaneous_desc",
			"${BridgeLib.bp_misc_common_import_options}\n "
			+ "\n"
			+ "SALESFORCE OPTIONS\n"
			+ "-access_token\n"
			+ "the Salesforce access token. It is a 'long' case-sensitive alphanumeric key that is used FOR temporary (minutes or hours) access  Salesforce. When an access token expires, attempts to use it fail. In Salesforce terms, the access token is a session ID (SID), much like a session cookie on other systems. It must be protected against misuse.\n"
			+ "-instance_url your Salesforce insatance URL (e.g. -instance_url https://na73.salesforce.com)");
	public static final TextLiteral BP_MISCELLANEOUS_DEFAULT =
			COLLECTION.new TextLiteral("bp_miscellaneous_default",
			"");
	/**
	 * The text is only slot {0}, so the message equals the caller's single argument.
	 */
	public static final TextLiteral DBG_MSG =
			COLLECTION.new TextLiteral("dbg_msg",
			"{0}");
	/**
	 * Slot {0} takes the access token and {1} the instance name, in that order.
	 */
	public static final TextLiteral SLFC_USE_ACCESS_TOKEN =
			COLLECTION.new TextLiteral("slfc_use_access_token",
			"Import using access token: {0}. Instance name: {1}.");
	public static final TextLiteral SLFC_ACCESS_TOKEN_IS_EMPTY =
			COLLECTION.new TextLiteral("slfc_access_token_is_empty",
			"Access token is empty.");
	/**
	 * Slot {0} is the client id and {1} the redirect URL.
	 */
	public static final TextLiteral SLFC_USER_IS_EMPTY =
			COLLECTION.new TextLiteral("slfc_user_is_empty",
			"User is empty. Try to get URL for authentication using client id: '{0}' and redirect URL: '{1}'");
	/**
	 * Slot {0} is the retrieved token and {1} the instance name.
	 */
	public static final TextLiteral SLFC_RETRIVIE_ACCESS_TOKEN =
			COLLECTION.new TextLiteral("slfc_retrivie_access_token",
			"Retrivie access token: '{0}' and instance name: '{1}'.");
	/**
	 * No slots. The text points the user at the parameter labelled by BP_INSTANCE_URL_NAME.
	 */
	public static final TextLiteral SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN =
			COLLECTION.new TextLiteral("slfc_can_not_retrivie_access_token",
			"Can not retrivie access token. Make sure you specify proper Instance/My Domain URL");
	/**
	 * Slot {0} is the token found. The text tells the user the other parameters are then ignored.
	 */
	public static final TextLiteral SLFC_FOUND_ACCESS_TOKEN =
			COLLECTION.new TextLiteral("slfc_found_access_token",
			"Found access token '{0}'. Others parameters are ignored");
	/**
	 * No slots. The text gives the user the instance_url='value' syntax.
	 */
	public static final TextLiteral SLFC_INSTANCE_URL_NOT_FOUND =
			COLLECTION.new TextLiteral("slfc_instance_url_not_found",
			"You should specify 'instance url' in the miscellaneous parameter. Use syntax: instance_url='value'");
	/**
	 * Slot {0} is the access token and {1} the instance URL.
	 */
	public static final TextLiteral SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL =
			COLLECTION.new TextLiteral("slfc_found_access_token_instance_url",
			"Found Access token = '{0}' and Instance URL = '{1}'");
	/**
	 * Progress message with no slots.
	 */
	public static final TextLiteral SLFC_CONNECTING =
			COLLECTION.new TextLiteral("slfc_connecting",
			"Connecting to Salesforce...");
	/**
	 * Second progress message, also without slots.
	 */
	public static final TextLiteral SLFC_RETRIEVING_OBJECTS =
			COLLECTION.new TextLiteral("slfc_retrieving_objects",
			"Retrieving objects...");

}
