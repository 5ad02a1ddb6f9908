package c.a.a;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a value as JSON through the Gson adapter into a request body.
 */
final class b_2<T> implements Converter<T, RequestBody> {
  private static final MediaType c = MediaType.get("application/json; charset=UTF-8");
  private final Gson a;
  private final TypeAdapter<T> b;

  b_2(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    StringWriter out = new StringWriter();
    JsonWriter jsonWriter = a.newJsonWriter(out);
    b.write(jsonWriter, value);
    jsonWriter.close();
    return RequestBody.create(c, out.toString());
  }
}
