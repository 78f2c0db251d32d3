// Stands in for the MIMB host framework: the columns of a sample of rows.
package MITI.dataquality;

import java.util.Date;

public class TabularDataSampler {

	final String[] columnNames;

	public TabularDataSampler(int rowCount, Date samplingDate, String[] columnNames) {
		this.columnNames = columnNames;
	}
}
