// Stands in for the MIMB host that runs the bridge: takes its parameters as NAME=VALUE, runs the import, prints the profiled classes.
package host;

import MITI.bridges.SalesForce.Objects.MIRSalesForceObjectsImport;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class BridgeHost {

	public static void main(String[] args) {
		Properties parameters = new Properties();
		Path debugFilePath = null;
		for( int i=0; i<args.length; i++ )
			if( args[i].equals("-debug") )
				debugFilePath = Paths.get(args[++i]);
			else
				parameters.setProperty(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		try{
			for( MIRClass mirc : new MIRSalesForceObjectsImport().run(parameters, debugFilePath) ){
				System.out.println("Class " + mirc.getName());
				for( MIRFeature feature : mirc.getFeatures() )
					System.out.println("\t" + feature.getName() + " " + feature.getProfile());
			}
		}catch( Exception e ){
			System.err.println("Import failed: " + e.getMessage());
			System.exit(1);
		}
	}
}
