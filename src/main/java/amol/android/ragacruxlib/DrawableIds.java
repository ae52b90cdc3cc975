/*
 * Holds two fixed integer constants for the selected and unselected swar drawables.
 */
package amol.android.ragacruxlib;

public final class DrawableIds 
{
    public static final int swarSelected    = 2130837507;
    public static final int swarUnselected  = 2130837509;
}
