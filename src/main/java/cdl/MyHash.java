/*
 * Pairs pin lists with subcircuits in two parallel lists that share indexes, which keeps insertion
 * order. Keys are found through PinList.equals, which PinList does not override, so a lookup
 * matches only the same object.
 */
package cdl;

import java.util.ArrayList;
import java.util.List;

public class MyHash{
    public ArrayList<PinList> pinlists;
    public ArrayList<Subckt> subckts;
    private int size = 0;

    public MyHash(){
        pinlists = new ArrayList<PinList>();
        subckts = new ArrayList<Subckt>();
    }
    public void put(PinList pl,Subckt sub){
        pinlists.add(pl);
        subckts.add(sub);
        size++;
    }
    public Subckt get(PinList pl){
        int index = pinlists.indexOf(pl);
        // An absent key makes indexOf return -1, and get(-1) then throws
        // IndexOutOfBoundsException.
        return subckts.get(index);
    }
    public List<PinList> keySet(){
        return pinlists;
    }
    public boolean containsKey(PinList pl){
        if(pinlists==null) System.out.println("2");
        if(pinlists.contains(pl)) return true;
        return false;
    }

    public int size(){
        return size;
    }
}
