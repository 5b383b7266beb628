// Stand-in for the ads SDK's internal request data (shrunk name), made from a Q0_2 builder.
package I1;

public final class R0_2 {
    public final Q0_2 builder;

    public R0_2(Q0_2 builder) {
        this.builder = builder;
    }
}
