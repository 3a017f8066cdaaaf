/*
 * run reads the downloaded PDU and parses it with MmsParser, then hands an accepted
 * m-retrieve-conf to storeRetrieved, which writes the message row first and then the address and
 * part rows under that row's id. Whether that step finished decides, in updateNotification, if the
 * notification-ind row is removed or kept with a failure status. Both provider steps run only
 * while this app is the default SMS app. Their exceptions are logged and not rethrown, so the
 * change event and the broadcast finish still happen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The end of an MMS download (MmsDownloadedReceiver, run off the main thread): the m-retrieve-conf
 * in the downloaded file is written to the inbox in place of its notification-ind row; when the
 * download or its PDU failed, that row is marked failed and stays for a retry. The file is deleted,
 * the listeners are told, and the broadcast is finished.
 */
public final class MmsDownloadTask implements Runnable {
    /** X-Mms-Message-Type of m-retrieve-conf. */
    private static final int RETRIEVE_CONF = 0x84;
    /** Provider status (st) of a notification-ind row whose download failed. */
    private static final int STATE_TRANSIENT_FAILURE = 0x82;
    // PDU address types: From, To, Cc and Bcc.
    private static final int ADDRESS_FROM = 137;
    private static final int ADDRESS_TO = 151;
    private static final int ADDRESS_CC = 130;
    private static final int ADDRESS_BCC = 129;
    /**
     * Written as the From address when a message has no sender, and never counted as a thread
     * recipient.
     */
    private static final String INSERT_ADDRESS_TOKEN = "insert-address-token";

    public final Context context;
    public final Intent intent;
    /**
     * Result of the download broadcast; when false the file is deleted unread and the notification
     * is marked failed.
     */
    public final boolean success;
    /**
     * Keeps the broadcast open until run ends; finishing it in finally releases it even when the
     * work throws.
     */
    public final BroadcastReceiver.PendingResult pending;

    public MmsDownloadTask(Context context, Intent intent, boolean success, BroadcastReceiver.PendingResult pending) {
        this.context = context;
        this.intent = intent;
        this.success = success;
        this.pending = pending;
    }

    @Override
    public void run() {
        try {
            String path = this.intent.getStringExtra("file");
            String location = this.intent.getStringExtra("location");
            // Checked once; without the default-SMS role the file is still deleted and listeners
            // still notified.
            boolean isDefault = SmsMessageHelper.isDefaultSmsApp(this.context);
            boolean stored = false;
            if (path != null) {
                File file = new File(path);
                if (this.success && isDefault) {
                    try {
                        // A failure to read, parse or store lands in the catch below, leaving
                        // stored false so the notification is marked failed.
                        byte[] pdu = Files.readAllBytes(file.toPath());
                        MmsMessage message = MmsParser.parse(pdu);
                        // Retrieve-Status is absent or Ok (0x80) for a message that came with its content.
                        if (message.messageType == RETRIEVE_CONF && (message.retrieveStatus == 0 || message.retrieveStatus == 0x80)) {
                            // An m-retrieve-conf with any Retrieve-Status other than absent or Ok
                            // is not stored, and so counts as a failed download.
                            storeRetrieved(message, pdu.length, location);
                            stored = true;
                        }
                    } catch (Exception e) {
                        Log.w("MmsStore", "unreadable download", e);
                    }
                }
                // Deleted whether parsing succeeded or not, so no downloaded file is left behind.
                file.delete();
            }
            if (location != null && isDefault) {
                try {
                    updateNotification(location, stored);
                } catch (Exception e) {
                    Log.w("MmsStore", "notification not updated", e);
                }
            }
            SmsMessageHelper.postChangeEvent(this.context, Collections.singletonMap("kind", "changed"));
        } finally {
            // Null when the receiver was called outside a broadcast.
            if (this.pending != null) {
                this.pending.finish();
            }
        }
    }

    // The notification-ind row of the location: deleted once its message is stored, else marked
    // failed.
    private void updateNotification(String location, boolean stored) {
        ContentResolver resolver = this.context.getContentResolver();
        String[] args = new String[]{location};
        if (stored) {
            // Both branches match every row with m_type 130 and this content location, so all such
            // rows for one location are removed, or all are marked failed.
            resolver.delete(Telephony.Mms.CONTENT_URI, "m_type = 130 AND ct_l = ?", args);
        } else {
            ContentValues values = new ContentValues();
            values.put("st", STATE_TRANSIENT_FAILURE);
            resolver.update(Telephony.Mms.CONTENT_URI, values, "m_type = 130 AND ct_l = ?", args);
        }
    }

