/*
 * Builds Retrofit converters that turn JSON response bodies into objects and objects into JSON
 * request bodies, all through one shared Gson instance. For each body type, the factory asks Gson
 * for that type's adapter and passes Gson and the adapter to a request or response converter,
 * which does the streaming.
 */
package c.a.a;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 基于Gson的请求体与响应体转换器工厂
 */
public final class GsonConverterFactory extends Converter.Factory {
	
  /**
   * Uses a Gson with default settings; a configured instance goes through the overload below.
   */
  public static GsonConverterFactory create() {
    return create(new Gson());
  }

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    // Null is rejected here so the failure appears when the factory is built rather than on the
    // first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    this.gson = gson;
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // The adapter is looked up once, when Retrofit asks for this type's converter, not on every
    // call. Because a converter comes back for every type, a factory added after this one never
    // gets a body.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
