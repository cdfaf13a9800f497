/*
 * Counts the values a Compose PreviewParameterProvider yields by walking its whole values sequence
 * with Kotlin's SequencesKt.count.
 */
package unnamed;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public abstract class PreviewCounter {
    /**
     * Counting consumes the full sequence, so it returns only if the sequence ends.
     * countPreviewParameters just delegates here.
     */
    public static int countValues(PreviewParameterProvider previewParameterProvider) {
        return SequencesKt.count(previewParameterProvider.getValues());
    }

    public static int countPreviewParameters(PreviewParameterProvider previewParameterProvider) {
        return countValues(previewParameterProvider);
    }
}
