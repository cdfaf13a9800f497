// Stand-in for Flutter's engine bridge (io.flutter.embedding.engine.FlutterJNI; the Flutter embedding is
// served by no registry here, and its engine is native). Not rebuilt: the app's injector (EngineInjector)
// makes one through the factory and hands it to the loader; nothing runs on it.
package io.flutter.embedding.engine;

public class FlutterJNI {

    /** Makes the engine bridges the injector hands to the loader. */
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
