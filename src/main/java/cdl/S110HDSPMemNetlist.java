/*
 * Base for memory netlist generators. It loads leaf subcircuits from a CDL library into a list
 * looked up by name, has a subclass build the top cell in top(), and writes the hierarchy as CDL.
 * Calls must come in the order ReadBasalSubckt, generate, output, because output reads the top
 * cell that generate stores. The public fields are settings that subclasses read and that Main can
 * set by name. Writing walks the hierarchy depth first so each child definition comes before its
 * parent, and every non-top cell is renamed with the top cell's name as a prefix.
 */
package cdl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class S110HDSPMemNetlist {
    public String MemoryType = null;
    public boolean bytewrite = false;
    public boolean vmine = false;
    public boolean sop = false;
    public boolean sm = false;
    public boolean redundancy = false;
    public boolean flatten = false;
    public String version = null;
    public String m_ver = "V0P11";
    public String mdp_ver = "_V0P2";
    public String s3s2 = "01";
    public String s1s0 = "11";
    public Integer Setting = 0;
    public String instance = null;
    public String ip_code = null;
    public String RDE = "";
    public String S = "";
    public String BWEN = "";

    protected Subckt topcell;
    public int r,y,d;//r depth, y mux number, d bits
    protected ArrayList<Subckt> Subckts = new ArrayList<Subckt>();
    S110HDSPMemNetlist(){}

    public ArrayList<Subckt> getSubckts(){
        return this.Subckts;
    }
    public void ReadBasalSubckt(String filename) throws IOException{
        Message.print("load leaf blocks from '" + filename + "' ...");
        byte[] netlist = NetlistReader.load(filename);
        String str = new String(netlist);
        // (?s) lets .*? cross lines. Group 1 is the cell name. Group 2 is the port text up to the
        // first line starting with a word character or '*'; '+' continuation lines stay in it.
        // Group 3 is the body up to .ENDS.
        Pattern patt = Pattern.compile("(?s)\\.SUBCKT\\s+([\\w\\.]+)(.*?)\n\\s*?([\\w\\*].*?)\n*?\\s*?\\.ENDS");
        Matcher match = patt.matcher(str);
        while(match.find()){
            Subckt cell = new Subckt();
            cell.name = match.group(1);
            cell.addOwnPin(match.group(2));
            cell.append(match.group(3));
            // The first definition of a name wins, and later duplicates in the file are dropped.
            if(this.getSubckts(cell.name) == null) this.addSubckt(cell);
        }
    }

    public Subckt leaf(String name){
        Subckt s = this.getSubckts(name);
        if(s == null){
            // A missing leaf ends the process with status 1.
            System.out.println("Error: Not find the leaf block <" + name + ">"); System.exit(1);
        }
        return s;
    }

    protected Subckt getSubckts(String Subcktname){
        Iterator<Subckt> i = Subckts.iterator();
        while(i.hasNext()){
            Subckt cell = i.next();
            if(cell.name.equals(Subcktname)){
                return cell;
            }
        }
        return null;
    }

    protected Subckt addSubckt(Subckt cell){
        if(getSubckts(cell.name) == null){
            Message.trace("Subckt " + cell.name);
            Subckts.add(cell);
        }
        return cell;
    }
    protected void DelSubckt(String name){
        Subckt dor = getSubckts(name);
        if(dor!=null){
            Subckts.remove(dor);
        }
    }

    protected abstract Subckt top(int rows, int mux, int bits);

    /**
     * Rows are words divided by mux, rounded up, then raised to a multiple of 8. For example, 100
     * words with mux 4 give 25 rows, which becomes 32; 30 words with mux 4 give 8.
     */
    public void generate(int words, int mux, int bits){
        int x = words / mux;
        if(words % mux != 0) x++;
        if(x%8 != 0) x+=8-x%8;
        r = x; y = mux; d = bits;
        Message.print("generate memory X"+x+"Y"+mux+"D"+bits+" ...");
        topcell = top(x,mux,bits);
    }
    
    public void output(String cdlfile,String topcellname) throws IOException{
        String libname = topcell.name;

            // With no file name given, the top cell name plus ".cdl" is used.
            if(cdlfile==null || cdlfile.equals("")) cdlfile = libname+".cdl";
        Message.print("write cdl file '" + cdlfile + "' ...");
        // The rename happens before the header and newName run, so the new top name also becomes
        // the prefix of every child cell.
        if(topcellname!=null && topcellname.length()>0) topcell.name = topcellname;
        FileWriter os = null;
        os = new FileWriter(new File(cdlfile));
        this.NetlistHeader(os);
        // A fresh empty set marks the first cell visited as the top cell.
        Recur(os,topcell,new HashSet<Subckt>());
        os.close();
    }

    private void Recur(FileWriter os, Subckt cell, HashSet<Subckt> hashset) throws IOException{
        Message.print("writing: "+ cell.name);
        if(cell.isBasalSubckt()){
            Message.trace("SUBCTK ("+cell.name+")");
            this.newName(cell);
            cell.print(os,null,0);
            os.write(".ENDS\n");
            Message.print("writing: "+ cell.name + " Done!");
        }else{
            assert (cell.subcell!=null);
            // Only the outermost call sees an empty set, because every child is added to the set
            // before its own recursion.
            cell.isTop = hashset.isEmpty();
            if (cell.subcell==null) System.out.println(cell.name);
            List<PinList> keys = cell.subcell.keySet();
            Iterator<PinList> iter = keys.iterator();
            Subckt sub;
            while(iter.hasNext()){
                PinList p = iter.next();
                sub = cell.subcell.get(p);
                // Duplicates are detected by name, so two Subckt objects with the same name are
                // written once.
                if(!this.contains(hashset, sub)){
                    hashset.add(sub);
                    Recur(os,sub,hashset);
                }
            }
            // The parent's definition is written only after all of its children.
            this.newName(cell);
            cell.print(os,null,0);
            keys = cell.subcell.keySet();
            int num=0;
            iter = keys.iterator();
            while(iter.hasNext()){
                PinList p = iter.next();
                sub = cell.subcell.get(p);
                // A child written earlier already has newName; this covers any child still lacking
                // one.
                if(sub.newName == null) this.newName(sub);
                // num counts instances in table order, which makes the instance names within one
                // parent unique.
                sub.print(os,p,num++);
            }
            os.write(".ENDS\n");
            Message.print("writing: "+ cell.name + " Done!");
        }
        
    }
    private void NetlistHeader(FileWriter os) throws IOException{
        Date today = new Date();
        os.write("************************************************************************\n");
        os.write("* auCdl Netlist:\n" + "*\n");
        os.write("* Library Name: SMIC_MEMORY\n");
        os.write("* Top Cell Name: " + topcell.name + "\n");
        os.write("* Version:  " + version + "\n");
        os.write("* View Name:     schematic\n");
        os.write("* Netlisted on:  " + today.toString() + "\n");
        os.write("************************************************************************\n");
        os.write("*.BIPOLAR\n");
        os.write("*.RESI = 2000\n");
        os.write("*.RESVAL\n");
        os.write("*.CAPVAL\n");
        os.write("*.DIOPERI\n");
        os.write("*.DIOAREA\n");
        os.write("*.EQUATION\n");
        os.write("*.SCALE METER\n");
        os.write("*.MEGA\n");
        os.write(".PARAM\n\n");
    }

    /**
     * With MemoryType "MEM" and top "TOP", "MEM_DEC" becomes "TOP_DEC"; without that prefix, "INV"
     * becomes "TOP_INV".
     */
    private void newName(Subckt cell) {
        if (cell.isTop){
            cell.newName = cell.name;
            return;
        }
        String oldName = cell.name;
        if(MemoryType != null && oldName.startsWith(this.MemoryType)) {
            cell.newName = this.topcell.name + oldName.substring(this.MemoryType.length());
        }else{
            cell.newName =  topcell.name + "_" + oldName;
        }

    }

    /**
     * Membership is by name, which matches the duplicate rule used in Recur.
     */
    private boolean contains(HashSet<Subckt> hashset, Subckt sub) {
        Iterator<Subckt> ita = hashset.iterator();
        while (ita.hasNext()) {
            Subckt s = ita.next();
            if (s.name.equals(sub.name)) return true;
        }
        return false;
    }
}
