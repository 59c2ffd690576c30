// Stand-in for ua.naiksoftware.stomp's LifecycleEvent: connection opened, closed or failed.
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {
    /**
     * Lacks the library's FAILED_SERVER_HEARTBEAT type.
     */
    public enum Type { OPENED, CLOSED, ERROR }

    private final Type type;
    private final Exception exception;

    public LifecycleEvent(Type type, Exception exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() { return type; }
    public Exception getException() { return exception; }
}
