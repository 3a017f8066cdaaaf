package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON. Nulls, numbers, booleans, text, collections, arrays and maps are
 * written directly; any other value goes to the object encoder of its class (which adds named
 * fields through add, inside a JSON object), else to the value encoder of its class, else enums
 * by name, else to the fallback encoder.
 */
public final class JsonEncoderContext implements EncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value(((Boolean) value).booleanValue());
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection) value) {
                encode(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Object[]) {
            jsonWriter.beginArray();
            for (Object item : (Object[]) value) {
                encode(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            Encoder objectEncoder = (Encoder) objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder valueEncoder = (Encoder) valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
            } else if (value instanceof Enum) {
                jsonWriter.value(((Enum) value).name());
            } else {
                fallbackEncoder.encode(value, this);
            }
        }
        return this;
    }

    /** Adds one named field to the object being written; a null is left out when ignoreNullValues. */
    public JsonEncoderContext add(String name, Object value) {
        if (value == null && ignoreNullValues) {
            return this;
        }
        try {
            jsonWriter.name(name);
            return encode(value);
        } catch (IOException e) {
            throw new EncodingException("Couldn't write " + name, e);
        }
    }

    /** Pushes out what is written so far. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
