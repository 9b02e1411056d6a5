// The converter's failure, as MultiTypeHolder.fromJson throws it.
package json;

public class JsonException extends JsonParseException {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
