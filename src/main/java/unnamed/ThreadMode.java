package unnamed;

/** Threads a ThreadTransformer puts an Observable on: _io_main works on io and answers on the main thread. */
public enum ThreadMode {
    _io_main
}
