package compat;

/**
 * The lock the colour and drawable lookups share.
 */
public class ColorHolder {
    public static final Object lock = new Object();
}
