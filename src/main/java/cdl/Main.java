/*
 * Builds a memory CDL netlist from the command line. With arguments, it loads the generator class
 * named by the first argument, applies FIELD=VALUE overrides, reads the leaf library, generates
 * the hierarchy and writes the file. With no arguments, it runs one fixed example configuration.
 */
package cdl;

import java.io.IOException;
import java.lang.reflect.Field;

public class Main {

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
       S013EELPSP_CDL_V0P11_CM dp = new S013EELPSP_CDL_V0P11_CM();
       try{
           // Arguments: GENERATOR LEAFLIB WORDS MUX BITS OUTPUT [FIELD=VALUE ...]
           if(args.length > 0){
               S110HDSPMemNetlist g = (S110HDSPMemNetlist)Class.forName("cdl." + args[0]).getDeclaredConstructor().newInstance();
               // Overrides start at index 6, after the six positional arguments, and the split
               // limit of 2 keeps any further '=' inside the value.
               for(int i = 6; i < args.length; i++){
                   String[] kv = args[i].split("=", 2);
                   Field f = S110HDSPMemNetlist.class.getField(kv[0]);
                   // Boolean fields get Boolean.valueOf of the text, and every other field is
                   // given the raw string.
                   f.set(g, f.getType() == boolean.class ? Boolean.valueOf(kv[1]) : kv[1]);
               }
               g.ReadBasalSubckt(args[1]);
               g.generate(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
               g.output(args[5], null);
               return;
           }
           dp.ReadBasalSubckt("./lib/S013EELPSP_leafcell.cdl");
           dp.redundancy    = false;
           dp.sop           = false;
           dp.ip_code       = "S013EELPSP";
           dp.bytewrite     = false;
       // 32 words over mux 4 give 8 rows, which already is a multiple of 8, so the cell is X8Y4D8.
       dp.generate(32, 4, 8);
       dp.output("./example/S013EELPSP_X8Y4D8_BW.cdl", null);
       }catch(NullPointerException npe){
           System.out.println("this is error!");
           throw npe;
       }
        }
}
