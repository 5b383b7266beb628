// Stand-in for the ads SDK's internal response-info delegate (shrunk name); zzg() is the
// mediation adapter class name.
package I1;

public class J0_2 {
    public String zzg() {
        return null;
    }
}
