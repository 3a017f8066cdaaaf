/*
 * Prints a GeneratedMessageLite in a protobuf-style text form by reflection. appendMessage finds
 * getters, hazzers and setters on the message class and decides which fields to print. Each chosen
 * field goes to appendField, which writes a newline, indentation and a snake_case name. The value
 * is then printed as an escaped string, as a nested block, or through its toString. appendField
 * and appendMessage recurse into each other for nested messages, lists and maps, adding two spaces
 * of indent per level.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatWriter {
    /**
     * A shared run of 80 spaces. Indentation is appended in slices of it instead of one character
     * at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder output) {
        // Appends in chunks of at most 80. For example, an indent of 170 appends 80, then 80, then
        // 10 spaces; zero or negative appends nothing.
        while (indent > 0) {
            int spacesToAppend = Math.min(SPACES.length, indent);
            output.append(SPACES, 0, spacesToAppend);
            indent -= spacesToAppend;
        }
    }

    public static void appendField(StringBuilder builder, int indent, String field, Object value) {
        // Each list element is printed as its own field under the same name, as a repeated field
        // is.
        if (value instanceof List) {
            for (Object entry : (List<?>) value) {
                appendField(builder, indent, field, entry);
            }
            return;
        }

        if (value instanceof Map) {
            // Each map entry becomes a field with the map's name. Each entry is then printed
            // through the Entry branch below as a key/value block.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                appendField(builder, indent, field, entry);
            }
            return;
        }

        builder.append('\n');
        appendIndent(indent, builder);

        // Converts the camel-case field name to snake case.
        if (!field.isEmpty()) {
            StringBuilder name = new StringBuilder();
            name.append(Character.toLowerCase(field.charAt(0)));
            for (int i = 1; i < field.length(); i++) {
                char current = field.charAt(i);
                if (Character.isUpperCase(current)) {
                    name.append("_");
                }
                name.append(Character.toLowerCase(current));
            }
            field = name.toString();
        }

        builder.append(field);

        if (value instanceof String) {
            builder.append(": \"");
            // Strings are escaped through their UTF-8 bytes, so they print the same way as
            // byte-string fields.
            builder.append(TextEscaper.escape(new LiteralByteString(((String) value).getBytes(ProtoUtils.UTF8_CHARSET))));
            builder.append('"');
        } else if (value instanceof LiteralByteString) {
            builder.append(": \"");
            builder.append(TextEscaper.escape(((LiteralByteString) value)));
            builder.append('"');
        } else if (value instanceof GeneratedMessageLite) {
            builder.append(" {");
            // Nested message fields are printed two spaces deeper, and the closing brace goes back
            // to the field's own indent.
            appendMessage(((GeneratedMessageLite) value), builder, indent + 2);
            builder.append("\n");
            appendIndent(indent, builder);
            builder.append("}");
        } else if (value instanceof Entry) {
            builder.append(" {");
            Entry<?, ?> entry = (Entry<?, ?>) value;
            appendField(builder, indent + 2, "key", entry.getKey());
            appendField(builder, indent + 2, "value", entry.getValue());
            builder.append("\n");
            appendIndent(indent, builder);
            builder.append("}");
        } else {
            // All other values, such as numbers, booleans and enums, are printed through their
            // string form.
            builder.append(": ");
            builder.append(value);
        }
    }

    public static void appendMessage(GeneratedMessageLite message, StringBuilder output, int indent) {
        // Setters are matched by name only. Hazzers and getters are kept only when public and
        // taking no arguments. Getters are held in a TreeMap, so fields print in alphabetical
        // order of getter name.
        Set<String> setters = new HashSet<>();
        Map<String, Method> hazzers = new HashMap<>();
        Map<String, Method> getters = new TreeMap<>();
        for (Method m : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers())) continue;
            String name = m.getName();
            // Names shorter than three characters cannot carry a get, has or set prefix.
            if (name.length() < "XXX".length()) continue;
            if (name.startsWith("set")) {
                setters.add(name);
                continue;
            }
            if (!Modifier.isPublic(m.getModifiers()) || m.getParameterTypes().length != 0) continue;
            if (name.startsWith("has")) {
                hazzers.put(name, m);
                continue;
            }
            if (!name.startsWith("get")) continue;
            getters.put(name, m);
        }

        for (Entry<String, Method> getterEntry : getters.entrySet()) {
            // Drops the "get" prefix. For example, getUserName gives "UserName", which appendField
            // turns into user_name.
            String printedName = getterEntry.getKey().substring(3);
            // A getter such as getTagsList that returns a List is printed as repeated field
            // "Tags". The "OrBuilderList" variant and a bare getList are excluded.
            if (printedName.endsWith("List") && !printedName.endsWith("OrBuilderList") && !printedName.equals("List")) {
                Method getter = getterEntry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    appendField(
                        output,
                        indent,
                        printedName.substring(0, printedName.length() - "List".length()),
                        GeneratedMessageLite.invokeGetter(getter, message)
                    );
                    continue;
                }
            }
            // A getter such as getLabelsMap is printed as field "Labels". This happens only when
            // it returns Map, is public and is not marked Deprecated.
            if (printedName.endsWith("Map") && !printedName.equals("Map")) {
                Method getter = getterEntry.getValue();
                if (getter
                    != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(
                    getter.getModifiers())) {
                    appendField(
                        output,
                        indent,
                        printedName.substring(0, printedName.length() - "Map".length()),
                        GeneratedMessageLite.invokeGetter(getter, message)
                    );
                    continue;
                }
            }
            // Remaining getters are printed only when a matching setter exists. This filters out
            // getters that do not correspond to a field.
            if (!setters.contains("set" + printedName)) {
                continue;
            }
            // Skips getXxxBytes when getXxx exists, so a string field is not printed a second time
            // as bytes.
            if (printedName.endsWith("Bytes") && getters.containsKey("get" + printedName.substring(
                0,
                printedName.length() - "Bytes".length()
            ))) {
                continue;
            }

            Method getter = getterEntry.getValue();
            Method hazzer = hazzers.get("has" + printedName);
            if (getter == null) {
                continue;
            }
            Object value = GeneratedMessageLite.invokeGetter(getter, message);
            boolean hasValue = true;
            // When a hazzer exists, its answer alone decides whether the field is printed.
            if (hazzer != null) {
                hasValue = (Boolean) GeneratedMessageLite.invokeGetter(hazzer, message);
            } else {
                // Without a hazzer, a field is printed only when it differs from its default value.
                if (value instanceof Boolean) {
                    hasValue = (Boolean) value;
                } else if (value instanceof Integer) {
                    hasValue = (Integer) value != 0;
                } else if (value instanceof Float) {
                    // Raw bits are compared, so -0.0 counts as set and is printed, while +0.0 is
                    // not.
                    hasValue = Float.floatToRawIntBits((Float) value) != 0;
                } else if (value instanceof Double) {
                    hasValue = Double.doubleToRawLongBits((Double) value) != 0L;
                } else if (value instanceof String) {
                    hasValue = !value.equals("");
                } else if (value instanceof LiteralByteString) {
                    hasValue = !value.equals(LiteralByteString.EMPTY);
                } else if (value instanceof MessageContract) {
                    GeneratedMessageLite lite = (GeneratedMessageLite) value;
                    // A message value is printed only when it is a different object from the one
                    // returned by dynamicMethod(6, null).
                    hasValue =
                        lite != lite.dynamicMethod(6, null);
                } else if (value instanceof Enum) {
                    // The enum constant with ordinal 0 is treated as unset.
                    hasValue = ((Enum<?>) value).ordinal() != 0;
                }
            }
            if (hasValue) {
                appendField(output, indent, printedName, value);
            }
        }

        // Unknown fields are printed under their field number.
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                // Shifting the tag right by three drops the wire-type bits and leaves the field
                // number. For example, tag 42 prints as field "5".
                appendField(
                    output, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]
                );
            }
        }
    }
}
