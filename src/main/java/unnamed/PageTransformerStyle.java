/*
 * Thirteen named page transformer styles, with no fields or methods attached.
 */
package unnamed;

public enum PageTransformerStyle {
    Default,
    Alpha,
    Rotate,
    Cube,
    Flip,
    Accordion,
    ZoomFade,
    Fade,
    ZoomCenter,
    ZoomStack,
    Stack,
    Depth,
    Zoom;

}
