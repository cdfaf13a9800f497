/*
 * Chooses the TextDocument shown between two keyframes. If a result holder is set, the choice is
 * delegated to it; otherwise the start value is held until progress reaches exactly 1.
 * setEvaluator lets callers supply logic that produces only a string: it wraps that logic so the
 * text is computed from the keyframes' texts and then rejoined with the styling of one keyframe.
 */
package unnamed;

import java.util.List;

public class CustomEvaluatorAdapter extends ListBackedAdapter {

    public CustomEvaluatorAdapter(List list) {
        super(list);
    }
    
    @Override
    public TextDocument interpolate(Keyframe keyframe, float f) {
        if (this.resultHolder != null) {
            // An open-ended keyframe is passed to compute with Float.MAX_VALUE as its end frame,
            // and a missing end value is replaced by the start value.
            return (TextDocument) this.resultHolder.compute(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame, (TextDocument) keyframe.startValue, keyframe.endValue == null ? (TextDocument) keyframe.startValue : (TextDocument) keyframe.endValue, f, getLinearCurrentKeyframeProgress(), getProgress());
        }else if(f == 1f && keyframe.endValue != null){
            return (TextDocument) keyframe.endValue;
        }
        return (TextDocument) keyframe.startValue;
    }

    public void setEvaluator(final ResultHolder resultHolder) {
        // This FrameInfo and this TextDocument are created once per setEvaluator call and reused
        // on every resolve. A returned document is therefore overwritten by the next frame, so
        // callers must copy it if they keep it.
        final FrameInfo frameInfo = new FrameInfo();
        final TextDocument document = new TextDocument();
        super.setResultHolder(new ResultHolder() {
            @Override
            public TextDocument resolve(FrameInfo frame) {
                frameInfo.set(frame.getStartFrame(), frame.getEndFrame(), ((TextDocument) frame.getStartValue()).text, ((TextDocument) frame.getEndValue()).text, frame.getLinearProgress(), frame.getInterpolatedProgress(), frame.getOverallProgress());
                String str = (String) resultHolder.resolve(frameInfo);
                // Styling follows the end keyframe only when interpolated progress is exactly 1.0;
                // at any other progress the start keyframe's style is used.
                TextDocument source = (TextDocument) (frame.getInterpolatedProgress() == 1.0f ? frame.getEndValue() : frame.getStartValue());
                document.set(str, source.fontName, source.size, source.justification, source.tracking, source.lineHeight, source.baselineShift, source.color, source.strokeColor, source.strokeWidth, source.strokeOverFill);
                return document;
            }
        });
    }
}
