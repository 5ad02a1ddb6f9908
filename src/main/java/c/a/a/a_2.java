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
public final class a_2 extends Converter.Factory {
	
  /**
   * Uses a Gson with default settings; a configured instance goes through the overload below.
   */
  public static a_2 a() {
    return a(new Gson());
  }

  public static a_2 a(Gson gson) {
    return new a_2(gson);
  }

  private final Gson a;

  private a_2(Gson gson) {
    // Null is rejected here so the failure appears when the factory is built rather than on the
    // first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    this.a = gson;
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new c_2<>(a, adapter);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new b_2<>(a, adapter);
  }
}
