// Stand-in for the Firebase Realtime Database internal WebSocket event.
package websocket;

public class SocketEvent {}
