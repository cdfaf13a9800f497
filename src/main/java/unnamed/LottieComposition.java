/*
 * Holds a parsed animation: bounds, frame range and rate, layers with an id lookup, precomposition
 * layer lists, images, characters, fonts and markers, all set together by init. Duration and frame
 * interpolation are derived from startFrame, endFrame and frameRate. Warnings are logged and
 * collected in a set, so a repeated warning is stored once. A running count and a metric collector
 * are kept alongside. Before init, the reference getters return null and the frame values are
 * zero.
 */
package unnamed;

import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

    /**
     * Created with the composition; setPerformanceTrackingEnabled switches it on or off.
     */
    public final MetricCollector performanceTracker = new MetricCollector();
    public final HashSet<String> warnings = new HashSet<>();

    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public boolean hasDpiScale;
    /**
     * Changed only by addCount; init does not reset it.
     */
    public int count = 0;

    public List<Layer> layers;
    public LongSparseArray<Layer> layerMap;
    public Map<String, List<Layer>> precomps;
    public Map images;
    public List<Glyph> markers;
    public SparseArrayCompat characters;
    public Map fonts;

    public void addWarning(String warning) {
        Logger.warning(warning);
        warnings.add(warning);
    }

    public Rect getBounds() {
        return bounds;
    }

    public SparseArrayCompat getCharacters() {
        return characters;
    }

    public float getDuration() {
        // Milliseconds as frames / rate * 1000, truncated to a long and widened back to float,
        // e.g. 90 frames at 60 fps give 1500. A zero frame rate makes the quotient infinite, which
        // casts to Long.MAX_VALUE, or NaN for zero frames, which casts to 0.
        return (long)(getDurationFrames() / frameRate * 1000);
    }

    public float getDurationFrames() {
        return getEndFrame() - getStartFrame();
    }

    public float getEndFrame() {
        return endFrame;
    }

    public Map getFonts() {
        return fonts;
    }

    /**
     * Interpolates between the start and end frame.
     */
    public float lerpFrame(float progress) {
        // Progress 0 yields startFrame and 1 yields endFrame, e.g. start 10, end 30 and progress
        // 0.5 give 20.
        return MiscUtils.lerp(startFrame, endFrame, progress);
    }

    public float getFrameRate() {
        return frameRate;
    }

    public Map getImages() {
        return images;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    /**
     * Linear scan that returns the first matching marker, or null; it throws NullPointerException
     * if init has not set markers.
     */
    public Glyph getMarker(String markerName) {
        int size = markers.size();
        for (int i = 0; i < size; i++) {
            Glyph marker = markers.get(i);
            if (marker.matches(markerName)) {
                return marker;
            }
        }
        return null;
    }

    public int getCount() {
        return count;
    }

    public MetricCollector getPerformanceTracker() {
        return performanceTracker;
    }

    public List<Layer> getPrecompLayers(String referenceId) {
        // Returns null for an unknown reference id.
        return precomps.get(referenceId);
    }

    public float getStartFrame() {
        return startFrame;
    }

    public boolean hasDpiScale() {
        return hasDpiScale;
    }

    public void addCount(int delta) {
        count += delta;
    }

    /**
     * Stores each reference as given; hasDpiScale and count are left untouched.
     */
    public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
              List<Layer> layers, LongSparseArray<Layer> layerMap, Map<String, List<Layer>> precomps,
              Map images, SparseArrayCompat characters,
              Map fonts, List<Glyph> markers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.markers = markers;
    }

    public Layer getLayerById(long id) {
        // Returns null when no layer has that id.
        return layerMap.get(id);
    }

    @Override
    public String toString() {
        // Appends each layer's tab-indented description in list order.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }

    public void setHasDpiScale(boolean hasDpiScale) {
        this.hasDpiScale = hasDpiScale;
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        performanceTracker.setEnabled(enabled);
    }
}
