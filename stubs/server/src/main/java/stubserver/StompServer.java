// Stand-in for the live-tracking STOMP-over-websocket server, for local runs: relays each SEND.
package stubserver;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Accepts STOMP 1.2 frames (CONNECT, SUBSCRIBE, SEND, DISCONNECT) on any path, prints each frame
 * it receives, and delivers a SEND to /app/track/{tripId} as a MESSAGE to the subscribers of
 * /topic/{tripId} and /topic/tripTrack.
 */
public final class StompServer extends WebSocketServer {
    /** Per connection: subscription id by destination. */
    private final Map<WebSocket, Map<String, String>> subscriptions = new ConcurrentHashMap<>();
    private int messageId;

    private StompServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8090;
        StompServer server = new StompServer(port);
        server.setReuseAddr(true);
        server.start();
        System.out.println("Stub STOMP server listening on ws://127.0.0.1:" + port);
    }

    @Override public void onOpen(WebSocket socket, ClientHandshake handshake) { subscriptions.put(socket, new ConcurrentHashMap<>()); }
    @Override public void onClose(WebSocket socket, int code, String reason, boolean remote) { subscriptions.remove(socket); }
    @Override public void onError(WebSocket socket, Exception e) { System.out.println("ERROR " + e); }
    @Override public void onStart() { }

    @Override
    public synchronized void onMessage(WebSocket socket, String text) {
        for (String raw : text.split("\0")) {
            String frame = raw.replaceFirst("^[\r\n]+", "");
            if (frame.isEmpty()) continue;
            System.out.println(">>> " + frame.replace("\n", " | "));
            int end = frame.indexOf("\n\n");
            String head = end < 0 ? frame : frame.substring(0, end);
            String body = end < 0 ? "" : frame.substring(end + 2);
            String[] lines = head.split("\r?\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                // Values keep their backslash escapes, while STOMP 1.2 has a server decode them on
                // frames other than CONNECT.
                if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            switch (lines[0]) {
                case "CONNECT", "STOMP" -> socket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\0");
                case "SUBSCRIBE" -> subscriptions.get(socket).put(headers.get("destination"), headers.getOrDefault("id", "0"));
                case "UNSUBSCRIBE" -> subscriptions.get(socket).values().remove(headers.get("id"));
                case "SEND" -> relay(headers.getOrDefault("destination", ""), body);
                case "DISCONNECT" -> {
                    // Only DISCONNECT gets a RECEIPT here, while STOMP 1.2 has a server answer a
                    // receipt header on any client frame.
                    if (headers.containsKey("receipt")) socket.send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\0");
                    socket.close();
                }
                // The socket stays open after this ERROR, while STOMP 1.2 has the server close the
                // connection right after sending one.
                default -> socket.send("ERROR\nmessage:unknown frame " + lines[0] + "\n\n\0");
            }
        }
    }

    private void relay(String destination, String body) {
        if (!destination.startsWith("/app/track/")) return;
        String tripTopic = "/topic/" + destination.substring("/app/track/".length());
        for (Map.Entry<WebSocket, Map<String, String>> entry : subscriptions.entrySet()) {
            for (String topic : new String[] {tripTopic, "/topic/tripTrack"}) {
                String id = entry.getValue().get(topic);
                if (id != null && entry.getKey().isOpen()) {
                    entry.getKey().send("MESSAGE\ndestination:" + topic + "\nsubscription:" + id + "\nmessage-id:" + (++messageId)
                            + "\ncontent-type:application/json\n\n" + body + "\0");
                }
            }
        }
    }
}
