/*
 * Reads one animated property object from a JSON reader into a list of keyframes and then links
 * neighbouring keyframes to each other. Only the "k" member is read: an array starting with a
 * number becomes one keyframe, any other array becomes one keyframe per element, and any other
 * value becomes one keyframe. A string where the object should be is treated as an expression,
 * reported as a warning and gives an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeParser2 {
    /**
     * selectName returns 0 when the current name is "k", the only name this parser reads.
     */
    public static JsonReader2.Options kKey = JsonReader2.Options.of("k");

    public static List parseKeyframes(JsonReader2 jsonReader2, LottieComposition lottieComposition, float scale, ValueParser valueParser, boolean multiDimensional) throws IOException {
        List keyframes = new ArrayList();
        if (jsonReader2.peek() == JsonReader2.Token.STRING) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }
        jsonReader2.beginObject();
        while (jsonReader2.hasNext()) {
            if (jsonReader2.selectName(kKey) != 0) {
                jsonReader2.skipValue();
            } else {
                if (jsonReader2.peek() == JsonReader2.Token.BEGIN_ARRAY) {
                    jsonReader2.beginArray();
                    // An array that starts with a number is one multi-component value, so the
                    // whole array becomes a single keyframe with the fifth argument false; an
                    // array of other values gives one keyframe per element with it true.
                    if (jsonReader2.peek() == JsonReader2.Token.NUMBER) {
                        keyframes.add(KeyframeFactory.parseKeyframe(jsonReader2, lottieComposition, scale, valueParser, false, multiDimensional));
                    } else {
                        while (jsonReader2.hasNext()) {
                            keyframes.add(KeyframeFactory.parseKeyframe(jsonReader2, lottieComposition, scale, valueParser, true, multiDimensional));
                        }
                    }
                    // Closing the array must follow the parse calls, since those consume its
                    // elements.
                    jsonReader2.endArray();
                } else {
                    keyframes.add(KeyframeFactory.parseKeyframe(jsonReader2, lottieComposition, scale, valueParser, false, multiDimensional));
                }
            }
        }
        jsonReader2.endObject();
        // Linking waits until every keyframe is read, because each one needs its successor.
        linkKeyframes(keyframes);
        return keyframes;
    }

    /**
     * Each keyframe ends where the next starts: with start frames 0, 10 and 20 the first two get
     * end frames 10 and 20, and the last keeps its own; a missing end value is taken from the next
     * start value.
     */
    public static void linkKeyframes(List list) {
        int size = list.size();
        int i = 0;
        while (i < size - 1) {
            Keyframe keyframe = (Keyframe) list.get(i);
            i++;
            Keyframe keyframe2 = (Keyframe) list.get(i);
            keyframe.endFrame = keyframe2.startFrame;
            if (keyframe.endValue == null) {
                Object startValue = keyframe2.startValue;
                if (startValue != null) {
                    keyframe.endValue = startValue;
                    // A path keyframe rebuilds its path once its end value has been filled in.
                    if (keyframe instanceof PathKeyframe) {
                        ((PathKeyframe) keyframe).createPath();
                    }
                }
            }
        }
        // With zero keyframes there is no last element to inspect.
        if (size == 0) {
            return;
        }
        Keyframe keyframe3 = (Keyframe) list.get(size - 1);
        // An incomplete final keyframe is dropped only when others remain, so a lone keyframe is
        // always kept.
        if ((keyframe3.startValue == null || keyframe3.endValue == null) && list.size() > 1) {
            list.remove(keyframe3);
        }
    }
}
