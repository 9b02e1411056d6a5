// Stand-in for the face-verification SDK's preview thread (YouTu): the project's PreviewHandlerThread under the fragment's name.
package com.tencent.youtufacelive;

import android.os.Message;

/**
 * a(state) sets the thread's state; rotationTag is the frame rotation it detects with.
 */
public class a_2 extends PreviewHandlerThread {
    public int rotationTag = 1;

    public a_2(String name, b_2 listener, a_3 owner) {
        super(name, listener, owner);
    }

    public void a(int state) {
        setState(state);
    }

    @Override
    public boolean handleMessage(Message msg) {
        orientation = rotationTag;
        return super.handleMessage(msg);
    }

    /** Told the detector's end: its error code (or pass code) and live rate. */
    public interface b_2 extends DetectListener {
        void a(int errCode, String liveRate);
    }

    public interface a_3 extends PreviewOwner {
    }
}
