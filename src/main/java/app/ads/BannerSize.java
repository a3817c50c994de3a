/*
 * Names two banner sizes, SMALL and BIG.
 */
package app.ads;

public enum BannerSize {SMALL, BIG}
