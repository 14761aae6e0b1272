package cdl;

import java.io.IOException;

public class Main {

    public static void main(String[] args) throws IOException {
       S013EELPSP_CDL_V0P11_CM dp = new S013EELPSP_CDL_V0P11_CM();
       try{
           dp.ReadBasalSubckt("./lib/S013EELPSP_leafcell.cdl");
           dp.redundancy    = false;
           dp.sop           = false;
           dp.ip_code       = "S013EELPSP";
           dp.bytewrite     = false;
       // 32 words over mux 4 gives 8 rows, which is already a multiple of 8, so this builds the
       // X8Y4D8 netlist named in the output path.
       dp.generate(32, 4, 8);
       dp.output("./example/S013EELPSP_X8Y4D8_BW.cdl", null);
       }catch(NullPointerException npe){
           System.out.println("this is error!");
       }
        }
}
