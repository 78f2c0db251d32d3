// Stands in for the MIMB host framework: a model class and its fields, sorted by name.
package MITI.sdk;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class MIRClass {

	private final String name;
	private final SortedSet<MIRFeature> features = new TreeSet<>(Comparator.comparing(MIRFeature::getName));

	public MIRClass(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public SortedSet<MIRFeature> getFeatures() {
		return features;
	}
}
