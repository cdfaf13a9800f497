/*
 * Parses animation keyframes from a streaming JSON reader and builds the easing curves between
 * them. parseKeyframe picks one of three parsers: a bare value with no timing, a keyframe with one
 * curve, or a keyframe whose ease may be given per dimension and so can yield two curves. Each
 * animated parser reads the object's keys in any order and records the start frame, values,
 * control points, a hold flag and path points. Only after the object closes does it choose between
 * hold, a cubic curve from createInterpolator, or linear. createInterpolator clamps control points
 * and shares built curves through a class-locked cache of weak references keyed by a hash of the
 * clamped values.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class KeyframeFactory {
    /**
     * Shared instance used for hold keyframes and for keyframes without a complete control-point
     * pair; createInterpolator's own fallback builds a fresh one instead.
     */
    public static final Interpolator linearInterpolator = new LinearInterpolator();

    /**
     * selectName returns the position of the matched key in this list, and the parsers' switch
     * cases 0 to 7 depend on that order: t start frame, s start value, e end value, o and i
     * control points, h hold, to and ti path points. Reordering the names breaks every case.
     */
    public static JsonReader2.JsonReaderOptions pathKeyNames = JsonReader2.JsonReaderOptions.of("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Index 0 is x and index 1 is y in the per-dimension control-point objects.
     */
    public static JsonReader2.JsonReaderOptions pointKeyNames = JsonReader2.JsonReaderOptions.of(new String[] {"x", "y"});;

    /**
     * Created lazily by getInterpolatorCache. Values are weak references, so cached curves can be
     * reclaimed once nothing else holds them, after which a lookup rebuilds them.
     */
    public static SparseArrayCompat interpolatorCache;

    /**
     * Locks on the class. Creating the cache through getInterpolatorCache here is what lets
     * cacheInterpolator use the field directly later. Returns null when there is no entry for the
     * hash.
     */
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeFactory.class) {
            return (WeakReference<Interpolator>) getInterpolatorCache().get(hash);
        }
    }

    public static Interpolator createInterpolator(PointF inPoint, PointF outPoint) {
        // Clamping writes into the caller's PointF objects, so the parser's points change too; for
        // example in (1.5, 250) becomes (1, 100). x is kept in -1..1 and y in -100..100.
        inPoint.x = MiscUtils.clamp(inPoint.x, -1f, 1f);
        inPoint.y = MiscUtils.clamp(inPoint.y, -100f, 100f);
        outPoint.x = MiscUtils.clamp(outPoint.x, -1f, 1f);
        outPoint.y = MiscUtils.clamp(outPoint.y, -100f, 100f);

        // The key is computed from the clamped values, so inputs that clamp to the same numbers
        // share one cached curve.
        int hash = Util.hashFor(inPoint.x, inPoint.y, outPoint.x, outPoint.y);

        WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
        Interpolator interpolator = interpolatorRef != null ? interpolatorRef.get() : null;
        // Rebuilds both when nothing is cached for the hash and when the weak reference's curve
        // has already been collected.
        if (interpolatorRef == null || interpolator == null) {
            try {
                interpolator = PathInterpolatorCompat.create(
                        inPoint.x, inPoint.y, outPoint.x, outPoint.y);
            }  catch (IllegalArgumentException e) {
                // A curve that loops back is retried with the in x at most 1 and the out x at
                // least 0, so out (-0.5, 1) becomes (0, 1). Any other rejected input falls back to
                // a new linear interpolator.
                if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                    interpolator = PathInterpolatorCompat.create(Math.min(inPoint.x, 1f), inPoint.y,
                            Math.max(outPoint.x, 0f), outPoint.y);
                } else {
                    interpolator = new LinearInterpolator();
                }
            }
            // Lookup and store take the lock separately, so two callers that miss on the same hash
            // may each build a curve, and the later store wins; each caller still returns the
            // curve it built. A store that throws is ignored and the curve is returned uncached.
            try {
                cacheInterpolator(hash, new WeakReference<>(interpolator));
            } catch (ArrayIndexOutOfBoundsException e) {
                // caching is best-effort
            }

        }
        return interpolator;
    }

    /**
     * Animated with multiple dimensions uses the per-dimension parser, and animated alone uses the
     * single-curve one. Anything else reads a bare value with no surrounding object;
     * hasMultipleDimensions is ignored when not animated.
     */
    public static <T> Keyframe<T> parseKeyframe(
            JsonReader2 reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean animated, boolean hasMultipleDimensions)
            throws IOException {
        if (animated && hasMultipleDimensions) {
            return parseKeyframeWithTangents(composition, reader, scale, valueParser);
        } else if (animated) {
            return parseKeyframeSimple(composition, reader, scale, valueParser);
        } else {
            return parseValueKeyframe(reader, scale, valueParser);
        }
    }

    /**
     * Expects the reader at an object and leaves it just past that object's end. Keys not in
     * pathKeyNames are skipped. Missing keys keep their defaults, so no t gives frame 0 and no s
     * leaves the start value null.
     */
    public static <T> Keyframe<T> parseKeyframeSimple(
            LottieComposition composition,
            JsonReader2 reader, float scale, ValueParser<T> valueParser) throws IOException {
        reader.beginObject();

        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        Interpolator interpolator = null;

        int hold = 0;

        PointF cp1 = null;
        PointF cp2 = null;
        PointF startPoint = null;
        PointF endPoint = null;

        while (reader.hasNext()) {
            switch (reader.selectName(pathKeyNames)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Control points feed createInterpolator, so they are read with scale 1,
                    // unlike the path points below, which use scale.
                    cp1 = ValueUtils.jsonToPoint(reader, 1);
                    break;
                case 4:
                    cp2 = ValueUtils.jsonToPoint(reader, 1);
                    break;
                case 5:
                    // Only the integer 1 turns hold on; 0 or any other number leaves it off.
                    hold = reader.nextInt() == 1 ? 1 : 0;
                    break;
                case 6:
                    startPoint = ValueUtils.jsonToPoint(reader, scale);
                    break;
                case 7:
                    endPoint = ValueUtils.jsonToPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // Hold keeps the value fixed: the end value becomes the start value, so the linear
        // interpolator yields the same value across the whole span. Without both o and i the curve
        // is linear too.
        if (hold == 1) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createInterpolator(cp1, cp2);
        } else {
            interpolator = linearInterpolator;
        }

        // Path points are set after construction and stay null when to or ti is absent.
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.startPoint = startPoint;
        keyframe.endPoint = endPoint;
        return keyframe;
    }

    /**
     * Same key handling as parseKeyframeSimple, but o and i may each be either a point or an
     * object. In the object form, x and y are each a number or an array of one or two numbers,
     * giving separate eases for the first and second dimension.
     */
    public static <T> Keyframe<T> parseKeyframeWithTangents(LottieComposition composition, JsonReader2 reader, float scale, ValueParser<T> valueParser) throws IOException {
        reader.beginObject();

        PointF spatialOutPoint = null;
        PointF spatialInPoint = null;
        PointF tangentInPoint = null;
        PointF tangentOutPoint = null;
        PointF inPoint = null;
        PointF outPoint = null;

        float startFrame = 0f;
        T endValue = null;
        T startValue = null;
        int hold = 0;

        Interpolator interpolator = null;
        Interpolator spatialInInterpolator = null;
        Interpolator spatialOutInterpolator = null;
        PointF startPoint = null;
        PointF endPoint = null;

        while (reader.hasNext()) {
            switch (reader.selectName(pathKeyNames)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    // Object form: a bare number gives both dimensions the same value, and an
                    // array [a, b] gives a to the first dimension and b to the second. An array
                    // [a] alone copies a to both. Fields absent from the object stay 0.
                    if (reader.peek() == JsonReader2.JsonToken2.BEGIN_OBJECT) {
                        reader.beginObject();
                        float xIn = 0f;
                        float yIn = 0f;
                        float xOut = 0f;
                        float yOut = 0f;
                        while (reader.hasNext()) {
                            switch (reader.selectName(pointKeyNames)) {
                                case 0:
                                    if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                        xIn = (float) reader.nextDouble();
                                        xOut = xIn;
                                    } else {
                                        reader.beginArray();
                                        xIn = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                            xOut = (float) reader.nextDouble();
                                        } else {
                                            xOut = xIn;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                        yIn = (float) reader.nextDouble();
                                        yOut = yIn;
                                    } else {
                                        reader.beginArray();
                                        yIn = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                            yOut = (float) reader.nextDouble();
                                        } else {
                                            yOut = yIn;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        // tangentIn collects the first-dimension o values (x[0], y[0]), and
                        // tangentOut collects the second-dimension ones.
                        tangentInPoint = new PointF(xIn, yIn);
                        tangentOutPoint = new PointF(xOut, yOut);
                        reader.endObject();
                    } else {
                        // The point form is read with scale here, whereas parseKeyframeSimple
                        // reads control points with 1.
                        inPoint = ValueUtils.jsonToPoint(reader, scale);
                    }
                    break;
                case 4:
                    if (reader.peek() == JsonReader2.JsonToken2.BEGIN_OBJECT) {
                        reader.beginObject();
                        float xIn = 0f;
                        float yIn = 0f;
                        float xOut = 0f;
                        float yOut = 0f;
                        while (reader.hasNext()) {
                            switch (reader.selectName(pointKeyNames)) {
                                case 0:
                                    if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                        xIn = (float) reader.nextDouble();
                                        xOut = xIn;
                                    } else {
                                        reader.beginArray();
                                        xIn = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                            xOut = (float) reader.nextDouble();
                                        } else {
                                            xOut = xIn;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                case 1:
                                    if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                        yIn = (float) reader.nextDouble();
                                        yOut = yIn;
                                    } else {
                                        reader.beginArray();
                                        yIn = (float) reader.nextDouble();
                                        if (reader.peek() == JsonReader2.JsonToken2.NUMBER) {
                                            yOut = (float) reader.nextDouble();
                                        } else {
                                            yOut = yIn;
                                        }
                                        reader.endArray();
                                    }
                                    break;
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        // spatialIn holds the first-dimension i values, and spatialOut holds the
                        // second-dimension ones.
                        spatialInPoint = new PointF(xIn, yIn);
                        spatialOutPoint = new PointF(xOut, yOut);
                        reader.endObject();
                    } else {
                        outPoint = ValueUtils.jsonToPoint(reader, scale);
                    }
                    break;
                case 5:
                    hold = reader.nextInt() == 1 ? 1 : 0;
                    break;
                case 6:
                    startPoint = ValueUtils.jsonToPoint(reader, scale);
                    break;
                case 7:
                    endPoint = ValueUtils.jsonToPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (hold == 1) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else {
            // A point-form o and i pair takes precedence over per-dimension data, which needs both
            // objects. For example, o {x:[0.2,0.3], y:[0,0.1]} with i {x:[0.8,0.7], y:[1,0.9]}
            // yields curves (0.2,0)-(0.8,1) for the first dimension and (0.3,0.1)-(0.7,0.9) for
            // the second. Mixing one point form with one object form falls through to linear.
            if (inPoint != null && outPoint != null) {
                interpolator = createInterpolator(inPoint, outPoint);

            } else if (tangentInPoint != null && tangentOutPoint != null
                    && spatialInPoint != null && spatialOutPoint != null) {
                spatialInInterpolator = createInterpolator(tangentInPoint, spatialInPoint);
                spatialOutInterpolator = createInterpolator(tangentOutPoint, spatialOutPoint);

            } else {
                interpolator = linearInterpolator;
            }
        }

        Keyframe<T> keyframe;
        // There are two curves only when the per-dimension branch ran. The hold and linear cases
        // leave both null and use the single-curve constructor.
        if (spatialInInterpolator != null && spatialOutInterpolator != null) {
            keyframe = new Keyframe<>(
                    composition, startValue, endValue, spatialInInterpolator, spatialOutInterpolator, startFrame, null);

        } else {
            keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        }

        keyframe.startPoint = startPoint;
        keyframe.endPoint = endPoint;
        return keyframe;
    }

    /**
     * Reads the value straight from the reader with no surrounding object, giving a keyframe with
     * no timing or curve.
     */
    public static <T> Keyframe<T> parseValueKeyframe(
            JsonReader2 reader, float scale, ValueParser<T> valueParser) throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }

    /**
     * Not locked itself; getCachedInterpolator calls it from inside its lock.
     */
    public static SparseArrayCompat getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat();
        }
        return interpolatorCache;
    }

    /**
     * Uses the field directly, so the cache must already exist. createInterpolator always calls
     * getCachedInterpolator first, which creates it.
     */
    public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeFactory.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }
}
