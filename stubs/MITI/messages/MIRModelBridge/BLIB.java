// Stands in for the MIMB host framework: the messages that all bridges share.
package MITI.messages.MIRModelBridge;

import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

public class BLIB {

	public static final MessageLiteral DBG_DEBUG =
			new MessageLiteral("BLIB_D0010",
				new TextLiteralCollection("BridgeLib").new TextLiteral("dbg_debug", "{0}"),
				MessageLiteral.MessageLevel.DEBUG);
}
