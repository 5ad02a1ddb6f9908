/*
 * Reads a response body as JSON into one value with the adapter the factory supplied, and always
 * closes the body afterwards.
 */
package c.a.a;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // The reader comes from Gson, so that Gson's settings apply. charStream decodes with the
    // body's declared charset.
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    // The body is closed in finally, so it is released whether read returns or throws.
    try {
      return adapter.read(jsonReader);
    } finally {
      value.close();
    }
  }
}
