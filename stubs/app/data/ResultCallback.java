// Stand-in for the Firebase Realtime Database internal persisted-write callback.
package app.data;

public interface ResultCallback {
    void onPersistedWrite(String status, String reason);
}
