/*
 * Empty holder class with no members.
 */
package amol.android.ragacruxlib;

public final class AttrIds 
{
}
