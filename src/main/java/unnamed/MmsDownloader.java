package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.renlebex.android.MmsDownloadedReceiver;
import org.renlebex.android.MmsSentReceiver;

/**
 * MMS through the telephony provider and SmsManager: the parts and sender of stored MMS, this
 * device's own numbers, sending (an m-send-req PDU written here) and downloading.
 */
public final class MmsDownloader {
    /** PDU address type of the sender (From). */
    private static final int ADDRESS_FROM = 137;
    /** PDU address type of a recipient (To). */
    private static final int ADDRESS_TO = 151;
    /** Placeholder the carrier replaces with this device's number. */
    private static final String INSERT_ADDRESS_TOKEN = "insert-address-token";
    private static final String MULTIPART_RELATED = "application/vnd.wap.multipart.related";
    /** Provider status (st) of a notification-ind row whose download is under way. */
    private static final int STATE_DOWNLOADING = 0x81;

    private MmsDownloader() {
    }

    /** This device's own phone numbers, one per active SIM that reports one; empty without permission. */
    public static List loadSelfNumbers(Context context) {
        ArrayList numbers = new ArrayList();
        try {
            SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
            List<SubscriptionInfo> subscriptions = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoList() : null;
            if (subscriptions != null) {
                for (SubscriptionInfo info : subscriptions) {
                    String number = Build.VERSION.SDK_INT >= 33
                            ? subscriptionManager.getPhoneNumber(info.getSubscriptionId())
                            : info.getNumber();
                    if (number != null && number.length() > 0 && !numbers.contains(number)) {
                        numbers.add(number);
                    }
                }
            }
        } catch (Exception e) {
            // Without READ_PHONE_STATE / READ_PHONE_NUMBERS no own number is known.
        }
        return numbers;
    }

