// The crash report code's debug switch (off unless set).
package config;

public class DebugFlags {
    public static boolean debug = false;
}
