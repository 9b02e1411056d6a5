// A module's (SDK's or plugin's) info kept with a crash report; nothing reads its fields yet.
package app.deviceinfo;

public class ModuleInfo {
}
