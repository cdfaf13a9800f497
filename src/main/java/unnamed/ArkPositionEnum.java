package unnamed;

/**
 * The positions of a holdings split as the connect holdings page numbers its tabs (core 1, main 2,
 * observe 3: the numbers the page's activity passes as ProcessPriority.priority).
 */
public enum ArkPositionEnum {

    CORE(ProcessPriority.CORE.priority),

    MAIN(ProcessPriority.MAIN.priority),

    OBSERVE(ProcessPriority.OBSERVE.priority);

    public final int value;

    ArkPositionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
