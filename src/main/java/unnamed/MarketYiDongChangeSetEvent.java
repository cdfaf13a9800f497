package unnamed;

/** Posted when the user changed the move radar's settings: the radar panels load again. */
public class MarketYiDongChangeSetEvent {
}
