package MITI.messages.MIRSalesForceObjects;

import MITI.literals.SalesForceObjectsLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;

/**
 * Definition of Salesforce Objects Bridge base literals.
 *
 */
public class MBC_SLFS {
	/** The message literal name prefix. */
	private static final String PREFIX = "SalesForceObjects";	

	/**
	 * Gets the prefix.
	 *
	 * @return the prefix
	 */
	public static String prefix() {
		// Returns the fixed value "SalesForceObjects", and because PREFIX is a static final
		// constant every call yields the same string. The prefix is not used to build the message
		// ids: each id is written out in full as MBC_SLFS_ plus a letter and four digits. Changing
		// PREFIX therefore leaves all eleven message ids as they are, and renaming the ids leaves
		// prefix() unchanged, so the two must be edited separately.
		return PREFIX;
	}
	
	// Bridge parameter properties

	/** The instance or My Domain URL. */
	public static final BridgeOptionLiteral SLFS_INSTANCE_URL = 
			new BridgeOptionLiteral("Instance/My Domain URL", 
									BridgeOptionLiteral.BridgeOptionType.STRING,
									SalesForceObjectsLiterals.BP_INSTANCE_URL_NAME,
									SalesForceObjectsLiterals.BP_INSTANCE_URL_DESC,
									SalesForceObjectsLiterals.BP_INSTANCE_URL_DEFAULT);
	/** The user name. */
	public static final BridgeOptionLiteral SLFS_USER = 
			new BridgeOptionLiteral("User", 
									BridgeOptionLiteral.BridgeOptionType.STRING,
									SalesForceObjectsLiterals.BP_USER_NAME,
									SalesForceObjectsLiterals.BP_USER_DESC,
									SalesForceObjectsLiterals.BP_USER_DEFAULT);
	/** The user password. */
	public static final BridgeOptionLiteral SLFS_PASSWORD = 
			new BridgeOptionLiteral("Password", 
									BridgeOptionLiteral.BridgeOptionType.PASSWORD,
									SalesForceObjectsLiterals.BP_PASSWORD_NAME,
									SalesForceObjectsLiterals.BP_PASSWORD_DESC,
									SalesForceObjectsLiterals.BP_PASSWORD_DEFAULT);
	/** The consumer key. */
	public static final BridgeOptionLiteral SLFS_CONSUMER_KEY = 
			new BridgeOptionLiteral("Consumer Key", 
									BridgeOptionLiteral.BridgeOptionType.STRING,
									SalesForceObjectsLiterals.BP_CONSUMER_KEY_NAME,
									SalesForceObjectsLiterals.BP_CONSUMER_KEY_DESC,
									SalesForceObjectsLiterals.BP_CONSUMER_KEY_DEFAULT);
	/** The consumer secret. */
	public static final BridgeOptionLiteral SLFS_CONSUMER_SECRET = 
			new BridgeOptionLiteral("Consumer Secret", 
									BridgeOptionLiteral.BridgeOptionType.PASSWORD,
									SalesForceObjectsLiterals.BP_CONSUMER_SECRET_NAME,
									SalesForceObjectsLiterals.BP_CONSUMER_SECRET_DESC,
									SalesForceObjectsLiterals.BP_CONSUMER_SECRET_DEFAULT);
	/** Listing of the filter pattern for selecting objects. */
	public static final BridgeOptionLiteral SLFS_OBJECTS = 
			new BridgeOptionLiteral("Objects", 
									BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET,
									SalesForceObjectsLiterals.BP_OBJECTS_NAME,
									SalesForceObjectsLiterals.BP_OBJECTS_DESC,
									SalesForceObjectsLiterals.BP_OBJECTS_DEFAULT);
	/** Miscellaneous options. */
	public static final BridgeOptionLiteral SLFS_MISCELLANEOUS = 
			new BridgeOptionLiteral("Miscellaneous", 
									BridgeOptionLiteral.BridgeOptionType.STRING,
									SalesForceObjectsLiterals.BP_MISCELLANEOUS_NAME,
									SalesForceObjectsLiterals.BP_MISCELLANEOUS_DESC,
									SalesForceObjectsLiterals.BP_MISCELLANEOUS_DEFAULT);
	
	// Bridge messages
	
	/** Debug Message */
	public static final MessageLiteral	DBG_MSG = 
			new MessageLiteral("MBC_SLFS_D0010", 
				SalesForceObjectsLiterals.DBG_MSG, 
				MessageLiteral.MessageLevel.DEBUG);
	/** Using an access token */
	public static final MessageLiteral	SLFC_USE_ACCESS_TOKEN = 
			new MessageLiteral("MBC_SLFS_S0020", 
				SalesForceObjectsLiterals.SLFC_USE_ACCESS_TOKEN, 
				MessageLiteral.MessageLevel.STATUS);
	/** Salesforce access token is empty. */
	public static final MessageLiteral	SLFC_ACCESS_TOKEN_IS_EMPTY = 
			new MessageLiteral("MBC_SLFS_D0030", 
				SalesForceObjectsLiterals.SLFC_ACCESS_TOKEN_IS_EMPTY, 
				MessageLiteral.MessageLevel.DEBUG);
	/** User for the Salesforce connection is empty. */
	public static final MessageLiteral	SLFC_USER_IS_EMPTY = 
			new MessageLiteral("MBC_SLFS_S0040", 
				SalesForceObjectsLiterals.SLFC_USER_IS_EMPTY, 
				MessageLiteral.MessageLevel.STATUS);
	/** Retrieving access token. */
	public static final MessageLiteral	SLFC_RETRIVIE_ACCESS_TOKEN = 
			new MessageLiteral("MBC_SLFS_D0070", 
				SalesForceObjectsLiterals.SLFC_RETRIVIE_ACCESS_TOKEN, 
				MessageLiteral.MessageLevel.DEBUG);
	/** Cannot retrieve access token. */
	public static final MessageLiteral	SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN = 
			new MessageLiteral("MBC_SLFS_E0080", 
				SalesForceObjectsLiterals.SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN, 
				MessageLiteral.MessageLevel.ERROR);
	/** Found access token */
	public static final MessageLiteral	SLFC_FOUND_ACCESS_TOKEN = 
			new MessageLiteral("MBC_SLFS_D0090", 
				SalesForceObjectsLiterals.SLFC_FOUND_ACCESS_TOKEN, 
				MessageLiteral.MessageLevel.DEBUG);
	/** Instance URL not found */
	public static final MessageLiteral	SLFC_INSTANCE_URL_NOT_FOUND = 
			new MessageLiteral("MBC_SLFS_E0100", 
				SalesForceObjectsLiterals.SLFC_INSTANCE_URL_NOT_FOUND, 
				MessageLiteral.MessageLevel.ERROR);
	/** Found access token and instance URL */
	public static final MessageLiteral	SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL = 
			new MessageLiteral("MBC_SLFS_D0110", 
				SalesForceObjectsLiterals.SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL, 
				MessageLiteral.MessageLevel.DEBUG);
	/** Connecting */
	public static final MessageLiteral	SLFC_CONNECTING = 
			new MessageLiteral("MBC_SLFS_S0120", 
				SalesForceObjectsLiterals.SLFC_CONNECTING, 
				MessageLiteral.MessageLevel.STATUS);
	/** Retrieving objects */
	public static final MessageLiteral SLFC_RETRIEVING_OBJECTS = 
			new MessageLiteral("MBC_SLFS_S0130", 
				SalesForceObjectsLiterals.SLFC_RETRIEVING_OBJECTS, 
				MessageLiteral.MessageLevel.STATUS);
}
