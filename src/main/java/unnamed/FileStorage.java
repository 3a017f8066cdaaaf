/*
 * Serialises a map of preference values to the producer's file and back. read decodes the
 * count-prefixed entries into a map and turns any read or parse failure into CorruptionInfo. write
 * encodes the map into a sibling .tmp file and only then renames it over the target. Both resolve
 * the path through file(), which asks the producer once and keeps the absolute file.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Kind 1 keeps preferences in the producer's file: an entry count, then per entry the key, a type
 * tag and the value. A missing file reads as empty preferences; an unreadable one as corruption.
 */
public final class FileStorage {
    public final StoreFileProducer producer;
    public final int kind;
    private File file;

    public FileStorage(StoreFileProducer producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    /**
     * Synchronized so that concurrent first calls ask the producer only once; the file is made
     * absolute so that its location no longer depends on the working directory.
     */
    public synchronized File file() {
        if (file == null) {
            file = producer.produceFile().getAbsoluteFile();
        }
        return file;
    }

    public CorruptionAction read() throws IOException {
        File source = file();
        if (!source.exists()) {
            // A missing file is not treated as corruption: it answers without any values read.
            return new CorruptionAction(true);
        }
        Map<String, Object> values = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(source)))) {
            // Layout: an int count, then per entry a key from readUTF, a one-byte tag and the
            // value; for example key n holding Integer 5 is 00 01 6E, then 01, then 00 00 00 05.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                int tag = in.readByte();
                switch (tag) {
                    case 0:
                        values.put(key, in.readBoolean());
                        break;
                    case 1:
                        values.put(key, in.readInt());
                        break;
                    case 2:
                        values.put(key, in.readLong());
                        break;
                    case 3:
                        values.put(key, in.readFloat());
                        break;
                    case 4:
                        values.put(key, in.readDouble());
                        break;
                    case 5:
                        values.put(key, readString(in));
                        break;
                    // Tag 6 is a string set: an int size followed by that many length-prefixed
                    // strings, kept in file order.
                    case 6: {
                        int size = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(readString(in));
                        }
                        values.put(key, set);
                        break;
                    }
                    case 7: {
                        // Byte arrays carry an int length; a negative length throws
                        // NegativeArraySizeException, a short file throws EOFException, and both
                        // end as CorruptionInfo below.
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                        break;
                    }
                    default:
                        throw new IOException("Unknown value type " + tag + " for key " + key);
                }
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught as well, so bad lengths and I/O errors both surface as
            // the same corruption type.
            throw new CorruptionInfo("Unable to parse preferences file.", e);
        }
        return new CorruptionAction(values, true);
    }

    public void write(CorruptionAction preferences) throws IOException {
        File target = file();
        File parent = target.getParentFile();
        // isDirectory is asked again after mkdirs fails, since another thread or process may have
        // created the directory in between.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Unable to create parent directories of " + target);
        }
        // Writing goes to a scratch file, so the target is touched only by the rename, and a
        // failure while encoding leaves the old preferences in place.
        File scratch = new File(target.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(scratch)))) {
            Map<String, Object> values = preferences.values;
            // Value types are tested in the order below, and each gets the tag read() expects; any
            // other type, or a set element that is not a String, aborts the write.
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Keys use writeUTF, which throws for keys over 65535 encoded bytes; values go
                // through writeString, whose int length has no such limit.
                out.writeUTF(entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(0);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(1);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(2);
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeByte(3);
                    out.writeFloat((Float) value);
                } else if (value instanceof Double) {
                    out.writeByte(4);
                    out.writeDouble((Double) value);
                } else if (value instanceof String) {
                    out.writeByte(5);
                    writeString(out, (String) value);
                } else if (value instanceof Set) {
                    Set<?> set = (Set<?>) value;
                    out.writeByte(6);
                    out.writeInt(set.size());
                    for (Object item : set) {
                        writeString(out, (String) item);
                    }
                } else if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    out.writeByte(7);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } else {
                    throw new IllegalStateException("PreferencesSerializer does not support type: " + value.getClass().getName());
                }
            }
        }
        if (!scratch.renameTo(target)) {
            scratch.delete();
            throw new IOException("Unable to rename " + scratch + " to " + target);
        }
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
