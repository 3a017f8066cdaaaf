/*
 * Decodes a binary MMS PDU into an MmsMessage. parse walks the header fields through one
 * WspDataReader, whose position every read advances. Fields with a coded byte are dispatched by
 * that code, and unknown ones are skipped. The Content-Type field ends the header loop, and its
 * parameters give the start part and the charset. The remaining bytes then become either several
 * parts through readParts or one whole-body MmsPart. decodeString turns a part's bytes into text
 * using the part's MIBenum charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads MMS PDUs (OMA MMS encapsulation over WSP encoding, read with a WspDataReader): the headers,
 * then for a multipart content type each body part with its headers and data.
 */
public class MmsParser {
    /** The WSP well-known content types, by their assigned number 0x00 to 0x3F. */
    public static final String[] CONTENT_TYPES = {
            "*/*", "text/*", "text/html", "text/plain",
            "text/x-hdml", "text/x-ttml", "text/x-vCalendar", "text/x-vCard",
            "text/vnd.wap.wml", "text/vnd.wap.wmlscript", "text/vnd.wap.wta-event", "multipart/*",
            "multipart/mixed", "multipart/form-data", "multipart/byteranges", "multipart/alternative",
            "application/*", "application/java-vm", "application/x-www-form-urlencoded", "application/x-hdmlc",
            "application/vnd.wap.wmlc", "application/vnd.wap.wmlscriptc", "application/vnd.wap.wta-eventc", "application/vnd.wap.uaprof",
            "application/vnd.wap.wtls-ca-certificate", "application/vnd.wap.wtls-user-certificate", "application/x-x509-ca-cert", "application/x-x509-user-cert",
            "image/*", "image/gif", "image/jpeg", "image/tiff",
            "image/png", "image/vnd.wap.wbmp", "application/vnd.wap.multipart.*", "application/vnd.wap.multipart.mixed",
            "application/vnd.wap.multipart.form-data", "application/vnd.wap.multipart.byteranges", "application/vnd.wap.multipart.alternative", "application/xml",
            "text/xml", "application/vnd.wap.wbxml", "application/x-x968-cross-cert", "application/x-x968-ca-cert",
            "application/x-x968-user-cert", "text/vnd.wap.si", "application/vnd.wap.sic", "text/vnd.wap.sl",
            "application/vnd.wap.slc", "text/vnd.wap.co", "application/vnd.wap.coc", "application/vnd.wap.multipart.related",
            "application/vnd.wap.sia", "text/vnd.wap.connectivity-xml", "application/vnd.wap.connectivity-wbxml", "application/pkcs7-mime",
            "application/vnd.wap.hashed-certificate", "application/vnd.wap.signed-certificate", "application/vnd.wap.cert-response", "application/xhtml+xml",
            "application/wml+xml", "text/css", "application/vnd.wap.mms-message", "application/vnd.wap.rollover-certificate"
    };

    // Content-type parameter keys, as WspDataReader.readContentType fills them in.
    private static final Integer PARAM_CHARSET = 129;
    /**
     * Looked up in the Content-Type parameter map to fill MmsMessage.start.
     */
    private static final Integer PARAM_START = 138;
    /**
     * The file-name parameter of a part, which takes precedence over its Content-Location as the
     * part's name.
     */
    private static final Integer PARAM_FILENAME = 151;

    /**
     * Only static methods are used, so no instance is made.
     */
    private MmsParser() {
    }

