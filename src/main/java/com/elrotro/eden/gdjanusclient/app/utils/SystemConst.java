/*
 * Holds the shared log tag; it is public and non-final, so it can be reassigned.
 */
package com.elrotro.eden.gdjanusclient.app.utils;

public class SystemConst {

    public static String LOG_TAG = "TRIALMOBILE";
}
