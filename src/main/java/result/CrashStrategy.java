package result;

/**
 * The face verification's error: its message.
 */
public class CrashStrategy {
    public Object message;
}
