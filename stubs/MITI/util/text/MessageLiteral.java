// Stands in for the MIMB host framework: a message that the bridge logs, one line each.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

public class MessageLiteral {

	public enum MessageLevel { DEBUG, STATUS, ERROR }

	private final String id;
	private final TextLiteral text;
	private final MessageLevel level;

	public MessageLiteral(String id, TextLiteral text, MessageLevel level) {
		this.id = id;
		this.text = text;
		this.level = level;
	}

	public void log(Object... args) {
		String line = text.toString();
		for( int i=0; i<args.length; i++ )
			line = line.replace("{" + i + "}", String.valueOf(args[i]));
		System.out.println(level + " " + id + ": " + line);
	}
}