    /**
     * Parses a whole PDU. Headers are read up to Content-Type, which is the last header; what
     * follows is the body. Headers this app does not use are skipped by their WSP value form.
     */
    public static MmsMessage parse(byte[] pdu) {
        // Every read below advances this reader's shared position, so each case has to consume
        // exactly its own value or later fields are read out of step.
        WspDataReader reader = new WspDataReader(pdu);
        MmsMessage message = new MmsMessage();
        // Set by Content-Type, which ends the loop. charset is kept for a single-part body.
        boolean hasBody = false;
        Integer charset = null;
        // The loop also stops at the end of the data, so a PDU without Content-Type yields its
        // headers and no parts.
        while (!hasBody && reader.position < pdu.length) {
            int field = reader.peekByte();
            // Coded field bytes have the top bit set. The byte is only peeked, so a text name
            // keeps its first byte for readTextString.
            if (field < 0x80) {
                // Application header: a text name and a text value.
                reader.readTextString();
                reader.readTextString();
                continue;
            }
            // Consumes the field code now that it is known to be one, so each case reads only the
            // value.
            reader.position++;
            switch (field) {
                case 0x81: // Bcc
                    // Bcc, Cc and To may repeat, and each occurrence appends one address in PDU
                    // order.
                    message.bcc.add(address(reader.readEncodedString()));
                    break;
                case 0x82: // Cc
                    message.cc.add(address(reader.readEncodedString()));
                    break;
                case 0x83: // X-Mms-Content-Location
                    message.contentLocation = reader.readTextString();
                    break;
                case 0x84: { // Content-Type, the last header
                    Pair2 type = reader.readContentType();
                    message.contentType = (String) type.first;
                    // Either parameter may be absent, which leaves null.
                    message.start = (String) ((Map) type.second).get(PARAM_START);
                    charset = (Integer) ((Map) type.second).get(PARAM_CHARSET);
                    // Anything after Content-Type is body, so the loop must stop here before body
                    // bytes are read as headers.
                    hasBody = true;
                    break;
                }
                case 0x85: // Date
                    message.date = reader.readMultiOctetInteger();
                    break;
                case 0x86: // X-Mms-Delivery-Report
                    message.deliveryReport = reader.readByte();
                    break;
                case 0x88: { // X-Mms-Expiry: absolute (0x80) or relative (0x81) seconds
                    // The value-length gives the field's full span. end is fixed before reading,
                    // so the position lands after the field whatever the inner encoding holds. For
                    // example, a length of 5 covers the token byte plus a 4-byte integer.
                    int length = reader.readValueLength();
                    int end = reader.position + length;
                    // The absolute/relative token is read but not stored, so expiry holds the
                    // number alone.
                    reader.readByte();
                    message.expiry = reader.readUintValue();
                    reader.position = end;
                    break;
                }
                case 0x89: { // From: address-present (0x80) with an address, or insert-address (0x81)
                    // Jumping to end also passes over the insert-address token, which leaves from
                    // null.
                    int length = reader.readValueLength();
                    int end = reader.position + length;
                    if (reader.readByte() == 0x80) {
                        message.from = address(reader.readEncodedString());
                    }
                    reader.position = end;
                    break;
                }
                case 0x8A: // X-Mms-Message-Class
                    // A coded class is mapped to its name, and free text is taken as it is.
                    message.messageClass = reader.peekByte() >= 0x80 ? messageClassName(reader.readByte()) : reader.readTextString();
                    break;
                case 0x8B: // Message-ID
                    message.messageId = reader.readTextString();
                    break;
                case 0x8C: // X-Mms-Message-Type
                    message.messageType = reader.readByte();
                    break;
                case 0x8D: // X-Mms-MMS-Version
                    message.version = (int) reader.readUintValue();
                    break;
                case 0x8E: // X-Mms-Message-Size
                    message.messageSize = reader.readMultiOctetInteger();
                    break;
                case 0x8F: // X-Mms-Priority
                    message.priority = reader.readByte();
                    break;
                case 0x90: // X-Mms-Read-Report
                    message.readReport = reader.readByte();
                    break;
                case 0x96: // Subject
                    message.subject = reader.readEncodedString();
                    break;
                case 0x97: // To
                    message.to.add(address(reader.readEncodedString()));
                    break;
                case 0x98: // X-Mms-Transaction-ID
                    message.transactionId = reader.readTextString();
                    break;
                case 0x99: // X-Mms-Retrieve-Status
                    message.retrieveStatus = reader.readByte();
                    break;
                case 0x9A: // X-Mms-Retrieve-Text
                    message.retrieveText = reader.readEncodedString();
                    break;
                default:
                    // skipParameter consumes the value by its WSP form, which keeps the loop
                    // aligned on the next field code.
                    reader.skipParameter();
                    break;
            }
        }
        // A body is read only if Content-Type was seen and bytes remain after it.
        if (hasBody && reader.position < pdu.length) {
            if (message.contentType.startsWith("application/vnd.wap.multipart.") || message.contentType.startsWith("multipart/")) {
                readParts(reader, message);
            } else {
                // A single-part body: the rest of the PDU, of the message's content type.
                byte[] payload = ArrayUtils.copyRange(pdu, reader.position, pdu.length);
                // A single part has no name, ID or location. Charset 0 means decodeString falls
                // back to UTF-8.
                message.parts.add(new MmsPart(message.contentType, null, null, null, charset != null ? charset : 0, payload));
            }
        }
        return message;
    }

