// Stand-in for the WeBank face SDK (com.webank.facelight), which no registry serves: only the
// members this project calls.
package com.webank.facelight.ui;

/** The SDK's verification status; the project names only its mode. */
public class j {

    /** How the face is checked; the project asks for the light-reflection check. */
    public enum a_2 {
        REFLECTION
    }
}
