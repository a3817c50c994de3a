package app.resources.ids;

/**
 * A single resource id, kept as a constant.
 */
public final class SingleResourceId {

    /**
     * One id of its own type; its high half differs from the two ids in MiscResourceIds, so the
     * constants are not interchangeable.
     */
    public static final int resourceId = 0x7f100000;

}
