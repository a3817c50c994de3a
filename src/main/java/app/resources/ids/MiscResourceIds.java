package app.resources.ids;

/**
 * Resource ids of one resource type, kept as constants.
 */
public final class MiscResourceIds {

    /**
     * Resource ids compared with == or used as map keys must stay int literals; changing one
     * shifts which resource a lookup resolves to.
     */
    public static final int firstId = 0x7f0b0002;

    /**
     * Shares the 0x7f0b high half with firstId, so both stay in the same resource type as the
     * class comment describes.
     */
    public static final int secondId = 0x7f0b0022;

}
