/*
 * A fastjson serializer, shared through INSTANCE, that writes a Json value's raw text straight
 * into the output instead of as a quoted string.
 */
package json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public final class JsonSerializer implements ObjectSerializer {

  public static final JsonSerializer INSTANCE = new JsonSerializer();

  @Override
  public void write(JSONSerializer writer, Object object, Object fieldName, Type fieldType, int features) {
    writer.getWriter().write(((Json) object).value());
  }
}
