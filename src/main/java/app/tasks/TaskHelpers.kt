/*
 * Collects static helpers for blocking on and building tasks, requesting runtime permissions,
 * formatting durations, interleaving strings, reading streams and cropping bitmaps. It also has an
 * instance part that computes side-sheet offsets from a SideSheetBehavior and a side value. The
 * blocking helpers first reject the main and GoogleApiHandler threads. They then attach one
 * listener to every outcome of a task and pass the finished task to getResult, which turns
 * success, cancellation or failure into a value or an exception. The factory helpers return
 * TaskImpl objects that are already complete, and whenAll builds on whenAllCollection by chaining
 * a continuation onto the combined task.
 */
package app.tasks

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.valnolio.videoeditor.AllStatus

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.ServiceConfigurationError
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.max

import common.ActivityRef
import common.DispatchRunnable

import listeners.AwaitListener

import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.WhenAllListener

import com.google.android.gms.common.internal.Preconditions

import util.Casts

/**
 * Instances pair a sheet behavior with a side; side 0 selects one formula in each member below and
 * every other side value selects the opposite one.
 */
class TaskHelpers(val behavior: SideSheetBehavior<*>, val side: Int) {


    val sheetSize: Int
        get() = when (side) {
            // For side 0 the result is n plus o, floored at 0; otherwise it is m minus l minus o,
            // also floored, so m 1080, l 800 and o 16 give 264, and any total below zero gives 0.
            0 -> max(
                0,
                behavior.n + behavior.o
            )

            else -> max(
                0,
                behavior.m - behavior.l - behavior.o
            )
        }
    val collapsedOffset: Int
        get() = when (side) {
            // Unlike sheetSize this value is not floored, so side 0 yields a negative offset
            // whenever l plus o is positive.
            0 -> -behavior.l - behavior.o
            else -> behavior.m
        }

    fun edgeOffset(view: View): Int {
        return when (side) {
            // Side 0 measures outward from the view's right edge by o; any other side measures
            // inward from its left edge by o.
            0 -> view.right + behavior.o
            else -> view.left - behavior.o
        }
    }

