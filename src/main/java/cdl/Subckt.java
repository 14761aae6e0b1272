/*
 * Represents one CDL subcircuit: a name, its own port list, and either leaf body text or an
 * ordered table of child instances keyed by their connection pin lists. print writes either the
 * full .SUBCKT header with body, or a single XI instance line. It uses the newName given by the
 * writer, except for the top cell, which keeps name.
 */
package cdl;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Subckt implements Comparable{
    public String name;
    public String newName;
    public PinList ownPin;
    public MyHash subcell;
    public StringBuilder subcktDescrip;
    public boolean printed = false;
    public static boolean XI = false;
    public boolean isTop = false;

    public Subckt(){}
    public Subckt(String nameIn){
        name = nameIn;
    }
    public boolean isBasalSubckt(){
        // A cell with children is written as hierarchical even if it also has body text.
        return (subcell==null && subcktDescrip != null);
    }

    public void append(String str){
        // Non-word characters are stripped first, so a body with no word character at all is
        // stored as empty.
        if(!this.matcher(str)) str = "";
        if(subcktDescrip==null) subcktDescrip = new StringBuilder();
        // Removes text from each '*' through the next newline.
        str = str.replaceAll("\\*.*?\n","");
        subcktDescrip.append(str);
    }
    public void append(StringBuilder strbuild){
        String str = strbuild.toString();
        this.append(str);
    }
    private boolean matcher(String input){
        String str = input.replaceAll("[^\\w]", "");
        Pattern p = Pattern.compile("\\w+");
        Matcher m = p.matcher(str);
        return m.matches();
    }
    public String getDescription(){
        if(subcktDescrip==null) return null;
        return new String(subcktDescrip);
    }
    public void addSubcell(PinList pinlist,Subckt sub){
        if(subcell==null) subcell = new MyHash();
        // A pin list object already present is ignored together with its subcircuit.
        if(!subcell.containsKey(pinlist)){
        subcell.put(pinlist,sub);
    }
    }
    public void addSubcell(String pinstr,Subckt sub){
        if(pinstr==null || sub==null) return;
        PinList sup_pinlist = new PinList(pinstr);  //sup-pin
        this.addSubcell(sup_pinlist, sub);
    }
    public void addOwnPin(String reg){
        // Joins '+' continuation lines and newlines into one space-separated port string.
        reg = reg.replaceAll("[\\+\n]+", " ");
        reg = reg.replaceAll("\\s+", " ");
        ownPin = new PinList(reg.trim());
    }
    public void addOwnPin(PinList pl){
        ownPin = pl;
    }
    public void print(FileWriter os, PinList pl, int num) throws IOException {
        String newname;
        newname = (this.isTop)?name:newName;
        if(pl == null){
            header(os,newname);
            os.write("\n.SUBCKT "+ newname + " " + ownPin.toString() + "\n");
            if (subcktDescrip!=null) os.write(parsesubcktDescrip(subcktDescrip.toString()) + "\n");
        }else{
            // A NULL pin list writes no instance line.
            if (pl.isNULL) return;
            // The instance name is XI plus the text before the first underscore of name, then "_"
            // and num: "SRAM_ROW" with num 3 gives XISRAM_3. When XI is set, it gives XI3.
            os.write("XI" + getXI(name) + num + " " + pl.toString() + " " + newname + "\n");
        }

}
    private void header(FileWriter os,String n) throws IOException{
        os.write("\n************************************************************************\n");
        os.write("* Library Name: SMIC_MEMORY\n");
        os.write("* Cell Name:    " + n + "\n");
        os.write("* View Name:    schematic\n");
        os.write("************************************************************************\n");
    }
    /**
     * In a leaf body, replaces each whole child name that follows a space with that child's new
     * name.
     */
    private String parsesubcktDescrip(String s){
        if(subcell==null) return s.trim();
        String str = s;
        Subckt sub;
        String subname;
        List<PinList> keys = subcell.keySet();
        Iterator<PinList> iter = keys.iterator();
        while(iter.hasNext()){
            PinList p = iter.next();
            sub = subcell.get(p);
                subname = sub.name;
                if(str.contains(" " + subname)){
                    // The lookahead stops " INV" from matching inside " INVX2".
                    str = str.replaceAll(" " + Pattern.quote(subname) + "(?!\\S)", Matcher.quoteReplacement(" " +sub.newName));
            }
        }
        return str.trim();
    }
    private String getXI(String str){
        if(XI) return "";
        if(str==null) return "";
        String[] array = str.split("_");
        return array[0] + "_";
    }

    /**
     * Equal names give 0, and any other pair gives -1; a positive value never occurs.
     */
    public int compareTo(Object o){
        Subckt sub1 =(Subckt)o;
        if (this.name.equals(sub1.name)) return 0;
        return -1;
    }
}
