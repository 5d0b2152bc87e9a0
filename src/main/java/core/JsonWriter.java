package core;

/**
 * Writes values as JSON text into its buffer.
 */
public class JsonWriter {

  public final JsonBufferWriter buffer = new JsonBufferWriter();

  public JsonBufferWriter getWriter() {
    return buffer;
  }

  public void writeNull() {
    buffer.write("null");
  }

  @Override
  public String toString() {
    return buffer.toString();
  }
}
