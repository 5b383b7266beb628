// Stand-in for the Firebase Realtime Database internal WriteTree.
package core;

import cloud.CloudPath;

import java.util.ArrayList;
import java.util.List;

public class WriteTree {
    public Object writes = new WriteTreeNode();

    public List collectEvents(CloudPath path) { return new ArrayList(); }
}
