// Stand-in for Flutter's deferred-component manager type (the Flutter embedding is served by no registry
// here): the app's injector (EngineInjector) only keeps one that it is given, and calls none of its members.
package io.flutter.embedding.engine.deferredcomponents;

public interface DeferredComponentManager {
}
