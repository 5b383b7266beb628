// Stand-in: LoadAdError under a shrunk-build name; the class of every load error made here.
package adcore;

public class AdLoadFailure extends A1.n_2 {
    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
