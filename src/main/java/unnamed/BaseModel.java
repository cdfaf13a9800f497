package unnamed;

/**
 * Written (stood nowhere): the base of plain value beans (NamedValue); it adds no members.
 */
public class BaseModel {
}
