/*
 * Keeps the two constructor values as final fields, so subclasses can branch on kind and cast
 * owner to the type that kind expects.
 */
package handlers;

/**
 * The merged callback's fields, the type MultiClickListener casts to; the class with the behaviour
 * is MultiCallback. owner is the object that created it.
 */
public abstract class OwnedCallback {
    public final int kind;
    public final Object owner;

    protected OwnedCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
