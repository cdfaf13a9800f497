/*
 * Four process priority levels, numbered 1 for CORE through 4 for OTHER.
 */
package unnamed;

public enum ProcessPriority {

    CORE(1),

    MAIN(2),

    OBSERVE(3),

    OTHER(4),

    ;

    public final int priority;

    public static ProcessPriority[] all() {
        // Builds a new array on each call, in ascending priority number.
        return new ProcessPriority[]{CORE, MAIN, OBSERVE, OTHER};
    }

    ProcessPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
