package unnamed;

/** The user chose another sub-account on the assets page: the order lists reload. */
public class SwitchAccountEvent {
}
