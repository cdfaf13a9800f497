package unnamed;

/** The order panels' general event, handed to their presenters' onReceiveObjectEvent. */
public class ObjectEvent {
}
