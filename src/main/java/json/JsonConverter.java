// The http layer's JSON converter (Gson underneath).
package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** The array as a list of itemType; the third argument is not used. */
    public List parseArray(JSONArray array, Class itemType, Type unused) {
        return gson.fromJson(array.toString(), TypeToken.getParameterized(List.class, itemType).getType());
    }

    /** The object as type (the class itself when type is null). */
    public Object parseObject(JSONObject object, Class cls, Type type) {
        return gson.fromJson(object.toString(), type != null ? type : cls);
    }
}
