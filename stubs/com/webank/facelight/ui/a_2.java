// Stand-in for the face-verification SDK's verify status: the step the face screen is at (a),
// set through a(step), made for a screen (e_2).
package com.webank.facelight.ui;

public class a_2 {
    /** The steps of a face verification. */
    public enum d_2 {
        PREVIEW, FINDFACE, LIVEPREPARE, SYBERO, UPLOAD, FINISHED
    }

    /** How the face is checked. */
    public enum c_2 {
        REFLECTION
    }

    /** The screen a status belongs to. */
    public interface e_2 {
    }

    public volatile d_2 a;

    public a_2(e_2 view) {
    }

    public void a(d_2 step) {
        this.a = step;
    }
}