    /**
     * The parts of a stored MMS in provider order, each a map of id, contentType, name (or null)
     * and, for text parts, text.
     */
    public static List loadParts(Context context, long mmsId) {
        ArrayList parts = new ArrayList();
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms/part"),
                new String[]{"_id", "ct", "name", "cl", "text"}, "mid = ?", new String[]{String.valueOf(mmsId)}, "_id");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String contentType = cursor.getString(1);
                    String name = cursor.getString(2);
                    if (name == null) {
                        name = cursor.getString(3);
                    }
                    HashMap part = new HashMap();
                    part.put("id", cursor.getLong(0));
                    part.put("contentType", contentType != null ? contentType : "application/octet-stream");
                    part.put("name", name);
                    if ("text/plain".equals(contentType)) {
                        String text = cursor.getString(4);
                        part.put("text", text != null ? text : "");
                    }
                    parts.add(part);
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(cursor, t);
                }
            }
            cursor.close();
        }
        return parts;
    }

    /**
     * The sender of a stored MMS: its From address, or when that is missing or one of this
     * device's numbers, the first other address of the message that is not. Null when none is.
     */
    public static String getSenderAddress(Context context, long mmsId, List selfNumbers) {
        String from = null;
        String other = null;
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms/" + mmsId + "/addr"),
                new String[]{"address", "type"}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    if (address == null || address.length() == 0 || INSERT_ADDRESS_TOKEN.equals(address) || isSelf(address, selfNumbers)) {
                        continue;
                    }
                    if (cursor.getInt(1) == ADDRESS_FROM) {
                        if (from == null) {
                            from = address;
                        }
                    } else if (other == null) {
                        other = address;
                    }
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    Closeables.closeFinally(cursor, t);
                }
            }
            cursor.close();
        }
        return from != null ? from : other;
    }

    private static boolean isSelf(String address, List selfNumbers) {
        for (Object self : selfNumbers) {
            if (PhoneNumberUtils.compare(address, (String) self)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends one MMS to all recipients (a group message) with the body as its text part and each
     * attachment (Attachment) as a part of its own. While this app is the default SMS app the
     * message is written to the outbox first; MmsSentReceiver then moves it to sent or failed
     * and deletes the PDU file.
     */
    public static void sendMms(Context context, List recipients, String body, List attachments) {
        try {
            long stamp = System.currentTimeMillis();
            String transactionId = "T" + Long.toHexString(stamp);
            ArrayList parts = new ArrayList();
            if (body != null && body.length() > 0) {
                parts.add(new OutgoingPart("text/plain", "text_0.txt", body.getBytes(StandardCharsets.UTF_8)));
            }
            int index = 0;
            for (Object item : attachments) {
                Attachment attachment = (Attachment) item;
                File source = new File(attachment.path);
                String name = source.getName().length() > 0 ? source.getName() : "part_" + index;
                parts.add(new OutgoingPart(attachment.mime, name, Files.readAllBytes(source.toPath())));
                index++;
            }
            byte[] pdu = composeSendRequest(recipients, transactionId, stamp / 1000L, parts);

            File dir = new File(context.getCacheDir(), "mms");
            dir.mkdirs();
            File file = new File(dir, "send-" + stamp + ".pdu");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(pdu);
            } finally {
                out.close();
            }

            Uri row = SmsMessageHelper.isDefaultSmsApp(context) ? storeOutgoing(context, recipients, transactionId, stamp / 1000L, parts) : null;
            Uri contentUri = FileProviderBase.getUriForFile(context, context.getPackageName() + ".mmsfiles", file);
            Intent sent = new Intent(context, MmsSentReceiver.class).setData(row).putExtra("file", file.getAbsolutePath());
            // The time stamp keeps each send's PendingIntent (and its "file" extra) apart.
            PendingIntent sentIntent = PendingIntent.getBroadcast(context, (int) (stamp & 0x7fffffff), sent,
                    (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0) | 134217728);
            smsManagerFor(context, SubscriptionManager.getDefaultSmsSubscriptionId())
                    .sendMultimediaMessage(context, contentUri, null, null, sentIntent);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SmsMessageHelper.postChangeEvent(context, Collections.singletonMap("kind", "changed"));
    }

    /**
     * Asks SmsManager to download the MMS at location (from an m-notification-ind) into a file
     * under cache/mms; MmsDownloadedReceiver then stores it (MmsDownloadTask). The extras of that
     * broadcast carry the file, location, transactionId, subscription and from, the extras a
     * retry (MmsRetryReceiver) takes. While this app is the default SMS app the notification-ind
     * stays in the inbox meanwhile, shown as downloading.
     */
    public static void enqueueDownload(Context context, String location, String transactionId, int subscription, String from) {
        long stamp = System.currentTimeMillis();
        try {
            if (SmsMessageHelper.isDefaultSmsApp(context)) {
                storeNotification(context, location, transactionId, subscription, from, stamp / 1000L);
            }
        } catch (Exception e) {
            Log.w("MmsStore", "notification not stored", e);
        }
        File dir = new File(context.getCacheDir(), "mms");
        dir.mkdirs();
        File file = new File(dir, "download-" + stamp + ".pdu");
        Uri contentUri = FileProviderBase.getUriForFile(context, context.getPackageName() + ".mmsfiles", file);
        Intent downloaded = new Intent(context, MmsDownloadedReceiver.class)
                .putExtra("file", file.getAbsolutePath())
                .putExtra("location", location)
                .putExtra("transactionId", transactionId)
                .putExtra("subscription", subscription)
                .putExtra("from", from);
        // The time stamp keeps each download's PendingIntent (and its extras) apart.
        PendingIntent downloadedIntent = PendingIntent.getBroadcast(context, (int) (stamp & 0x7fffffff), downloaded,
                (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0) | 134217728);
        smsManagerFor(context, subscription).downloadMultimediaMessage(context, location, contentUri, null, downloadedIntent);
        SmsMessageHelper.postChangeEvent(context, Collections.singletonMap("kind", "changed"));
    }

    // The notification-ind row (m_type 130) of the location: marked downloading again when there
    // is one (a retry), else written to the inbox with its sender's address.
    private static void storeNotification(Context context, String location, String transactionId, int subscription, String from, long dateSeconds) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues state = new ContentValues();
        state.put("st", STATE_DOWNLOADING);
        if (resolver.update(Telephony.Mms.CONTENT_URI, state, "m_type = 130 AND ct_l = ?", new String[]{location}) > 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("thread_id", SmsMessageHelper.getOrCreateThreadId(context, Collections.singletonList(from != null ? from : "")));
        values.put("date", dateSeconds);
        values.put("msg_box", Telephony.Mms.MESSAGE_BOX_INBOX);
        values.put("read", 0);
        values.put("seen", 0);
        values.put("m_type", 130);
        values.put("ct_l", location);
        values.put("tr_id", transactionId);
        values.put("st", STATE_DOWNLOADING);
        if (subscription != -1) {
            values.put("sub_id", subscription);
        }
        Uri row = resolver.insert(Telephony.Mms.CONTENT_URI, values);
        if (row != null && from != null) {
            resolver.insert(Uri.parse("content://mms/" + ContentUris.parseId(row) + "/addr"), addressValues(from, ADDRESS_FROM));
        }
    }

    // The SmsManager of the subscription, or the default one for -1.
    private static SmsManager smsManagerFor(Context context, int subscriptionId) {
        if (Build.VERSION.SDK_INT >= 31) {
            SmsManager smsManager = context.getSystemService(SmsManager.class);
            return subscriptionId != -1 ? smsManager.createForSubscriptionId(subscriptionId) : smsManager;
        }
        return subscriptionId != -1 ? SmsManager.getSmsManagerForSubscriptionId(subscriptionId) : SmsManager.getDefault();
    }

    // Writes the message, its addresses and its parts to the provider's outbox; returns its row.
    private static Uri storeOutgoing(Context context, List recipients, String transactionId, long dateSeconds, List parts) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("thread_id", SmsMessageHelper.getOrCreateThreadId(context, recipients));
        values.put("date", dateSeconds);
        values.put("msg_box", Telephony.Mms.MESSAGE_BOX_OUTBOX);
        values.put("read", 1);
        values.put("seen", 1);
        values.put("m_type", 128);
        values.put("v", 18);
        values.put("ct", MULTIPART_RELATED);
        values.put("m_cls", "personal");
        values.put("tr_id", transactionId);
        Uri row = resolver.insert(Telephony.Mms.CONTENT_URI, values);
        if (row == null) {
            return null;
        }
        long id = ContentUris.parseId(row);
        Uri addrUri = Uri.parse("content://mms/" + id + "/addr");
        resolver.insert(addrUri, addressValues(INSERT_ADDRESS_TOKEN, ADDRESS_FROM));
        for (Object recipient : recipients) {
            resolver.insert(addrUri, addressValues((String) recipient, ADDRESS_TO));
        }
        Uri partUri = Uri.parse("content://mms/" + id + "/part");
        for (Object item : parts) {
            OutgoingPart part = (OutgoingPart) item;
            ContentValues partValues = new ContentValues();
            partValues.put("ct", part.contentType);
            partValues.put("cid", "<" + part.name + ">");
            partValues.put("cl", part.name);
            partValues.put("name", part.name);
            if (part.contentType.equals("text/plain")) {
                partValues.put("chset", 106);
                partValues.put("text", new String(part.data, StandardCharsets.UTF_8));
                resolver.insert(partUri, partValues);
            } else {
                Uri stored = resolver.insert(partUri, partValues);
                if (stored != null) {
                    OutputStream out = resolver.openOutputStream(stored);
                    if (out != null) {
                        try {
                            out.write(part.data);
                        } finally {
                            out.close();
                        }
                    }
                }
            }
        }
        return row;
    }

    private static ContentValues addressValues(String address, int type) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("type", type);
        values.put("charset", 106);
        return values;
    }

    /**
     * An m-send-req (OMA MMS encapsulation 1.2): headers, then a multipart/related body whose
     * first part is a SMIL layout of the given parts.
     */
    static byte[] composeSendRequest(List recipients, String transactionId, long dateSeconds, List parts) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // X-Mms-Message-Type: m-send-req
        pdu.write(0x8C);
        pdu.write(0x80);
        // X-Mms-Transaction-ID
        pdu.write(0x98);
        writeText(pdu, transactionId);
        // X-Mms-MMS-Version: 1.2
        pdu.write(0x8D);
        pdu.write(0x92);
        // Date: long integer of seconds
        pdu.write(0x85);
        writeLongInteger(pdu, dateSeconds);
        // From: insert-address-token, filled in by the carrier
        pdu.write(0x89);
        pdu.write(0x01);
        pdu.write(0x81);
        for (Object recipient : recipients) {
            // To
            pdu.write(0x97);
            String address = (String) recipient;
            writeText(pdu, address.indexOf('@') >= 0 ? address : address + "/TYPE=PLMN");
        }
        // X-Mms-Message-Class: personal
        pdu.write(0x8A);
        pdu.write(0x80);
        // Content-Type (last header): multipart/related, type application/smil, start <smil>
        ByteArrayOutputStream contentType = new ByteArrayOutputStream();
        contentType.write(0xB3);
        contentType.write(0x89);
        writeText(contentType, "application/smil");
        contentType.write(0x8A);
        writeText(contentType, "<smil>");
        pdu.write(0x84);
        writeValueLength(pdu, contentType.size());
        pdu.write(contentType.toByteArray(), 0, contentType.size());

        ArrayList all = new ArrayList();
        all.add(new OutgoingPart("application/smil", "smil", buildSmil(parts).getBytes(StandardCharsets.UTF_8)));
        all.addAll(parts);
        writeUintVar(pdu, all.size());
        for (Object item : all) {
            OutgoingPart part = (OutgoingPart) item;
            ByteArrayOutputStream headers = new ByteArrayOutputStream();
            // Content-type in general form: the media type as text, then its parameters.
            ByteArrayOutputStream type = new ByteArrayOutputStream();
            writeText(type, part.contentType);
            if (part.contentType.startsWith("text/")) {
                // Charset: utf-8 (MIBenum 106)
                type.write(0x81);
                type.write(0xEA);
            }
            // Name
            type.write(0x85);
            writeText(type, part.name);
            writeValueLength(headers, type.size());
            headers.write(type.toByteArray(), 0, type.size());
            // Content-ID as a quoted string
            headers.write(0xC0);
            headers.write(0x22);
            writeText(headers, "<" + part.name + ">");
            // Content-Location
            headers.write(0x8E);
            writeText(headers, part.name);
            writeUintVar(pdu, headers.size());
            writeUintVar(pdu, part.data.length);
            pdu.write(headers.toByteArray(), 0, headers.size());
            pdu.write(part.data, 0, part.data.length);
        }
        return pdu.toByteArray();
    }

    // A SMIL page showing every part at once: pictures and video above, text below.
    private static String buildSmil(List parts) {
        StringBuilder smil = new StringBuilder("<smil><head><layout><root-layout/>"
                + "<region id=\"Image\" fit=\"meet\" top=\"0\" left=\"0\" height=\"80%\" width=\"100%\"/>"
                + "<region id=\"Text\" top=\"80%\" left=\"0\" height=\"20%\" width=\"100%\"/>"
                + "</layout></head><body><par dur=\"5000ms\">");
        for (Object item : parts) {
            OutgoingPart part = (OutgoingPart) item;
            String type = part.contentType;
            if (type.startsWith("text/")) {
                smil.append("<text src=\"").append(part.name).append("\" region=\"Text\"/>");
            } else if (type.startsWith("image/")) {
                smil.append("<img src=\"").append(part.name).append("\" region=\"Image\"/>");
            } else if (type.startsWith("video/")) {
                smil.append("<video src=\"").append(part.name).append("\" region=\"Image\"/>");
            } else if (type.startsWith("audio/")) {
                smil.append("<audio src=\"").append(part.name).append("\"/>");
            } else {
                smil.append("<ref src=\"").append(part.name).append("\"/>");
            }
        }
        return smil.append("</par></body></smil>").toString();
    }

    // Text-string: the bytes, a leading quote (127) when the first byte is 128 or above, then 0.
    private static void writeText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0 && (bytes[0] & 0xFF) >= 0x80) {
            out.write(0x7F);
        }
        out.write(bytes, 0, bytes.length);
        out.write(0x00);
    }

    // Value-length: one octet up to 30, else 31 followed by a uintvar.
    private static void writeValueLength(ByteArrayOutputStream out, int length) {
        if (length <= 30) {
            out.write(length);
        } else {
            out.write(31);
            writeUintVar(out, length);
        }
    }

    // Uintvar: 7 bits per octet, most significant first, the top bit set on all but the last.
    private static void writeUintVar(ByteArrayOutputStream out, long value) {
        int groups = 1;
        while (groups < 10 && (value >>> (7 * groups)) != 0) {
            groups++;
        }
        for (int i = groups - 1; i > 0; i--) {
            out.write((int) (((value >>> (7 * i)) & 0x7F) | 0x80));
        }
        out.write((int) (value & 0x7F));
    }

    // Long-integer: a length octet, then the value's octets, most significant first.
    private static void writeLongInteger(ByteArrayOutputStream out, long value) {
        int octets = 1;
        while (octets < 8 && (value >>> (8 * octets)) != 0) {
            octets++;
        }
        out.write(octets);
        for (int i = octets - 1; i >= 0; i--) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    /** One part of an outgoing MMS. */
    static final class OutgoingPart {
        final String contentType;
        final String name;
        final byte[] data;

        OutgoingPart(String contentType, String name, byte[] data) {
            this.contentType = contentType;
            this.name = name;
            this.data = data;
        }
    }
}
