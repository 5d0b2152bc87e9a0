package json;

import core.JsonWriter;
import core.TypeSerializer;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Writes the Json value raw and unquoted, so it must already be valid JSON.
 */
public final class JsonSerializer implements TypeSerializer {

  public static final JsonSerializer INSTANCE = new JsonSerializer();

  @Override
  public void serialize(JsonWriter writer, Object object, Object fieldName, Type fieldType, int serializeFlags) {
    writer.getWriter().write(((Json) object).value());
  }
}
