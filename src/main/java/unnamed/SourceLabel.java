/*
 * Builds a text label from a fixed set of entries, formatted once at construction; describe
 * appends whatever entries the shared ListenerRegistry holds at that moment.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SourceLabel {
  public final ListenerRegistry listeners;
  public final String summary;

  public SourceLabel(Set entries, ListenerRegistry listeners2) {
    this.summary = formatEntries(entries);
    this.listeners = listeners2;
  }

  /**
   * Each entry is written as key/value, with single spaces between entries and none trailing;
   * {a→1, b→2} gives "a/1 b/2" in the set's iteration order.
   */
  public static String formatEntries(Set entries) {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      ListenerEntry entry = (ListenerEntry) iterator.next();
      builder.append(entry.key).append('/').append(entry.value);
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public final String describe() {
    Set items;
    Set items2;
    ListenerRegistry registry = this.listeners;
    synchronized ((HashSet) registry.items) {
      items = Collections.unmodifiableSet((HashSet) registry.items);
    }
    boolean empty = items.isEmpty();
    String summaryText = this.summary;
    if (empty) {
      return summaryText;
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(summaryText).append(' ');
    ListenerRegistry registry2 = this.listeners;
    // Copies the registry's set while holding its lock, so formatting iterates over the copy
    // rather than the live set.
    synchronized ((HashSet) registry2.items) {
      items2 = Collections.unmodifiableSet(new HashSet((HashSet) registry2.items));
    }
    return stringBuilder.append(formatEntries(items2)).toString();
  }
}
