package org.renlebex.android;

import unnamed.AppFunctionData;
import unnamed.AppFunctionDataBuilder;
import unnamed.AppFunctionDataFactory;
import unnamed.Checks;
import unnamed.DataWriter;
import unnamed.PropertySpec;

/**
 * Converts between a {@link ChatMessage} instance and its {@link AppFunctionData} representation.
 */
public final class $ChatMessageFactory implements AppFunctionDataFactory<ChatMessage> {
  /**
   * Converts {@link AppFunctionData} to an instance of {@link ChatMessage}.
   */
  @Override
  public ChatMessage fromAppFunctionData(AppFunctionData appFunctionData) {
    // Same schema name as in toAppFunctionData, so data written there reads back here.
    AppFunctionData processedData = AppFunctionDataFactory.super.getAppFunctionDataWithSpec(appFunctionData, "org.renlebex.android.ChatMessage");
    String sender = processedData.getString("sender");
    if (sender == null) {
      // Every field is required. The first missing one is reported through Checks.fail and no
      // ChatMessage is built.
      Checks.fail("Required value was null.");
      return null;
    }
    String text = processedData.getString("text");
    if (text == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    // A boxed value lets a missing "time" show up as null instead of being taken as 0.
    Number timeNumber = processedData.getLong("time");
    if (timeNumber == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    long time =  timeNumber.longValue();
    Boolean bool = processedData.getBoolean("fromMe");
    if (bool == null) {
      Checks.fail("Required value was null.");
      return null;
    }
    boolean fromMe =  bool;
    // The constructor takes time before text, not in the order the fields are read.
    return new ChatMessage(sender, time, text, fromMe);
  }

  /**
   * Converts an instance of {@link ChatMessage} to {@link AppFunctionData}.
   *
   * @param propertySpec The {@link PropertySpec} that describes the {@link ChatMessage} class.  This
   * can be null, in which case subobjects will also be passed a null property spec.
   * @param property The property that will be converted.
   */
  @Override
  public AppFunctionData toAppFunctionData(PropertySpec propertySpec,
      ChatMessage property) {
    AppFunctionDataBuilder builder =  AppFunctionDataFactory.super.getAppFunctionDataBuilder(propertySpec, "org.renlebex.android.ChatMessage");
    builder.setString("sender", property.sender);
    builder.setString("text", property.text);
    // setLong takes the value first and the key second, unlike setString.
    builder.setLong(property.time, "time");
    boolean fromMe = property.fromMe;
    PropertySpec spec = builder.spec;
    // The value is checked against the spec only when the builder carries one.
    if (spec != null) {
      spec.validateValue("fromMe", boolean.class, false, fromMe);
    }
    // Stored as a one-element array under the same "fromMe" key that fromAppFunctionData reads.
    DataWriter.putBooleanArray(builder.values, "fromMe", new boolean[]{fromMe});
    return builder.build();
  }
}
