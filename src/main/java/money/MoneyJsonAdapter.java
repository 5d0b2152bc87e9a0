package money;

import jsonmodel.JsonObject;

import parser.JsonReader;

import deserializer.JsonDeserializer;

import core.TypeSerializer;
import core.JsonBufferWriter;
import core.JsonWriter;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.CurrencyUnit;
import javax.money.Monetary;

import org.javamoney.moneta.Money;

/**
 * Converts Moneta Money to and from JSON. It writes the stripped amount and a "currency" code, and
 * reads either a currency object or a plain code string.
 */
public final class MoneyJsonAdapter implements TypeSerializer, JsonDeserializer {

  public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

  @Override
  public int getVersion() {
    return 0;
  }

  @Override
  public void serialize(JsonWriter writer, Object obj, Object fieldName, Type fieldType, int serializeFlags) {
    Money money = (Money) obj;
    if (money == null) {
      writer.writeNull();
      return;
    }
    // Trailing zeros are stripped, so 12.50 is written as 12.5.
    BigDecimal numberStripped = money.getNumberStripped();
    JsonBufferWriter buffer = writer.buffer;
    buffer.write("{\"numberStripped\":");
    buffer.writeNumber(numberStripped);
    buffer.writeField(',', "currency", money.getCurrency().getCurrencyCode());
    buffer.write('}');
  }

  @Override
  public Object deserialize(JsonReader reader, Type fieldType, Object fieldName) {
    JsonObject jsonObject = reader.readJsonObject();
    Object currencyObj = jsonObject.get("currency");
    String currencyCode = null;
    // The currency may arrive as an object with "currencyCode" or as a bare code string.
    if (currencyObj instanceof JsonObject) {
      currencyCode = ((JsonObject) currencyObj).getString("currencyCode");
    } else if (currencyObj instanceof String) {
      currencyCode = (String) currencyObj;
    }
    Object amount = jsonObject.get("numberStripped");
    // Only a BigDecimal amount under "numberStripped" is accepted. Any other amount throws
    // UnsupportedOperationException.
    if (amount instanceof BigDecimal) {
      BigDecimal bigDecimal = (BigDecimal) amount;
      CurrencyUnit currency = Monetary.getCurrency(currencyCode);
      return Money.of(bigDecimal, currency);
    }
    throw new UnsupportedOperationException();
  }
}
