package source;

/**
 * Marks the object a ContentAdapter keeps as its context (the merged callback of the note-entry
 * suggestions list).
 */
public interface ContextSource {
}