    // A multipart body: the part count, then per part the header and data lengths, the
    // content type and the other part headers, then the data.
    private static void readParts(WspDataReader reader, MmsMessage message) {
        // The same array that parse received, so part data is copied out of it by absolute
        // position.
        byte[] pdu = reader.data;
        long count = reader.readUintVar();
        // Stopping at the end of the data ends early when the count exceeds the parts actually
        // present.
        for (long i = 0; i < count && reader.position < pdu.length; i++) {
            int headersLength = (int) reader.readUintVar();
            int dataLength = (int) reader.readUintVar();
            // Measured after both lengths are read, so headersLength covers the content type plus
            // the other part headers.
            int headersEnd = reader.position + headersLength;
            Pair2 type = reader.readContentType();
            Map params = (Map) type.second;
            String contentId = null;
            String contentLocation = null;
            while (reader.position < headersEnd) {
                int header = reader.peekByte();
                // Coded part headers have the top bit set. Other headers are a text name and
                // value.
                if (header >= 0x80) {
                    reader.position++;
                    if (header == 0x8E) { // Content-Location
                        contentLocation = reader.readTextString();
                    } else if (header == 0xC0) { // Content-ID, a quoted string
                        contentId = reader.readTextString();
                    } else {
                        reader.skipParameter();
                    }
                } else {
                    String name = reader.readTextString();
                    // A name that ends the header block gets a null value instead of reading into
                    // the data.
                    String value = reader.position < headersEnd ? reader.readTextString() : null;
                    // Text header names match regardless of case.
                    if ("Content-ID".equalsIgnoreCase(name)) {
                        contentId = value;
                    } else if ("Content-Location".equalsIgnoreCase(name)) {
                        contentLocation = value;
                    }
                }
            }
            // Moves to the declared end whatever header parsing consumed, so the data is always
            // read from the declared offset.
            reader.position = headersEnd;
            byte[] payload = ArrayUtils.copyRange(pdu, reader.position, reader.position + dataLength);
            // Moves past the data so the next part's lengths are read next.
            reader.position += dataLength;
            // The file name is preferred, then Content-Location.
            String name = (String) params.get(PARAM_FILENAME);
            Integer charset = (Integer) params.get(PARAM_CHARSET);
            message.parts.add(new MmsPart((String) type.first, name != null ? name : contentLocation, contentId, contentLocation,
                    charset != null ? charset : 0, payload));
        }
    }

    /** The text of the bytes in the charset given by its MIBenum; UTF-8 when 0 or unknown. */
    public static String decodeString(byte[] bytes, int charset) {
        // For example, charset 4 decodes as ISO-8859-1, and 0 decodes as UTF-8.
        return new String(bytes, charsetFor(charset));
    }

    /**
     * Maps a MIBenum to a Java Charset. Any value not listed, 0 included, gives UTF-8.
     */
    private static Charset charsetFor(int mib) {
        switch (mib) {
            case 3:
                return StandardCharsets.US_ASCII;
            case 4:
                return StandardCharsets.ISO_8859_1;
            case 1000: // ISO-10646-UCS-2
            case 1013:
                return StandardCharsets.UTF_16BE;
            case 1014:
                return StandardCharsets.UTF_16LE;
            case 1015:
                return StandardCharsets.UTF_16;
            default:
                return StandardCharsets.UTF_8;
        }
    }

    // An address without its "/TYPE=PLMN" (or other type) suffix.
    private static String address(String value) {
        // Cuts at the first "/TYPE=", so "12345/TYPE=PLMN" becomes "12345". A value without it is
        // returned unchanged.
        int index = value.indexOf("/TYPE=");
        return index >= 0 ? value.substring(0, index) : value;
    }

    /**
     * Token 0x80 and any unlisted token both give "personal".
     */
    private static String messageClassName(int token) {
        switch (token) {
            case 0x81:
                return "advertisement";
            case 0x82:
                return "informational";
            case 0x83:
                return "auto";
            default:
                return "personal";
        }
    }
}
