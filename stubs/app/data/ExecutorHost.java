// Stand-in for the Firebase Realtime Database internal run-loop host.
package app.data;

public class ExecutorHost {}
