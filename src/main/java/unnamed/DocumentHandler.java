package unnamed;

import com.hp.hpl.sparta.Element;

/**
 * What an XML parse hands its events to (DocBuilder builds a sparta Document from them): the
 * source being read, each element as it opens and closes, and the text between.
 */
public interface DocumentHandler {
    void setParent(ConfigConstants parent);

    void startDocument();

    void endDocument();

    void addNode(Element node);

    void popNode(Element node);

    void characters(char[] ch, int start, int length);
}
