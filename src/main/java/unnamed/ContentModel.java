package unnamed;

/**
 * Visits the step tests of a path expression: each TaskHandler hands itself to its own method.
 */
public interface ContentModel {
    void visit(DotToken dotToken);

    void visit(TextToken textToken);

    void visitText(TextNode textNode);

    void visitStringLiteral(StringLiteral stringLiteral);
}
