/*
 * Implements a one-argument callback whose behavior depends on mode, casting the target and the
 * argument to the types that mode needs. The modes cover a call on a MutexImpl, a name-and-element
 * label for a SerializerHolder index, delegation to static helpers of DiskLruCache and
 * ForwardingFileSystem, a MatchGroups lookup, and element text for a collection's string form.
 */
package app.semaphore;

import collections.AbstractCollection;
import core.UnitValue;
import functions.UnaryFunction;
import regex.MatchGroups;
import serialization.SerializerHolder;

import java.io.IOException;

import kotlinx.coroutines.sync.MutexImpl;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingFileSystem;
import okio.Path;

public final class LambdaAdapter implements UnaryFunction {

    public final int mode;
    public final Object target;

    public LambdaAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The continuation is ignored; the result always runs mode 0 on the mutex.
     */
    public LambdaAdapter(MutexImpl mutex, SemaphoreContinuation continuation) {
        mode = 0;
        target = mutex;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (mode) {
            case 0: {
                ((MutexImpl) target).unlock(null);
                return UnitValue.INSTANCE;
            }
            case 1: {
                SerializerHolder h = (SerializerHolder) target;
                // A null argument fails on unboxing.
                int index = (Integer) argument;
                StringBuilder buf = new StringBuilder();

                // With names[1] = "id" and an element named "String", the result is "id: String".
                buf.append(h.names[index]).append(": ").append(h.getElement(index).getName());
                return buf.toString();
            }
            case 2: {
                DiskLruCache cache = (DiskLruCache) target;
                IOException exception = (IOException) argument;
                // The cache keeps its journal-error flag to itself; nothing is recorded here.
                return UnitValue.INSTANCE;
            }
            case 3: {
                ForwardingFileSystem fileSystem = (ForwardingFileSystem) target;
                Path path = (Path) argument;
                return fileSystem.onPathResult(path, "listRecursively");
            }
            case 4:
                return ((MatchGroups) target).get(((Integer) argument));
            default: {
                AbstractCollection col = (AbstractCollection) target;

                // The identity check stops a collection that contains itself from formatting
                // itself recursively; any other element, null included, goes through
                // String.valueOf.
                return argument == col ? "(this Collection)" : String.valueOf(argument);
            }
        }
    }
}
