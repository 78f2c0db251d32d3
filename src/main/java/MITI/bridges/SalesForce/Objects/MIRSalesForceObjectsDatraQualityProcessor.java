/*
 * Samples rows of one Salesforce object and profiles them. process takes the names of the class's
 * features as columns and sends one SOQL GET query through the supplied RestRequest. When a debug
 * file is given, it appends the request, the response and every raw value to it. It then walks the
 * JSON "records" array and passes each record's values, cleaned by cleanXmlInvalidChars, to a
 * MIRDataProfiler in the same column order.
 */
package MITI.bridges.SalesForce.Objects;

import MITI.bridges.dataquality.DataQualityBridgeOptions;
import MITI.dataquality.DataAnalyzerType;
import MITI.dataquality.MIRDataProfiler;
import MITI.dataquality.TabularDataSampler;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Date;

import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

public class MIRSalesForceObjectsDatraQualityProcessor {

	static String cleanXmlInvalidChars(String str){
		if( str == null || str.isEmpty())
			return null;
		StringBuffer out = new StringBuffer(str.length());
		for(int i=0; i<str.length(); i++){
			char c = str.charAt(i);
			// #x9 | #xA | #xD | [#x20-#xD7FF] | [#xE000-#xFFFD] | [#x10000-#x10FFFF]
			if( c == 0x9 || c == 0xA || c == 0xD
				 || ( c >= 0x20 && c <= 0xD7FF )
				 || ( c >= 0xE000 && c <= 0xFFFD )
				 || ( c >= 0x10000 && c <= 0x10FFFF ) ){
				out.append(c);
			}else{
				out.append("?");
			}
		}
		return out.toString();
	}

	protected static void process(String miscellaneousStr, MIRSalesForceObjectsImport.RestRequest restRequest,
			MIRClass mirc, String obj_name, MIRSalesForceObjectsImport.RestRequest.Entry[] headers, Path debugFilePath) throws Exception {
		// Column i of the sampler and vals[i] further down both refer to the i-th feature, so
		// every loop over the features must index them the same way.
		String[] col_names = new String[mirc.getFeatures().size()];
		for(int i=0; i<mirc.getFeatures().size(); i++)
			col_names[i] = ((MIRFeature)mirc.getFeatures().toArray()[i]).getName();
		DataQualityBridgeOptions opt = new DataQualityBridgeOptions();
		opt.setMiscellaneous(miscellaneousStr);
		try(MIRDataProfiler dataProfiler = new MIRDataProfiler( opt,
				new TabularDataSampler(opt.getSamplingRowCount(), new Date(), col_names), (DataAnalyzerType [] )null )){
			dataProfiler.setClassifier( mirc );

			String fld_ids = "";
			for( MIRFeature mir : mirc.getFeatures())
				fld_ids += (fld_ids.isEmpty() ? "" : ",") +
						mir.getName();
			// Example: features Id and Name, object Account and a sampling count of 100 give
			// /services/data/v41.0/query?q=SELECT+Id,Name+from+Account+LIMIT+100. A count of 0 or
			// less drops the LIMIT clause.
			String url = "/services/data/v41.0/query?q=SELECT+" +
									fld_ids +
							"+from+" + obj_name +
							(opt.getSamplingRowCount() > 0 ?
									"+LIMIT+" + opt.getSamplingRowCount() : "");
					BLIB.DBG_DEBUG.log("Sampling request:'"+url+"'");
			StringBuilder requestBuff = new StringBuilder();
			String response = restRequest.send(url, "GET", headers, null, null, null, requestBuff);
			if( debugFilePath != null )
				Files.write( debugFilePath, 
						("\n\nSAMPLES REQUEST:\n" +requestBuff.toString() +
								"\n\nSAMPLES RESPONSE:\n" +response.toString()).getBytes(),
						StandardOpenOption.APPEND);
			if( response != null && !response.isEmpty() ){
				JSONArray recordsArr =
					MIRSalesForceObjectsImport.getJsonArray( new JSONParser().parse(response), "records");
				String[] vals = new String[mirc.getFeatures().size()];
				// One vals array is refilled for each record and then passed to analyze. Each raw
				// value goes to the debug file before cleaning, so the log shows what the service
				// returned.
				for( Object recordObj : recordsArr ) {
					for(int i=0; i<mirc.getFeatures().size(); i++) {
						vals[i] =
							MIRSalesForceObjectsImport.getJsonStr(recordObj, col_names[i]);
						if( debugFilePath != null )
							Files.write( debugFilePath, ("\nvals["+i+"]="+vals[i]).getBytes("UTF8"),
									StandardOpenOption.APPEND);
						vals[i] = cleanXmlInvalidChars(vals[i]);
					}
					dataProfiler.analyze(vals);
				}
			}
		}
	}

}
