// Stands in for the MIMB host framework: a bridge parameter, whose value the host gives under its name.
package MITI.util.text;

import MITI.util.text.TextLiteralCollection.TextLiteral;

public class BridgeOptionLiteral {

	public enum BridgeOptionType { STRING, PASSWORD, REPOSITORY_SUBSET }

	private final String name;

	public BridgeOptionLiteral(String name, BridgeOptionType type, TextLiteral displayName, TextLiteral description, TextLiteral defaultValue) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
