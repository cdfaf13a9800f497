/*
 * Combines Task with Runnable in one type and adds no members.
 */
package unnamed;

public interface ScheduledTask extends Task, Runnable {

}
