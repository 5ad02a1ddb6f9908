/*
 * Runs the Gson converters end to end through Retrofit against a local mock HTTP server. One POST
 * sends a map as JSON and reads a JSON array back as AdModel objects. The test checks both the
 * parsed models and the exact body and content type that reached the server.
 */
package c.a.a;

import static org.junit.Assert.assertEquals;

import com.zf.recommend.bean.AdModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ConverterTest {

    interface Api {
        @POST("ads")
        Call<List<AdModel>> post(@Body Map<String, String> body);
    }

    @Test
    public void convertsJsonBodiesBothWays() throws Exception {
        MockWebServer server = new MockWebServer();
        // The second object leaves out content and image, so the test also shows that missing keys
        // do not fail the parse.
        server.enqueue(new MockResponse().setBody(
                "[{\"name\":\"A\",\"content\":\"c\",\"image\":\"i\",\"jumpPacke\":\"com.a\"},"
                        + "{\"name\":\"B\",\"jumpPacke\":\"com.b\"}]"));
        server.start();
        try {
            Api api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);

            // execute runs synchronously on the test thread, so no callback executor is involved.
            List<AdModel> ads = api.post(Collections.singletonMap("name", "x")).execute().body();

            assertEquals(2, ads.size());
            assertEquals("A", ads.get(0).getName());
            assertEquals("com.b", ads.get(1).getJumpPacke());
            RecordedRequest request = server.takeRequest();
            // takeRequest returns the request the server recorded. Its body shows a one-entry map
            // written as a JSON object.
            assertEquals("{\"name\":\"x\"}", request.getBody().readUtf8());
            assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
        } finally {
            server.shutdown();
        }
    }
}
