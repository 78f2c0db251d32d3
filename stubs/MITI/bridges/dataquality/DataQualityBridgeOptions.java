// Stands in for the MIMB host framework: the data-quality options of the Miscellaneous parameter.
package MITI.bridges.dataquality;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataQualityBridgeOptions {

	private int samplingRowCount;

	public void setMiscellaneous(String miscellaneous) {
		Matcher matcher = Pattern.compile("(^|\\s)-sampling\\.rows\\s+(\\d+)").matcher(miscellaneous);
		samplingRowCount = matcher.find() ? Integer.parseInt(matcher.group(2)) : 0;
	}

	public int getSamplingRowCount() {
		return samplingRowCount;
	}
}
