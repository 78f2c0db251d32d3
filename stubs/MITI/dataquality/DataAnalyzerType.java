// Stands in for the MIMB host framework: the figures that the data profiler computes for a column.
package MITI.dataquality;

public enum DataAnalyzerType { ROWS, EMPTY_VALUES, DISTINCT_VALUES, MINIMUM, MAXIMUM }
