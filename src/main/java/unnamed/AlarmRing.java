/*
 * Immutable description of one ringing alarm, carried between an Intent's extras and a JSON
 * object. putExtras writes all seven fields and fromIntent reads them back with defaults. toJson
 * writes six fields and leaves out kind, which fromJson takes from its caller instead. equals and
 * hashCode compare all seven fields and treat a null sound as a value of its own.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlarmRing {

    public final String kind;

  public final String id;

  public final String label;

  public final String sound;

  public final boolean vibrate;

  public final int snooze;

    public final int ramp;

    public AlarmRing(String kind, String id, String label,
               String sound, boolean vibrate,
               int snooze, int ramp) {
        this.kind = kind;
        this.id = id;
        this.label = label;
        this.sound = sound;
        this.vibrate = vibrate;
        this.snooze = snooze;
    this.ramp = ramp;
  }

  /**
   * Returns the same intent so calls can be chained; the key names here must match the ones
   * fromIntent reads.
   */
  public final Intent putExtras(Intent intent) {
    return intent
          .putExtra("alarmKind", kind)
          .putExtra("alarmId", id)
          .putExtra("alarmLabel", label)
          .putExtra("alarmSound", sound)
          .putExtra("alarmVibrate", vibrate)
          .putExtra("alarmSnooze", snooze)
        .putExtra("alarmRamp", ramp);
  }

  /**
   * The reverse of putExtras: null when the intent carries no "alarmKind". A missing id or label
   * becomes "", vibrate defaults to true, snooze to 10 and ramp to 0; the sound may stay null.
   */
  public static AlarmRing fromIntent(Intent intent) {
    // A null intent is handled like an intent with no kind, so the result is null.
    String kind = intent == null ? null : intent.getStringExtra("alarmKind");
    if (kind == null) {
      return null;
    }
    String id = intent.getStringExtra("alarmId");
    String label = intent.getStringExtra("alarmLabel");
    return new AlarmRing(kind, id == null ? "" : id, label == null ? "" : label,
        intent.getStringExtra("alarmSound"), intent.getBooleanExtra("alarmVibrate", true),
        intent.getIntExtra("alarmSnooze", 10), intent.getIntExtra("alarmRamp", 0));
  }

  /**
   * The reverse of toJson, with the kind given by the caller ("alarm" or "snooze"). A missing or
   * null sound stays null; the other defaults are those of fromIntent.
   */
  public static AlarmRing fromJson(String kind, JSONObject alarm) {
    return new AlarmRing(kind, alarm.optString("id"), alarm.optString("label"),
        alarm.isNull("sound") ? null : alarm.optString("sound"), alarm.optBoolean("vibrate", true),
        alarm.optInt("snooze", 10), alarm.optInt("ramp", 0));
  }

  public final JSONObject toJson() throws JSONException {
    return new JSONObject()
          .put("id", id)
          .put("label", label)
          .put("sound", sound != null ? sound : JSONObject.NULL)
          .put("vibrate", vibrate)
        .put("snooze", snooze)
        .put("ramp", ramp);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof AlarmRing) {
      AlarmRing ring = (AlarmRing) obj;
      // kind, id and label are dereferenced here and in hashCode, so a ring built with any of them
      // null throws NullPointerException; only sound may be null.
      if (kind.equals(ring.kind) &&
                id.equals(ring.id) &&
                label.equals(ring.label) &&
                ObjectEquality.areEqual(sound, ring.sound) &&
                vibrate == ring.vibrate &&
                snooze == ring.snooze &&
              ramp == ring.ramp) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
      // Folds the fields in declaration order as h * 31 + next, starting from kind's hash; a null
      // sound adds 0.
      int result = ((kind.hashCode() * 31 + id.hashCode()) * 31 + label.hashCode()) * 31;
      result = ((result + (sound == null ? 0 : sound.hashCode())) * 31 + Boolean.hashCode(vibrate)) * 31;
      result = (result + snooze) * 31;
      return Integer.hashCode(ramp) + result;
  }

  @Override
  public final String toString() {
      // The literal pieces spell the shape Ring(kind=..., id=..., label=..., sound=...,
      // vibrate=..., snooze=..., ramp=...).
      StringBuilder builder = StringFormat.start("Ring(kind=", kind, ", id=", id, ", label=");
      StringFormat.appendAll(builder, label, ", sound=", sound, ", vibrate=");
      builder.append(vibrate);
      builder.append(", snooze=");
      builder.append(snooze);
      builder.append(", ramp=");
      return StringFormat.finish(builder, ramp, ")");
  }
}
