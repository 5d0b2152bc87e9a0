package core;

import java.lang.reflect.Type;

/**
 * Writes one value of the type it is registered for.
 */
public interface TypeSerializer {

  void serialize(JsonWriter writer, Object object, Object fieldName, Type fieldType, int serializeFlags);
}
