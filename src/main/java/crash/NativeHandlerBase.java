// The native crash handler's base type, as DeviceInfo holds it (the SDK's NativeCrashHandler extends it).
package crash;

public abstract class NativeHandlerBase {
}
