/*
 * Turns a flat run of numbers into a Gradient. Each color stop is four values (position, red,
 * green, blue in 0..1), and these can be followed by (position, opacity) pairs. parse builds the
 * color stops and passes the gradient and the raw list to remapColors. remapColors merges color
 * and opacity positions with mergeSorted and colors each merged stop through interpolateAlpha or
 * interpolateColor. parse can overwrite pointCount, so the instance keeps state between calls.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradientStopsReader implements ValueParser<Gradient> {
    /**
     * Count of four-value color stops. -1 asks parse to derive it from the value count, and parse
     * writes the result back, so later calls reuse it.
     */
    public int pointCount;

    public GradientStopsReader(int pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Merges two ascending arrays, keeping a value that is in both only once; if either array is
     * empty, the other array object itself is returned. Example: [0, 0.5, 1] and [0.5, 0.8] give
     * 0, 0.5 (a duplicate), 0.8, 1 and then a NaN slot, which is trimmed to [0, 0.5, 0.8, 1].
     */
    public static float[] mergeSorted(float[] first, float[] second) {
        if (first.length == 0) {
            return second;
        } else if (second.length == 0) {
            return first;
        } else {
            int total = first.length + second.length;
            float[] merged = new float[total];
            int duplicates = 0;
            int firstIndex = 0;
            int secondIndex = 0;

            for (int i = 0; i < total; ++i) {
                int firstLength = first.length;
                // NaN marks an exhausted input; every comparison with NaN is false, so the
                // branches below take the other array's value.
                float secondValue = Float.NaN;
                float firstValue;
                if (firstIndex < firstLength) {
                    firstValue = first[firstIndex];
                } else {
                    firstValue = Float.NaN;
                }

                if (secondIndex < second.length) {
                    secondValue = second[secondIndex];
                }

                if (Float.isNaN(secondValue) || firstValue < secondValue) {
                    merged[i] = firstValue;
                    ++firstIndex;
                } else if (!Float.isNaN(firstValue) && secondValue >= firstValue) {
                    // 相同的值只保留一次
                    merged[i] = firstValue;
                    ++firstIndex;
                    ++secondIndex;
                    ++duplicates;
                } else {
                    merged[i] = secondValue;
                    ++secondIndex;
                }
            }

            // Each duplicate uses up both inputs in one pass, which leaves one trailing NaN slot
            // per duplicate; the copy drops exactly those slots.
            if (duplicates == 0) {
                return merged;
            } else {
                return Arrays.copyOf(merged, total - duplicates);
            }
        }
    }

    /**
     * Values after the first pointCount*4 are read as (position, opacity) pairs; with none, the
     * gradient is returned unchanged. Both position arrays must be ascending for the binary
     * searches below.
     */
    public final Gradient remapColors(Gradient gradient, List<Float> values) {
        int index = this.pointCount * 4;
        if (values.size() <= index) {
            return gradient;
        } else {
            // getColors yields the float array, used as the stop positions, and getPositions
            // yields the int array, used as the ARGB colors.
            float[] colorPositions = gradient.getColors();
            int[] colors = gradient.getPositions();
            // Example: pointCount 2 and 12 values give index 8 and two pairs, with positions at 8
            // and 10 and opacities at 9 and 11. index starts on a multiple of four, so even
            // indexes are always positions.
            int opacityCount = (values.size() - index) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];

            // 颜色之后是成对的 (位置, 透明度)
            for (int opacityIndex = 0; index < values.size(); ++index) {
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = (Float) values.get(index);
                } else {
                    opacities[opacityIndex] = (Float) values.get(index);
                    ++opacityIndex;
                }
            }

            float[] positions = mergeSorted(gradient.getColors(), opacityPositions);
            int count = positions.length;
            int[] mergedColors = new int[count];

            for (int i = 0; i < count; ++i) {
                float position = positions[i];
                int colorIndex = Arrays.binarySearch(colorPositions, position);
                int opacityIndex = Arrays.binarySearch(opacityPositions, position);
                // Taken when the position is a color stop and is either not an opacity position or
                // is the first one. Other positions use the opacity at the found index or
                // insertion point, with RGB interpolated between color stops.
                if (colorIndex >= 0 && opacityIndex <= 0) {
                    mergedColors[i] = this.interpolateAlpha(position, colors[colorIndex], opacityPositions, opacities);
                } else {
                    if (opacityIndex < 0) {
                        opacityIndex = -(opacityIndex + 1);
                    }

                    mergedColors[i] = this.interpolateColor(position, opacities[opacityIndex], colorPositions, colors);
                }
            }

            return new Gradient(positions, mergedColors);
        }
    }

    /**
     * With fewer than two colors, the single color is returned as is, without applying opacity.
     * Past the last stop, the last color is used; before the first stop, the first color.
     */
    public final int interpolateColor(float position, float opacity, float[] positions, int[] colors) {
        if (colors.length < 2) {
            return colors[0];
        } else if (position == positions[0]) {
            return colors[0];
        } else {
            int i = 1;
            int result;
            while (true) {
                if (i >= positions.length) {
                    ArgumentChecks.fail("Unreachable code.");
                    result = 0;
                    break;
                }
                float stop = positions[i];
                // Example: stops [0, 1], position 0.25 and opacity 0.5 give fraction 0.25 and
                // alpha (int)(0.5 * 255) = 127.
                if (!(stop < position) || i == positions.length - 1) {
                    int previous = i - 1;
                    float previousStop = positions[previous];
                    float fraction = Math.max(0.0F, Math.min(1.0F, (position - previousStop) / (stop - previousStop)));
                    int endColor = colors[i];
                    int startColor = colors[previous];
                    int alpha = (int) (opacity * 255.0F);
                    int red = MiscUtils.interpolateInt(Color.red(startColor), Color.red(endColor), fraction);
                    int green = MiscUtils.interpolateInt(Color.green(startColor), Color.green(endColor), fraction);
                    int blue = MiscUtils.interpolateInt(Color.blue(startColor), Color.blue(endColor), fraction);
                    result = Color.argb(alpha, red, green, blue);
                    break;
                }
                ++i;
            }
            return result;
        }
    }

    /**
     * Keeps the RGB of color and sets its alpha to the opacity at position, times 255 and
     * truncated. A single opacity, or a position at or before the first stop, uses the first
     * opacity. A position on a stop, or past the last stop, uses that stop's opacity. Between
     * stops, interpolateFloat blends the two neighbours, e.g. stops [0, 0.5, 1] and position 0.75
     * give fraction 0.5.
     */
    public final int interpolateAlpha(float position, int color, float[] positions, float[] opacities) {
        if (opacities.length < 2) {
            return Color.argb((int) (opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
        } else if (position <= positions[0]) {
            return Color.argb((int) (opacities[0] * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
        } else {
            int i = 1;
            int result;
            while (true) {
                if (i >= positions.length) {
                    ArgumentChecks.fail("Unreachable code.");
                    result = 0;
                    break;
                }
                float stop = positions[i];
                if (!(stop < position) || i == positions.length - 1) {
                    float alpha;
                    if (stop <= position) {
                        alpha = opacities[i];
                    } else {
                        int previous = i - 1;
                        float previousStop = positions[previous];
                        alpha = MiscUtils.interpolateFloat(opacities[previous], opacities[i], (position - previousStop) / (stop - previousStop));
                    }

                    result = Color.argb((int) (alpha * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                    break;
                }
                ++i;
            }
            return result;
        }
    }

    /**
     * Reads all numbers, which may sit inside one array, and passes the full list, opacity pairs
     * included, to remapColors.
     */
    @Override
    public Gradient parse(JsonReader2 reader, float scale) throws IOException {
        ArrayList values = new ArrayList();
        // 数据可能包在数组中
        boolean isArray = (reader.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY);
        if (isArray) {
            reader.beginArray();
        }
        //颜色数组
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        // 只有一个颜色点时，扩展为位置 0 和 1 两个相同颜色的点
        if (values.size() == 4 && (Float) values.get(0) == 1.0F) {
            values.set(0, Float.valueOf(0.0F));
            values.add(Float.valueOf(1.0F));
            values.add((Float) values.get(1));
            values.add((Float) values.get(2));
            values.add((Float) values.get(3));
            this.pointCount = 2;
        }

        if (isArray) {
            reader.endArray();
        }

        // Example: 12 values give 3 stops. With 14 values there are still 3 stops, and the last
        // two values become one opacity pair.
        if (this.pointCount == -1) {
            this.pointCount = values.size() / 4;
        }

        int count = this.pointCount;
        float[] positions = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        //一个颜色由4个浮点数组成
        for (int i = 0; i < this.pointCount * 4; ++i) {
            int stopIndex = i / 4;
            double value = ((Float) values.get(i)).floatValue();
            int component = i % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[stopIndex] = Color.argb(255, red, green, (int) (value * 255.0D));
                        }
                    } else {
                        green = (int) (value * 255.0D);
                    }
                } else {
                    red = (int) (value * 255.0D);
                }
            } else {
                if (stopIndex > 0) {
                    float previous = positions[stopIndex - 1];
                    float current = (float) value;
                    // A position not above the previous one becomes itself plus 0.01, e.g. 0.5
                    // after 0.5 becomes 0.51.
                    if (previous >= current) {
                        positions[stopIndex] = current + 0.01F;
                        continue;
                    }
                }

                positions[stopIndex] = (float) value;
            }
        }
        return this.remapColors(new Gradient(positions, colors), values);
    }
}
