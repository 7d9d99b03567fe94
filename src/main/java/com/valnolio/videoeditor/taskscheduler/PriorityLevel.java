package com.valnolio.videoeditor.taskscheduler;

/**
 * A task priority, known by its code (0 background, 1 foreground).
 */
public final class PriorityLevel {
    public final int code;

    public PriorityLevel(int code) {
        this.code = code;
    }
}
