/*
 * Holds a Runnable together with a delay value for a caller to schedule.
 */
package app.scroll;

/**
 * 延迟任务对象
 *
 */
public class DelayedTask implements Runnable {

    /*
     * 延迟任务逻辑
     */
    public Runnable task = null;

    /*
     * 延迟时间
     */
    public long delay;

    /**
     * 构造方法
     *
     * @param task 任务
     */
    public DelayedTask(Runnable task, long delay) {
        this.task = task;
        this.delay = delay;
    }

    /**
     * 执行任务
     */
    @Override
    public void run() {
        try {
            // 执行延迟任务，同时将Runnable置空作为标识
            if (null != task) {
                // After a normal run the task is set to null, so any later run calls do nothing.
                // If the task throws, it stays set and can run again.
                task.run();
                task = null;
            }
        } catch (Throwable e) {
            // A NoClassDefFoundError is swallowed silently, and any other Throwable is printed and
            // then swallowed as well.
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }

}
