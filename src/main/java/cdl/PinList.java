/*
 * Holds an ordered pin list parsed from whitespace-separated text and compacts it while adding:
 * consecutive indexes of one name become a bus Pin, and repeated scalar names become one counted
 * Pin. toString expands that compact form back to one entry per pin and wraps long lists with '+'
 * continuation lines. NULL() gives a marker list that Subckt.print skips.
 */
package cdl;

import java.util.ArrayList;

public class PinList {
    ArrayList<Pin> store;
    ArrayList<String> real_pinlist;
    public boolean isNULL = false;
    public boolean simplify = false;
    public PinList(){}
    public PinList(String reg){
        if(reg!=null){
            this.store = null;
            parseReg(reg);
        }
    }

    public static PinList NULL(){
        PinList pl = new PinList();
        pl.isNULL = true;
        return pl;
    }

    private void parseReg(String str){
        String[] pins = str.trim().split("\\s+");
        Pin pin = null;
        for(String p: pins){
            pin = new Pin(p);        //Bus or pin
            this.addPin(pin);
        }
    }
    public void addPin(Pin sub){
        if(store == null){
            store = new ArrayList<Pin>();
        }
        // Only the last stored pin can absorb the new one, so runs must be adjacent: "A[0] A[1] B
        // A[2]" stores A-0-1, B, A[2].
        if( !store.isEmpty()){
            Pin e = store.get(store.size()-1);
             if(e.name.equals(sub.name)){
                 // "X X X" collapses to one Pin printed as X:3.
                 if(e.index==null && sub.index==null){
                     e.adder ++;
                     return;
                 }
                if(sub.index!=null && e.addIndex(sub.index)){
                    return;
                }
            }
        }
        
        store.add(sub);
    }
    
    private void parseAllpin(){
        // When simplify is set, no expansion happens and real_pinlist stays null, so toString
        // prints the compact Pins as they are.
        if(this.simplify) return;
        real_pinlist = new ArrayList<String>();        
        for(Pin p: store){
            getRealStr(p.toString());
    }
    }
    private void getRealStr(String str){
        String real = "";
        if(!str.contains("-") && !str.contains(":")){
            real_pinlist.add(str);
            return;
        }
        String[] array = str.split("\\s+");
        for(int j=0; j<array.length; j++){
            String string = array[j];
            if (string.contains("-")) {
                String[] num = string.split("-");
                int left = Integer.parseInt(num[1]);
                int right = Integer.parseInt(num[2]);
                // The range keeps its stored direction, so D-3-0 expands to D[3] D[2] D[1] D[0].
                if(left>=right){
                    for(int i=left; i>=right; i--){
                        real = num[0] + "[" + i + "]";
                        real_pinlist.add(real);
                    }
                }else{
                    for(int i=left; i<=right; i++){
                        real = num[0] + "[" + i + "]";
                        real_pinlist.add(real);
                    }
                }
            }else if(string.contains(":")){
                String[] num = string.split(":");
                int n = Integer.parseInt(num[1]);
                // A:3 expands to A A A.
                for(int i=n; i>0; i--){
                    real = num[0];
                    real_pinlist.add(real);
                }
            }
            }
    }
    public String toString(){
        if (this.isNULL) return "PinList is NULL";
        int i=1;
        String str = "";
        // Cleared so that every call rebuilds the expansion from the current store.
        this.real_pinlist = null;
        if(store != null) parseAllpin();
        if(this.real_pinlist != null){
            int size = real_pinlist.size();
            for(String p: real_pinlist){
                // Breaks after every tenth entry, never after the last, and only when there are
                // more than 12 entries; 25 entries break after entries 10 and 20.
                if(i%10==0 && i!=size && (size-10)>2) str += p +"\n+";
                else str += p + " ";
                i++;
            }
            return str.trim();
        }else{
            for(Pin p: store){
                str += p + " ";
                i++;
            }
            return str.trim();
        }

    }
}
