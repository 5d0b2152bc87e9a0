/*
 * Checks two fastjson adapters. MoneyJsonAdapter writes a Moneta Money as an object of its
 * stripped amount and currency code, and reads it back equal. JsonSerializer writes a springfox
 * Json value's text into the output as it is.
 */
package money;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.serializer.JSONSerializer;
import java.math.BigDecimal;
import javax.money.Monetary;
import json.JsonSerializer;
import org.javamoney.moneta.Money;
import org.junit.Test;
import springfox.documentation.spring.web.json.Json;

public class MoneyJsonAdapterTest {

  @Test
  public void moneyGoesToJsonAndBack() {
    Money money = Money.of(new BigDecimal("12.50"), Monetary.getCurrency("EUR"));
    JSONSerializer writer = new JSONSerializer();
    MoneyJsonAdapter.INSTANCE.write(writer, money, null, Money.class, 0);

    // The amount 12.50 is written as 12.5, with its trailing zero stripped, and the currency as
    // its code alone.
    assertEquals("{\"numberStripped\":12.5,\"currency\":\"EUR\"}", writer.toString());
    assertEquals(money, MoneyJsonAdapter.INSTANCE.deserialze(new DefaultJSONParser(writer.toString()), Money.class, null));
    // The reader also accepts the currency as an object carrying currencyCode, and still yields
    // the same Money.
    assertEquals(money, MoneyJsonAdapter.INSTANCE.deserialze(
        new DefaultJSONParser("{\"numberStripped\": 12.5, \"currency\": {\"currencyCode\": \"EUR\", \"digits\": [2]}}"), Money.class, null));
  }

  @Test
  public void springfoxJsonIsWrittenRaw() {
    JSONSerializer writer = new JSONSerializer();
    JsonSerializer.INSTANCE.write(writer, new Json("{\"a\":1}"), null, Json.class, 0);
    // The Json value's text is written unchanged, not quoted as a string.
    assertEquals("{\"a\":1}", writer.toString());
  }
}
