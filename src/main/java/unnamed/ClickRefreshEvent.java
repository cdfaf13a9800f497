package unnamed;

/**
 * Posted when the user taps the order page's click-refresh control (HK quotes without the
 * real-time right), so other parts of the page may renew their quotes.
 */
public class ClickRefreshEvent {
}
