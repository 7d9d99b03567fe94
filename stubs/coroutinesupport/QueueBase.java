/*
 * Stand-in for kotlinx.coroutines' LockFreeTaskQueue (renamed by the minifier).
 */
package coroutinesupport;

public class QueueBase {
}
