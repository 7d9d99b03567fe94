/*
 * Queue type with nothing of its own; all behaviour comes from QueueBase.
 */
package app.dispatch;

import coroutinesupport.QueueBase;

public final class DispatchQueue extends QueueBase {
}
