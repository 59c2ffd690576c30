// Stand-in for ua.naiksoftware.stomp's Stomp: makes a STOMP client over a WebSocket.
package ua.naiksoftware.stomp;

public final class Stomp {
    public enum ConnectionProvider { OKHTTP }
    private Stomp() { }
    /**
     * The provider argument is ignored here; the library uses it to choose its WebSocket
     * implementation.
     */
    public static StompClient over(ConnectionProvider provider, String url) { return new StompClient(url); }
}
