// Stand-in: ValueEventListener under its shrunk-build name (b = onDataChange, a = onCancelled).
package x3;

public interface j_2 {
    void b(p.k_2 snapshot);

    void a();
}
