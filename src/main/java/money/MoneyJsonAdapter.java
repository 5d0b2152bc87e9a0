/*
 * Converts Money to and from fastjson as an object with a numberStripped amount and a currency
 * code, shared through INSTANCE. Writing gives null or an object with those two fields. Reading
 * takes the currency as a plain code string or as an object with a currencyCode field.
 */
package money;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.JSONSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.CurrencyUnit;
import javax.money.Monetary;

import org.javamoney.moneta.Money;

public final class MoneyJsonAdapter implements ObjectSerializer, ObjectDeserializer {

  public static final MoneyJsonAdapter INSTANCE = new MoneyJsonAdapter();

  @Override
  public int getFastMatchToken() {
    return 0;
  }

  @Override
  public void write(JSONSerializer writer, Object object, Object fieldName, Type fieldType, int features) {
    Money money = (Money) object;
    // A null Money is written as JSON null.
    if (money == null) {
      writer.writeNull();
      return;
    }
    // Trailing zeros are stripped, so 10.50 USD is written with 10.5 as numberStripped.
    BigDecimal numberStripped = money.getNumberStripped();
    SerializeWriter buffer = writer.out;
    buffer.writeFieldValue('{', "numberStripped", numberStripped);
    buffer.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());
    buffer.write('}');
  }

  @Override
  public <T> T deserialze(DefaultJSONParser reader, Type fieldType, Object fieldName) {
    JSONObject jsonObject = reader.parseObject();
    Object currencyObj = jsonObject.get("currency");
    String currencyCode = null;
    // Both shapes are accepted, so the output of write and JSON holding a nested currency object
    // both parse.
    if (currencyObj instanceof JSONObject) {
      currencyCode = ((JSONObject) currencyObj).getString("currencyCode");
    } else if (currencyObj instanceof String) {
      currencyCode = (String) currencyObj;
    }
    Object amount = jsonObject.get("numberStripped");
    // A BigDecimal amount alone leads to a Money; any other type, and a missing amount, end in
    // UnsupportedOperationException.
    if (amount instanceof BigDecimal) {
      BigDecimal bigDecimal = (BigDecimal) amount;
      CurrencyUnit currency = Monetary.getCurrency(currencyCode);
      return (T) Money.of(bigDecimal, currency);
    }
    throw new UnsupportedOperationException();
  }
}
