package cdl;

public class Pin {
    public String name;
    public Integer index;
    private Integer LeftIndex = null;
    private Integer RightIndex = null;
    public boolean isBus;
    private boolean astend = false;
    /**
     * Counts how many times a scalar pin of the same name repeats; PinList.addPin merges such
     * repeats here.
     */
    public int adder=1;
    public Pin(String name){
        if(name.contains("[")){
            // For "Q[7]" this gives index 7 and, on the next line, the name "Q".
            String num = name.trim().replaceAll("\\w+\\[(\\d+)\\]", "$1");
            this.index = this.LeftIndex = Integer.parseInt(num);
            this.name = name.trim().replaceAll("(\\w+)\\[\\d+\\]","$1");
        }else{
            this.name = name;
        }
    }

    /**
     * Grows the range by one step in the direction set by the first accepted index. From left 3,
     * adding 2 makes 3-2 descending, then 1 is accepted and 4 is rejected.
     */
    public boolean addIndex(int index){
        if(this.LeftIndex == null) return false;
        int ast = LeftIndex.intValue() - index;
        if(RightIndex == null){
            if (Math.abs(ast)==1) {
                astend = (ast==1)?false:true;
                RightIndex = index;
                isBus = true;
                return true;
            }
            return false;
        }
        ast = RightIndex.intValue() - index;
        if(ast==1 && astend==false || ast==-1 && astend==true){
            RightIndex = index;
            return true;
        }
        return false;
    }
    @Override
    public String toString(){
        // The dash and colon forms are internal encodings that PinList expands back into one entry
        // per pin.
        if (isBus) return name + "-" + LeftIndex + "-" + RightIndex;
        if (index != null) return name + "[" + index + "]";
        if( adder > 1) return name + ":" + adder;
        return name;
    }
}
