package cdl;

public class Message{
    public static boolean on = false;
    public static boolean verbose = false;
    public static void print(String s){
        if(on) System.out.println(s);
        // Any message starting with "ERROR" in any case ends the process with status 1, even when
        // printing is off.
        if(s.toUpperCase().startsWith("ERROR")) System.exit(1);
    }
    public static void trace(String s){
        if(on && verbose)System.out.println(s);
    }

}
