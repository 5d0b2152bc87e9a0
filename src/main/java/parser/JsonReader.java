package parser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jsonmodel.JsonObject;

/**
 * Reads JSON text from its start; numbers come back as BigDecimal, so amounts keep every digit.
 */
public final class JsonReader {

  private final String text;
  private int pos;

  public JsonReader(String text) {
    this.text = text;
  }

  public JsonObject readJsonObject() {
    JsonObject object = new JsonObject();
    expect('{');
    if (peek() == '}') {
      pos++;
      return object;
    }
    char c;
    do {
      skipSpace();
      String name = readString();
      expect(':');
      object.values.put(name, readValue());
    } while ((c = next()) == ',');
    return closing(c, '}', object);
  }

  private Object readValue() {
    char c = peek();
    if (c == '{') {
      return readJsonObject();
    }
    if (c == '[') {
      pos++;
      List<Object> list = new ArrayList<>();
      if (peek() == ']') {
        pos++;
        return list;
      }
      do {
        list.add(readValue());
      } while ((c = next()) == ',');
      return closing(c, ']', list);
    }
    if (c == '"') {
      return readString();
    }
    for (String word : new String[]{"true", "false", "null"}) {
      if (text.startsWith(word, pos)) {
        pos += word.length();
        return word.equals("null") ? null : Boolean.valueOf(word);
      }
    }
    int start = pos;
    while (pos < text.length() && "+-.0123456789eE".indexOf(text.charAt(pos)) >= 0) {
      pos++;
    }
    if (start == pos) {
      throw error();
    }
    return new BigDecimal(text.substring(start, pos));
  }

  private String readString() {
    if (pos >= text.length() || text.charAt(pos++) != '"') {
      throw error();
    }
    StringBuilder sb = new StringBuilder();
    for (char c; (c = text.charAt(pos++)) != '"'; ) {
      if (c == '\\') {
        c = text.charAt(pos++);
        if (c == 'u') {
          c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
          pos += 4;
        } else {
          int i = "bfnrt".indexOf(c);
          c = i < 0 ? c : "\b\f\n\r\t".charAt(i);
        }
      }
      sb.append(c);
    }
    return sb.toString();
  }

  private <T> T closing(char c, char close, T value) {
    if (c != close) {
      throw error();
    }
    return value;
  }

  private void expect(char c) {
    if (next() != c) {
      throw error();
    }
  }

  private char next() {
    char c = peek();
    pos++;
    return c;
  }

  private char peek() {
    skipSpace();
    return pos < text.length() ? text.charAt(pos) : 0;
  }

  private void skipSpace() {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
      pos++;
    }
  }

  private IllegalArgumentException error() {
    return new IllegalArgumentException("Malformed JSON at " + pos + ": " + text);
  }
}
