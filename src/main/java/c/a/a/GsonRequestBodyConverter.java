/*
 * Serializes one outgoing value to a JSON string and wraps it as a UTF-8 JSON request body, using
 * the Gson and adapter that the factory supplied.
 */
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
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    StringWriter out = new StringWriter();
    JsonWriter jsonWriter = gson.newJsonWriter(out);
    adapter.write(jsonWriter, value);
    // Closing the writer flushes it, and only then is the string complete: a map of name to x
    // becomes {"name":"x"}.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, out.toString());
  }
}
