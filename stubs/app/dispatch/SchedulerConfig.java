/*
 * Stand-in for kotlinx.coroutines' scheduler settings (TasksKt, renamed by the minifier).
 */
package app.dispatch;

public final class SchedulerConfig {
    public static int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static int maxPoolSize = 2097150;
    public static long idleWorkerKeepAliveNs = 60_000_000_000L;
    public static String schedulerName = "DefaultDispatcher";
}
