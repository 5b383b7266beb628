package C3;

/**
 * The merged callback's fields under the shrunk name MultiClickListener casts to; the class with
 * the behaviour is handlers.MultiCallback. b is the object that created it.
 */
public abstract class a_2 {
    public final int kind;
    public final Object b;

    protected a_2(Object owner, int kind) {
        this.kind = kind;
        this.b = owner;
    }
}
