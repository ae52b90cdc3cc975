/*
 * Integer constants for two string resources, referenced by name rather than through R.
 */
package amol.android.ragacruxlib;

public final class StringIds 
{
    public static final int ragaDetailsTitle = 2131034140;
    public static final int helpText         = 2131034201;
}
