package money;

import static org.junit.Assert.assertEquals;

import core.JsonWriter;
import java.math.BigDecimal;
import javax.money.Monetary;
import json.JsonSerializer;
import org.javamoney.moneta.Money;
import org.junit.Test;
import parser.JsonReader;
import springfox.documentation.spring.web.json.Json;

public class MoneyJsonAdapterTest {

  @Test
  public void moneyGoesToJsonAndBack() {
    Money money = Money.of(new BigDecimal("12.50"), Monetary.getCurrency("EUR"));
    JsonWriter writer = new JsonWriter();
    MoneyJsonAdapter.INSTANCE.serialize(writer, money, null, Money.class, 0);

    assertEquals("{\"numberStripped\":12.5,\"currency\":\"EUR\"}", writer.toString());
    assertEquals(money, MoneyJsonAdapter.INSTANCE.deserialize(new JsonReader(writer.toString()), Money.class, null));
    assertEquals(money, MoneyJsonAdapter.INSTANCE.deserialize(
        new JsonReader("{\"numberStripped\": 12.5, \"currency\": {\"currencyCode\": \"EUR\", \"digits\": [2]}}"), Money.class, null));
  }

  @Test
  public void springfoxJsonIsWrittenRaw() {
    JsonWriter writer = new JsonWriter();
    JsonSerializer.INSTANCE.serialize(writer, new Json("{\"a\":1}"), null, Json.class, 0);
    assertEquals("{\"a\":1}", writer.toString());
  }
}
