package deserializer;

import java.lang.reflect.Type;

import parser.JsonReader;

/**
 * Reads one value of the type it is registered for.
 */
public interface JsonDeserializer {

  int getVersion();

  Object deserialize(JsonReader reader, Type fieldType, Object fieldName);
}
