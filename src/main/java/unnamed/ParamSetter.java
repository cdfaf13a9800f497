/*
 * Declares setters through which callers push tagged or keyed strings, integer pairs and ranges, a
 * count, an index, a flag and plain text into an implementation.
 */
package unnamed;

public interface ParamSetter {
   void setTaggedString(int tag, String value);

   void setCount(int count);

   void setIntPair(int first, int second);

   void setNamedString(int key, String name);

   void setPair(int first, int second);

   void setLabel(String label);

   void setIndex(int index);

   void setStringValue(int key, String value);

   void setHint(String hint);

   void setIntRange(int start, int end);

   void setBoolFlag(int value);

   void setTitle(String text);
}
