/*
 * Holds two shared PriorityLevel constants, BACKGROUND and FOREGROUND, built with the codes 0
 * and 1.
 */
package com.valnolio.videoeditor.taskscheduler;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskPriority {

    public static final PriorityLevel BACKGROUND = new PriorityLevel(0);

    public static final PriorityLevel FOREGROUND = new PriorityLevel(1);

    static {
        new AtomicInteger(1);
    }
}
