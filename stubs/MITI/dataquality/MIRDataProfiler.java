// Stands in for the MIMB host framework: profiles the sampled rows and writes each column's profile on its feature.
package MITI.dataquality;

import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MIRDataProfiler implements AutoCloseable {

	private static final String NUMBER = "-?\\d+(\\.\\d+)?";

	private final List<String> columnNames;
	private final List<DataAnalyzerType> analyzerTypes;
	private final List<String[]> rows = new ArrayList<>();
	private MIRClass classifier;

	public MIRDataProfiler(DataQualityBridgeOptions options, TabularDataSampler sampler, DataAnalyzerType... analyzerTypes) {
		columnNames = Arrays.asList(sampler.columnNames);
		this.analyzerTypes = Arrays.asList(analyzerTypes == null ? DataAnalyzerType.values() : analyzerTypes);
	}

	public void setClassifier(MIRClass classifier) {
		this.classifier = classifier;
	}

	public void analyze(String[] row) {
		rows.add(row.clone());
	}

	@Override
	public void close() {
		Comparator<String> order = (a, b) -> a.matches(NUMBER) && b.matches(NUMBER) ?
				Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b);
		for( MIRFeature feature : classifier.getFeatures() ){
			int column = columnNames.indexOf(feature.getName());
			TreeSet<String> distinct = new TreeSet<>(order);
			int empty = 0;
			for( String[] row : rows ){
				if( row[column] == null || row[column].isEmpty() )
					empty++;
				else
					distinct.add(row[column]);
			}
			Map<DataAnalyzerType, Object> profile = new EnumMap<>(DataAnalyzerType.class);
			profile.put(DataAnalyzerType.ROWS, rows.size());
			profile.put(DataAnalyzerType.EMPTY_VALUES, empty);
			profile.put(DataAnalyzerType.DISTINCT_VALUES, distinct.size());
			profile.put(DataAnalyzerType.MINIMUM, distinct.isEmpty() ? null : distinct.first());
			profile.put(DataAnalyzerType.MAXIMUM, distinct.isEmpty() ? null : distinct.last());
			profile.keySet().retainAll(analyzerTypes);
			feature.setProfile(profile);
		}
	}
}