    companion object {

        @JvmStatic
        fun isNotTrailByte(b: Byte): Boolean {
            // Signed bytes from -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes, so
            // true means the byte is not a continuation byte.
            return b > -65
        }


        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun <T> await(task: Task<T>): T? {
            // Blocking the main thread or the GoogleApiHandler looper would stall that thread's
            // message handling, so both are rejected before any waiting starts.
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val myLooper = Looper.myLooper()
            if (myLooper != null && Objects.equals(myLooper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            // A task that has already finished needs no listener and is resolved at once through
            // getResult.
            return if (task.isComplete()) {
                getResult(task)
            } else {
                val listener = AwaitListener()
                val executor = TaskExecutors.listenerExecutor
                // The same listener is attached for success, failure and cancellation, so every
                // way the task can end is delivered to it before the latch wait below.
                task.addOnSuccessListener(executor, listener)
                task.addOnFailureListener(executor, listener)
                task.addOnCanceledListener(executor, listener)
                // Waits without a limit; an interrupt reaches the caller as InterruptedException.
                listener.latch.await()
                getResult(task)
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun <T> awaitWithTimeout(task: Task<T>, timeout: Long, timeUnit: TimeUnit): T? {
            Preconditions.checkNotMainThread("Must not be called on the main application thread")
            val myLooper = Looper.myLooper()
            if (myLooper != null && Objects.equals(myLooper.thread.name, "GoogleApiHandler")) {
                throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
            }
            Preconditions.checkNotNull(task, "Task must not be null")
            Preconditions.checkNotNull(timeUnit, "TimeUnit must not be null")
            return if (task.isComplete()) {
                getResult(task)
            } else {
                val listener = AwaitListener()
                val executor = TaskExecutors.listenerExecutor
                task.addOnSuccessListener(executor, listener)
                task.addOnFailureListener(executor, listener)
                task.addOnCanceledListener(executor, listener)
                // await returns false when the time runs out before the latch opens, and that
                // becomes a TimeoutException; the listeners stay attached to the task.
                if (listener.latch.await(timeout, timeUnit)) {
                    getResult(task)
                } else throw TimeoutException("Timed out waiting for Task")
            }
        }

        @JvmStatic
        fun <T> submit(callable: Callable<T>, executor: Executor): TaskImpl<T> {
            Preconditions.checkNotNull(executor, "Executor must not be null")
            val task = TaskImpl<T>()
            // The task is returned without waiting for the callable; when it completes depends on
            // when the executor runs the DispatchRunnable.
            executor.execute(DispatchRunnable(task, callable, 13, false))
            return task
        }

        @JvmStatic
        fun requestPermissions(activity: AllStatus, vararg permissions: String): Boolean {
            val permissionsToRequest: MutableList<String> = ArrayList()
            var allPermissionsGranted = true

            // Only permissions not yet granted are collected, so an empty argument list or a fully
            // granted set makes no request and returns true.
            for (permission in permissions) {
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(permission)
                    allPermissionsGranted = false
                }
            }

            if (!allPermissionsGranted) {
                // The request is asynchronous, so false means the outcome arrives later through
                // the activity's permission result callback with request code 12.
                ActivityCompat.requestPermissions(
                    activity,
                    permissionsToRequest.toTypedArray(),
                    12
                )
            }
            return allPermissionsGranted
        }

        @JvmStatic
        fun <T> forException(exception: Exception?): TaskImpl<T> {
            // The returned task is already failed with the given exception when it is handed back.
            val task = TaskImpl<T>()
            task.setException(exception)
            return task
        }

        @JvmStatic
        fun <T> forResult(result: T?): TaskImpl<T?> {
            val task = TaskImpl<T?>()
            task.setResult(result)
            return task
        }

        // Last element of the progression from value towards max with the given step.
        @JvmStatic
        fun clampToStep(value: Int, max: Int, step: Int): Int {
            // Kotlin's % keeps the dividend's sign, so each remainder is shifted into the range 0
            // until step before use. With step 3 and max 10, value 1 gives diff 0 and returns 10
            // (1, 4, 7, 10), and value 0 gives diff 1 and returns 9 (0, 3, 6, 9).
            if (step > 0) {
                if (value < max) {
                    val endMod = max % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = value % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    return max - (if (diff < 0) diff + step else diff)
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror of the positive case: value 10, max 0 and step -3 give a start remainder
                // of 1, an end remainder of 0 and diff 1, and return 1, the end of 10, 7, 4, 1.
                if (value > max) {
                    val negStep = -step
                    val startMod = value % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = max % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    return (if (diff < 0) diff + negStep else diff) + max
                }
            }
            // Reached when value is already at or past max in the step's direction, and then max
            // itself is the answer.
            return max
        }

        @JvmStatic
        fun formatDuration(duration: Int): String {
            // duration is in milliseconds; the hour field is not wrapped, while minutes are taken
            // modulo 60. 3725000 gives hours 1, total minutes 62 and seconds 5, formatted as
            // 01:02:05.
            val hours = duration / 3600000
            val minutes = duration / 60000
            val seconds = (duration - minutes * 60000) / 1000
            var builder = "" + (if (hours >= 10) hours else "0$hours") + ":"
            builder += "" + (if (minutes % 60 >= 10) "" else "0") + minutes % 60 + ":"
            builder += if (seconds < 10) "0$seconds" else seconds.toString()
            return builder
        }

        @JvmStatic
        fun interleave(a: String, b: String): String {
            // a may be at most one character longer than b.
            if (a.length - b.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            // a "abc" and b "xy" produce "axbyc"; when a is the longer string, its last character
            // has no partner.
            val builder = StringBuilder(a.length + b.length)
            for (i in a.indices) {
                builder.append(a[i])
                // prevent IndexOutOfBoundException
                if (b.length > i) {
                    builder.append(b[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(inputStream: InputStream): ByteArray {
            // Capacity starts at the larger of 8192 and the stream's available() estimate; the
            // loop copies chunks until read returns -1 and leaves the stream open.
            val byteArrayOutputStream =
                ByteArrayOutputStream(8192.coerceAtLeast(inputStream.available()))
            val bytes = ByteArray(8192)
            var readBytes = inputStream.read(bytes)
            while (readBytes >= 0) {
                byteArrayOutputStream.write(bytes, 0, readBytes)
                readBytes = inputStream.read(bytes)
            }
            return byteArrayOutputStream.toByteArray()
        }

        @JvmStatic
        fun centerCropBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            val originalWidth = bitmap.width
            val originalHeight = bitmap.height

            // If the bitmap is already the desired size, return it as is
            if (originalWidth == width && originalHeight == height) {
                return bitmap
            }

            // Calculate the scale to fit the smallest dimension to the target size
            val scale: Float = max(
                width.toFloat() / originalWidth.toFloat(),
                height.toFloat() / originalHeight.toFloat()
            )

            // Calculate the new dimensions of the scaled bitmap
            val scaledWidth = scale * originalWidth.toFloat()
            val scaledHeight = scale * originalHeight.toFloat()

            // Create a rectangle for the crop area
            val left = (width.toFloat() - scaledWidth) / 2
            // The larger ratio makes the scaled image cover the whole target, so one dimension
            // overflows and its offset goes negative. Scaling 200 by 100 to 100 by 100 gives scale
            // 1, left -50 and right 150, so only the middle 100 columns land inside the result.
            val top = (height.toFloat() - scaledHeight) / 2
            val right = left + scaledWidth
            val bottom = top + scaledHeight

            val rect = RectF(left, top, right, bottom)

            // Create a new bitmap for the cropped result
            val result = Bitmap.createBitmap(width, height, bitmap.config!!)

            // Draw the scaled bitmap into the cropped area of the result bitmap
            val canvas = Canvas(result)
            // A null source rectangle draws the whole bitmap stretched into rect, and the parts
            // that fall outside the canvas are clipped.
            canvas.drawBitmap(bitmap, null, rect, null)

            return result
        }

        @JvmStatic
        fun whenAllCollection(tasks: List<Task<*>?>?): TaskImpl<*> {
            // A null or empty list yields a task already completed with a null result.
            if (tasks == null || tasks.isEmpty()) {
                return forResult<Any>(null)
            }
            // All entries are checked before any listener is attached, so a null entry fails
            // without leaving listeners on the other tasks.
            for (task in tasks) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            val result = TaskImpl<Any>()
            // The listener receives the task count and the result task, and the loop below
            // attaches it to every outcome of each task.
            val listener = WhenAllListener<Any>(tasks.size, result)
            for (task in tasks) {
                val executor = TaskExecutors.listenerExecutor
                task!!.addOnSuccessListener(executor, listener)
                task.addOnFailureListener(executor, listener)
                task.addOnCanceledListener(executor, listener)
            }
            return result
        }

        @JvmStatic
        fun whenAll(vararg tasks: Task<*>?): TaskImpl<*> {
            if (tasks.size == 0) {
                // Unlike whenAllCollection, zero tasks give an already completed task that holds
                // an empty list rather than null.
                return forResult(java.util.Collections.emptyList<Task<*>>())
            }
            val taskList = tasks.asList()
            // The combined task is continued on the continuation executor with an ActivityRef
            // built from the same list.
            return whenAllCollection(taskList).continueWith(
                TaskExecutors.continuationExecutor, ActivityRef(taskList)
            )
        }


        @JvmStatic
        @Throws(ExecutionException::class)
        fun <TResult> getResult(task: Task<TResult>): TResult? {
            if (task.isSuccessful()) {
                return task.getResult()
            }
            // The task is not successful at this point, so it must be a TaskImpl; any other Task
            // type fails the cast with ClassCastException.
            if ((task as TaskImpl<*>).canceled) {
                throw CancellationException("Task is already canceled")
            }
            // A failure is reported with the task's own exception as the cause.
            throw ExecutionException(task.getException())
        }


        @JvmStatic
        fun loadExtensionRegistry(): e5_2? {
            val classLoader = TaskHelpers::class.java.classLoader
            val name: String
            name = if (e5_2::class.java == e5_2::class.java) {
                "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
            } else {
                if (e5_2::class.java.getPackage() != TaskHelpers::class.java.getPackage()) {
                    throw IllegalArgumentException(e5_2::class.java.getName())
                }
                (e5_2::class.java.getPackage()
                    .getName() + ".BlazeGenerated" + e5_2::class.java.getSimpleName()
                    .toString() + "Loader")
            }
            try {
                // Loading with initialize set to true runs the class's static initializers. A
                // missing class diverts to the catch block below, while reflective failures become
                // IllegalStateException.
                val loaderClass = Class.forName(name, true, classLoader)
                try {
                    Casts.check(loaderClass.getConstructor().newInstance())
                } catch (e: NoSuchMethodException) {
                    throw IllegalStateException(e)
                } catch (e: InstantiationException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(e)
                }
            } catch (ignored: ClassNotFoundException) {
                // No generated loader class: fall back to the registered implementations.
                val iterator: Iterator<TaskHelpers?> = try {
                    java.util.Collections.emptyList<TaskHelpers>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                val grouped: MutableList<e5_2?> = ArrayList()
                while (iterator.hasNext()) {
                    try {
                        if (iterator.next() != null) {
                            throw ClassCastException()
                        }
                    } catch (e: ServiceConfigurationError) {
                        Logger.getLogger(d5_2::class.java.getName()).logp(
                            Level.SEVERE,
                            "com.google.protobuf.GeneratedExtensionRegistryLoader",
                            "load",
                            ("Unable to load " + e5_2::class.java.getSimpleName()),
                            e
                        )
                        continue
                    }
                    throw NullPointerException()
                }

                val size = grouped.size
                // With one entry that entry is returned directly, and with none the method returns
                // null.
                if (size == 1) {
                    return grouped[0]
                }
                if (size == 0) {
                    return null
                }
                // Several implementations: merge them with the static combine(Collection) method.
                try {
                    return e5_2::class.java.getMethod(
                        "combine",
                        *arrayOf<Class<*>>(
                            Collection::class.java
                        )
                    )
                        .invoke(null, grouped) as e5_2?
                } catch (e: NoSuchMethodException) {
                    throw IllegalStateException(e)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(e)
                }
            }
            throw NullPointerException()
        }

    }

}
