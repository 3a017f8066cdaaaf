package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The headers and body parts of one MMS PDU (OMA MMS encapsulation). messageType is the
 * X-Mms-Message-Type octet (0x82 m-notification-ind, 0x84 m-retrieve-conf); a header the PDU does
 * not carry stays null (0 for numbers, -1 for the version).
 */
public final class MmsMessage {
    public int messageType;
    public String transactionId;
    public int version = -1;
    public String contentLocation;
    /** The sender's address without its "/TYPE=" suffix; null for insert-address-token. */
    public String from;
    public final List to = new ArrayList();
    public final List cc = new ArrayList();
    public final List bcc = new ArrayList();
    public String subject;
    public String messageId;
    public String messageClass;
    /** Date in seconds since 1970. */
    public long date;
    /** X-Mms-Expiry: seconds since 1970 when absolute, else seconds from now. */
    public long expiry;
    public long messageSize;
    public int priority;
    public int deliveryReport;
    public int readReport;
    public int retrieveStatus;
    public String retrieveText;
    public String contentType;
    /** The Content-ID of the first part to show (multipart/related "start"), or null. */
    public String start;
    public final List parts = new ArrayList();
}
