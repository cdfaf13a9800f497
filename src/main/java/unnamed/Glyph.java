/*
 * Immutable record of a character string with its size and width, plus a case-insensitive text
 * match.
 */
package unnamed;

public class Glyph {
  public final String character;
  public final float width;
  public final float size;

  public Glyph(final String character, final float size, final float width) {
    this.character = character;
    this.width = width;
    this.size = size;
  }

  public boolean matches(final String otherCharacters) {
    if (this.character.equalsIgnoreCase(otherCharacters)) {
      return true;
    }
    // A stored "A\r" still matches "a", because the trailing carriage return is dropped before
    // comparing.
    if (this.character.endsWith("\r") && this.character.substring(0, this.character.length() - 1).equalsIgnoreCase(otherCharacters)) {
      return true;
    }
    return false;
  }
}
