// Stand-in for the Firebase Realtime Database internal Index.
package snapshot;

public class Index {}
