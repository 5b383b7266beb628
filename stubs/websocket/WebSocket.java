// Stand-in for the Firebase Realtime Database internal WebSocket client.
package websocket;

import java.nio.charset.Charset;

public class WebSocket {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public Object listener;

    /**
     * Sends nothing here, unlike the client, which writes a frame.
     */
    public void send(byte opcode, byte[] data) {}
}
