package unnamed;

/**
 * Posted when the user's e-IPO applications were read again (they stand in the trade session's
 * trade list); the open-offer list re-marks the offers already applied for.
 */
public class MyApplyListChangedEvent {
}
