// Stand-in for the face-verification SDK's Timeval: a time as whole seconds plus microseconds.
package com.tencent.youtuface;

public class Timeval {
    public final long sec;
    public final int usec;

    public Timeval(long sec, int usec) {
        this.sec = sec;
        this.usec = usec;
    }
}
