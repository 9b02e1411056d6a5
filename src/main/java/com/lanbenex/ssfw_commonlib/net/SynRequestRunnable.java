package com.lanbenex.ssfw_commonlib.net;

/**
 * A request run as it is, on the thread that runs it (a list's pull runs it on its own thread),
 * unlike AsynRequestRunnable, which starts a thread itself.
 */
public abstract class SynRequestRunnable implements Runnable {
}
