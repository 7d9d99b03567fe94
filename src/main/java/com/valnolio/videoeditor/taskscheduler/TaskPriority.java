/*
 * Holds two shared DialogActionClick constants, BACKGROUND and FOREGROUND, built with the codes 0
 * and 1.
 */
package com.valnolio.videoeditor.taskscheduler;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskPriority {

    public static final DialogActionClick BACKGROUND = new DialogActionClick(0);

    public static final DialogActionClick FOREGROUND = new DialogActionClick(1);

    static {
        new AtomicInteger(1);
    }
}
