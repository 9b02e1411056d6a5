package ui;

import kotlin.jvm.functions.Function0;

/**
 * The exit button of the start screen's blocking dialogs: ends the app as WelcomeAction's exit
 * does.
 */
public final class ExitAction implements Function0<Object> {

    public static final ExitAction UPDATE_EXIT = new ExitAction();
    public static final ExitAction VERSION_EXIT = new ExitAction();

    @Override
    public Object invoke() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        return null;
    }
}
