// Stands in for the MIMB host framework: a field of a model class, with the profile of its values.
package MITI.sdk;

import MITI.dataquality.DataAnalyzerType;

import java.util.Map;

public class MIRFeature {

	private final String name;
	private Map<DataAnalyzerType, Object> profile;

	public MIRFeature(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Map<DataAnalyzerType, Object> getProfile() {
		return profile;
	}

	public void setProfile(Map<DataAnalyzerType, Object> profile) {
		this.profile = profile;
	}
}