    // Writes the message to the inbox of the thread with its sender and the other recipients
    // (all but this device's numbers), then its addresses and its parts.
    private void storeRetrieved(MmsMessage message, int size, String location) throws Exception {
        ContentResolver resolver = this.context.getContentResolver();
        List selfNumbers = MmsDownloader.loadSelfNumbers(this.context);
        // The thread's addresses: the sender first, then each To and Cc address once, skipping
        // empty ones, the token and this device's own numbers; Bcc never joins.
        ArrayList recipients = new ArrayList();
        if (message.from != null) {
            recipients.add(message.from);
        }
        ArrayList others = new ArrayList(message.to);
        others.addAll(message.cc);
        for (Object item : others) {
            String address = (String) item;
            if (address.length() > 0 && !INSERT_ADDRESS_TOKEN.equals(address) && !recipients.contains(address) && !isSelf(address, selfNumbers)) {
                recipients.add(address);
            }
        }
        // When every address was filtered out, one empty address is passed so the thread lookup
        // still gets a non-empty list.
        if (recipients.isEmpty()) {
            recipients.add("");
        }
        ContentValues values = new ContentValues();
        values.put("thread_id", SmsMessageHelper.getOrCreateThreadId(this.context, recipients));
        // Receive time in whole seconds (milliseconds divided by 1000); date_sent is added only
        // when the PDU has a positive Date.
        values.put("date", System.currentTimeMillis() / 1000L);
        if (message.date > 0) {
            values.put("date_sent", message.date);
        }
        values.put("msg_box", Telephony.Mms.MESSAGE_BOX_INBOX);
        values.put("read", 0);
        values.put("seen", 0);
        values.put("m_type", RETRIEVE_CONF);
        if (message.version >= 0) {
            values.put("v", message.version);
        }
        values.put("ct", message.contentType);
        values.put("m_id", message.messageId);
        // The PDU's transaction id comes first; the id put in the broadcast extras is used only
        // when the PDU has none.
        values.put("tr_id", message.transactionId != null ? message.transactionId : this.intent.getStringExtra("transactionId"));
        if (message.subject != null) {
            values.put("sub", message.subject);
            values.put("sub_cs", 106);
        }
        values.put("m_cls", message.messageClass);
        // Priority and both report flags are written only when nonzero, so a zero from the parser
        // leaves the column unset.
        if (message.priority != 0) {
            values.put("pri", message.priority);
        }
        if (message.deliveryReport != 0) {
            values.put("d_rpt", message.deliveryReport);
        }
        if (message.readReport != 0) {
            values.put("rr", message.readReport);
        }
        // Falls back to the downloaded byte count: a PDU size of 0 with a 2,048-byte file stores
        // 2048.
        values.put("m_size", message.messageSize > 0 ? message.messageSize : size);
        values.put("ct_l", location);
        int subscription = this.intent.getIntExtra("subscription", -1);
        if (subscription != -1) {
            values.put("sub_id", subscription);
        }
        Uri row = resolver.insert(Telephony.Mms.CONTENT_URI, values);
        // Without a row id there is nowhere to attach addresses or parts, so nothing more is
        // written.
        if (row == null) {
            return;
        }
        long id = ContentUris.parseId(row);
        Uri addrUri = Uri.parse("content://mms/" + id + "/addr");
        // A From row is always written, using the token when there is no sender; To, Cc and Bcc
        // rows follow unfiltered.
        resolver.insert(addrUri, addressValues(message.from != null ? message.from : INSERT_ADDRESS_TOKEN, ADDRESS_FROM));
        for (Object address : message.to) {
            resolver.insert(addrUri, addressValues((String) address, ADDRESS_TO));
        }
        for (Object address : message.cc) {
            resolver.insert(addrUri, addressValues((String) address, ADDRESS_CC));
        }
        for (Object address : message.bcc) {
            resolver.insert(addrUri, addressValues((String) address, ADDRESS_BCC));
        }
        Uri partUri = Uri.parse("content://mms/" + id + "/part");
        ValueMapper partText = new ValueMapper(16);
        for (Object item : message.parts) {
            MmsPart part = (MmsPart) item;
            ContentValues partValues = new ContentValues();
            partValues.put("ct", part.contentType);
            partValues.put("cid", part.contentId);
            partValues.put("cl", part.contentLocation);
            partValues.put("name", part.name);
            if (part.charset != 0) {
                partValues.put("chset", part.charset);
            }
            // Text and the SMIL layout are stored as text, everything else as the part's data.
            if ("text/plain".equals(part.contentType) || "application/smil".equals(part.contentType)) {
                partValues.put("text", (String) partText.invoke(part));
                resolver.insert(partUri, partValues);
            } else {
                // The part row is inserted first so its Uri can be opened for the binary payload;
                // with no stream the data is not written.
                Uri stored = resolver.insert(partUri, partValues);
                if (stored != null) {
                    OutputStream out = resolver.openOutputStream(stored);
                    if (out != null) {
                        try {
                            out.write(part.payload);
                        } finally {
                            // Closed even if the write throws; that exception then reaches run's
                            // catch.
                            out.close();
                        }
                    }
                }
            }
        }
    }

    private static boolean isSelf(String address, List selfNumbers) {
        for (Object self : selfNumbers) {
            if (PhoneNumberUtils.compare(address, (String) self)) {
                return true;
            }
        }
        return false;
    }

    private static ContentValues addressValues(String address, int type) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("type", type);
        values.put("charset", 106);
        return values;
    }
}
