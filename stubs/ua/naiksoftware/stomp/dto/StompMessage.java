// Stand-in for ua.naiksoftware.stomp's StompMessage: the body of a MESSAGE frame.
package ua.naiksoftware.stomp.dto;

/**
 * Only the body is kept here; the library's message also carries the command and headers.
 */
public class StompMessage {
    private final String payload;

    public StompMessage(String payload) { this.payload = payload; }
    public String getPayload() { return payload; }
}
