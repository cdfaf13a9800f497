/*
 * Abstract holder for a start time and an end time, stored as two long fields.
 */
package unnamed;

public abstract class TimeRange {
   public long startTime;
   public long endTime;
}
