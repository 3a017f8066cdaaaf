package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

/**
 * Static helpers that wrap every parse failure in a Json error with code 13.
 */
public abstract class JsonParser {

  /**
   * Parses the specified JSON string into a parse tree 
   *
   * @param json JSON text
   * @return a parse tree of {@link JsonTreeNode}
   */
  public static JsonTreeNode parseString(String json) {
    StringReader reader = new StringReader(json);
    try {
      if (false) {
        throw (MalformedJsonError) null;
      }
      JsonTokenReader jsonReader = new JsonTokenReader(reader);
      JsonTreeNode element = parseReader(jsonReader);
      // any token other than 10 means input was left over after the value
      if (!(element instanceof JsonNullNode) && jsonReader.peekToken() != 10) {
        throw new JsonSyntaxError("Did not consume the entire document.", 13);
      }
      return element;
    } catch (MalformedJsonError e) {
      throw new JsonSyntaxError(e, 13);
    } catch (IOException e) {
      throw new JsonIoError(e, 13);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxError(e, 13);
    }
  }

  /**
   * Returns the next value from the JSON stream as a parse tree.
   *
   * @param json JSON text
   * @return a parse tree of {@link JsonTreeNode}
   */
  public static JsonTreeNode parseReader(JsonTokenReader json) {
    ParsingStrictness previousLenient = json.strictness;
    // A reader in LEGACY_STRICT mode is made lenient only for this read. Other modes are left
    // alone.
    if (previousLenient == ParsingStrictness.LEGACY_STRICT) {
      ParsingStrictness newLenient = ParsingStrictness.LENIENT;
      Objects.requireNonNull(newLenient);
      json.strictness = newLenient;
    }
    try {
      return JsonTreeReader.read(json);
    }
    catch (StackOverflowError e) {
      throw new JsonParsingError(
          "Failed parsing JSON source: " + json + " to Json", e, 13);
    } catch (OutOfMemoryError e) {
      throw new JsonParsingError(
          "Failed parsing JSON source: " + json + " to Json", e, 13);
    } finally {
      Objects.requireNonNull(previousLenient);
      // The finally block puts back the reader's original mode, even when parsing fails.
      json.strictness = previousLenient;
    }
  }
}
