package core;

import java.math.BigDecimal;

/**
 * The JSON text written so far; strings are quoted and escaped, anything given as text goes in raw.
 */
public final class JsonBufferWriter {

  private final StringBuilder text = new StringBuilder();

  public void write(char c) {
    text.append(c);
  }

  public void write(String raw) {
    text.append(raw);
  }

  public void writeNumber(BigDecimal number) {
    text.append(number.toPlainString());
  }

  /**
   * Writes the separator, then "name":"value" (a null value as null).
   */
  public void writeField(char separator, String name, String value) {
    text.append(separator);
    writeString(name);
    text.append(':');
    if (value == null) {
      text.append("null");
    } else {
      writeString(value);
    }
  }

  private void writeString(String s) {
    text.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"' || c == '\\') {
        text.append('\\').append(c);
      } else if (c < 0x20) {
        text.append(String.format("\\u%04x", (int) c));
      } else {
        text.append(c);
      }
    }
    text.append('"');
  }

  @Override
  public String toString() {
    return text.toString();
  }
}
