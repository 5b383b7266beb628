// Stand-in for the Firebase Realtime Database internal ChildrenNode.
package snapshot;

public class ChildrenNode extends SnapshotNode {
    public void forEachChild(HashBuilder visitor, boolean includePriority) {}
}
