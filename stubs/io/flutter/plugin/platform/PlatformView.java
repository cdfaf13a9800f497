// Stand-in for Flutter's platform view type (the Flutter embedding is served by no registry here): the
// app's PlatformViewHelper takes one in its hooks and calls none of its members.
package io.flutter.plugin.platform;

public interface PlatformView {
}
