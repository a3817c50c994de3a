/*
 * Holds two fixed arrays of integer attribute ids. Callers read them by position, so the order of
 * the entries matters.
 */
package holi.photo.frame.editor;

// Raw resource ids, kept as literal values
public final class AttrIds {
    /**
     * Ten consecutive values in ascending order.
     */
    public static final int[] attrIdsSecond = {
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264};
    /**
     * Five values; unlike the first array, these are not consecutive.
     */
    public static final int[] attrIdsFirst = {
            2130968683,
            2130968684,
            2130968705,
            2130969505,
            2130969508,
    };
}
