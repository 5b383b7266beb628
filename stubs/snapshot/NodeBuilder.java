// Stand-in for the Firebase Realtime Database internal CompoundHash builder.
package snapshot;

import core.WritePath;
import utilities.Limits;

public class NodeBuilder {
    public WritePath currentPath;
    public WritePath lastLeafPath;
    public StringBuilder hashText = new StringBuilder();
    public boolean leafAppended;
    public Limits limits = new Limits();

    public WritePath pathFor(WritePath path) { return path; }
    public void prepareLeaf() {}
    /**
     * Empty here; CompoundHash's builder records the finished range.
     */
    public void endRange() {}
}
