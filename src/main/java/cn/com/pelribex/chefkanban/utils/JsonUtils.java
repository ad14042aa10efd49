/*
 * Converts JSON text to objects and objects to JSON with Gson, building a new Gson on every call.
 * parseJson(String, Class) and createJson use default Gson settings, while the TypeToken overloads
 * and the Reader overloads read only fields marked with @Expose, so the same JSON can fill
 * different fields depending on which overload is called.
 */
package cn.com.pelribex.chefkanban.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

public class JsonUtils {

    /**
     * json字符串转成对象
     *
     * @param str  json字符串
     * @param type type类型
     */
    public static final <T> T parseJson(String str, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(str, TypeToken.get(type).getType());
    }

    /**
     * 对象转成json字符串
     */
    public static final <T> String createJson(T t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }


    public static final <T> T parseJson(String str, TypeToken<T> typeToken) {
        // Fields without @Expose stay at their default values here, unlike in parseJson(String,
        // Class).
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(str, typeToken.getType());
    }

    public static final <T> T parseJson(Reader reader, TypeToken<T> typeToken) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(reader, typeToken.getType());
    }


    public static final <T> T parseJson(Reader reader, Class<T> clarz) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(reader, TypeToken.get(clarz).getType());
    }
}
