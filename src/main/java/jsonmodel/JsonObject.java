package jsonmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A parsed JSON object: strings, BigDecimal numbers, Booleans, nulls, lists and nested objects by name.
 */
public final class JsonObject {

  public final Map<String, Object> values = new LinkedHashMap<>();

  public Object get(String name) {
    return values.get(name);
  }

  public String getString(String name) {
    Object value = values.get(name);
    return value == null ? null : value.toString();
  }
}
