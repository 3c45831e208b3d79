/*
 * Starts a ShopApiServer on port 0 and fetches the ddq/every rounds over HTTP. It checks the JSON
 * shape the app parses: status 0, a non-empty data array, and rounds whose times take the expected
 * form.
 */
package shopapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.URL;

public class ShopApiServerTest {
    @Test
    public void answersTheRoundsInProgressWithTheirStartAndServerTime() throws Exception {
        ShopApiServer server = new ShopApiServer("127.0.0.1", 0);
        try {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(
                    new URL(server.baseUrl() + "api?r=ddq%2Fevery&rob=1").openStream(), "UTF-8")).getAsJsonObject();
            assertEquals(0, answer.get("status").getAsInt());
            JsonArray goods = answer.getAsJsonArray("data");
            assertTrue(goods.size() > 0);
            JsonObject first = goods.get(0).getAsJsonObject();
            assertTrue(first.get("start_time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            // server_time is in whole seconds and may differ from the test's clock by up to 5.
            assertEquals(System.currentTimeMillis() / 1000, first.get("server_time").getAsLong(), 5);
        } finally {
            server.stop();
        }
    }
}
