// Stands in for the MIMB host framework: a named collection of text literals.
package MITI.util.text;

public class TextLiteralCollection {

	public TextLiteralCollection(String collectionName) {
	}

	public class TextLiteral {

		private final String text;

		public TextLiteral(String key, String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}
}
