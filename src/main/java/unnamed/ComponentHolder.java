/*
 * Unpacks the six slots of an AesGcmTemplateBuilder into typed final fields; a slot of the wrong
 * type fails with ClassCastException at construction.
 */
package unnamed;

public final class ComponentHolder {
  public final Store store;
  public final Engine engine;
  public final Cache cache;
  public final Codec codec;
  public final Sender sender;
  public final Parser parser;

  public ComponentHolder(AesGcmTemplateBuilder builder) {
    this.store = (Store) builder.first;
    this.engine = (Engine) builder.second;
    this.cache = (Cache) builder.third;
    this.codec = (Codec) builder.fourth;
    this.sender = (Sender) builder.fifth;
    this.parser = (Parser) builder.sixth;
  }
}
