// Stand-in for ua.naiksoftware.stomp's StompClient: STOMP 1.2 frames over an OkHttp WebSocket.
package ua.naiksoftware.stomp;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import java.nio.charset.StandardCharsets;
import java.util.*;
import okhttp3.*;
import okio.ByteString;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * Speaks STOMP 1.2 over its own OkHttp WebSocket, built from a URL rather than from a connection
 * provider as in the library; CONNECTED frames emit OPENED, MESSAGE frames feed topic streams, and
 * ERROR frames or socket loss emit ERROR or CLOSED.
 */
public class StompClient {
    private final String url;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<String[]> messages = PublishProcessor.<String[]>create().toSerialized(); // {destination, body}
    private final Set<String> subscribed = new HashSet<>();
    private volatile WebSocket socket;
    private volatile boolean connected;

    StompClient(String url) { this.url = url; }
    public Flowable<LifecycleEvent> lifecycle() { return lifecycle; }
    public boolean isConnected() { return connected; }

    /** Opens the socket and sends CONNECT; OPENED follows when CONNECTED arrives. */
    public void connect() {
        Request request = new Request.Builder().url(url).build();
        String host = request.url().host();
        socket = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response r) {
                // Heart-beats are fixed off here, with no client or server heart-beat setting such
                // as the library offers.
                ws.send(frame("CONNECT", "", "accept-version", "1.2", "host", host, "heart-beat", "0,0"));
            }
            @Override public void onMessage(WebSocket ws, String text) {
                for (String f : text.split("\0")) read(ws, f);
            }
            @Override public void onMessage(WebSocket ws, ByteString bytes) { onMessage(ws, bytes.utf8()); }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { closed(ws, null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response r) {
                closed(ws, t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    /** Bodies of MESSAGE frames for destination; the first subscriber sends SUBSCRIBE. */
    public Flowable<StompMessage> topic(String destination) {
        return messages.filter(m -> destination.equals(m[0])).map(m -> new StompMessage(m[1])).doOnSubscribe(s -> {
            synchronized (subscribed) {
                if (!subscribed.contains(destination)) {
                    // No UNSUBSCRIBE is ever sent, and destinations stay in subscribed after a
                    // reconnect, so a new socket gets no SUBSCRIBE for them; the library, by
                    // contrast, unsubscribes when the last subscriber cancels.
                    write(frame("SUBSCRIBE", "", "id", "sub-" + subscribed.size(), "destination", destination, "ack", "auto"));
                    subscribed.add(destination);
                }
            }
        });
    }

    public Completable send(String destination, String json) {
        return Completable.fromAction(() -> write(frame("SEND", json, "destination", destination, "content-type",
                "application/json;charset=UTF-8", "content-length", "" + json.getBytes(StandardCharsets.UTF_8).length)));
    }

    /** Sends DISCONNECT, closes the socket and reports CLOSED. */
    public void disconnect() {
        WebSocket ws = socket;
        if (ws == null) return;
        ws.send(frame("DISCONNECT", ""));
        closed(ws, null);
        ws.close(1000, null);
    }

    private void write(String frame) {
        WebSocket ws = socket;
        if (ws == null || !ws.send(frame)) throw new IllegalStateException("STOMP socket is not open");
    }

    private void closed(WebSocket ws, Exception error) {
        synchronized (this) {
            if (ws != socket) return;
            socket = null;
        }
        connected = false;
        lifecycle.onNext(new LifecycleEvent(error == null ? LifecycleEvent.Type.CLOSED : LifecycleEvent.Type.ERROR, error));
    }

    private void read(WebSocket ws, String raw) {
        raw = raw.replaceFirst("^[\r\n]+", ""); // heart-beats
        if (raw.isEmpty() || ws != socket) return;
        String[] parts = raw.split("\r?\n\r?\n", 2);
        String[] lines = parts[0].split("\r?\n");
        Map<String, String> headers = new HashMap<>();
        for (int i = lines.length - 1; i > 0; i--) { // the first of a repeated header wins
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.put(unescape(lines[i].substring(0, colon)), unescape(lines[i].substring(colon + 1)));
        }
        String body = parts.length > 1 ? parts[1] : "";
        if (lines[0].equals("CONNECTED")) {
            connected = true;
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
        } else if (lines[0].equals("MESSAGE")) {
            messages.onNext(new String[] {headers.get("destination"), body});
        } else if (lines[0].equals("ERROR")) {
            closed(ws, new Exception("STOMP ERROR " + headers.get("message") + ": " + body));
            ws.close(1000, null);
        }
    }

    private static String frame(String command, String body, String... headers) {
        StringBuilder b = new StringBuilder(command).append('\n');
        for (int i = 0; i < headers.length; i += 2) {
            b.append(escape(headers[i])).append(':').append(escape(headers[i + 1])).append('\n');
        }
        return b.append('\n').append(body).append('\0').toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c == 'c' ? ':' : c;
            }
            b.append(c);
        }
        return b.toString();
    }
}
