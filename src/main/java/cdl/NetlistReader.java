/*
 * Reads a whole netlist into bytes. If the path exists on disk it reads that file; otherwise it
 * reads the classpath resource under /reffile/ that has the same file name.
 */
package cdl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class NetlistReader {
    public static byte[] load(String filename) throws IOException{
        InputStream is = null;
        File f = new File(filename);
        if(f.exists()){
            is = new BufferedInputStream(new FileInputStream(filename));
        }else{
            is = new BufferedInputStream(NetlistReader.class.getResourceAsStream("/reffile/" + f.getName() ));
        }
        is = new BufferedInputStream(is);
        byte[] netlist = is.readAllBytes();
        is.close();
        return netlist;
    }
}
