/*
 * Maps each screen's layout name to its resource id from the generated R class. The class holds
 * only static constants and no state, so reading a field needs no instance or set-up.
 */
package amol.android.ragacruxlib;

import amol.android.ragacrux.R;

/**
 * Layout ids of the screens, each the id that aapt gives the layout file.
 */
public final class LayoutIds 
{
    public static final int help               = R.layout.help;
    public static final int myRaga             = R.layout.my_raga;
    public static final int ragaDetails        = R.layout.raga_details;
    public static final int ragaListMain       = R.layout.raga_list_main;
    public static final int ragaListRow        = R.layout.raga_list_row;
    public static final int includedSwarSearch = R.layout.included_swar_search;
    public static final int nameSearch         = R.layout.name_search;
    /**
     * The thaat and time searches share one spinner layout, so both screens find the same
     * searchSpinner and spinnerSearchResultText views, and a change to that layout reaches both.
     */
    public static final int thaatSearch        = R.layout.spinner_search;
    public static final int timeSearch         = R.layout.spinner_search;
    public static final int vadiSamvadiSearch  = R.layout.vadi_samvadi_search;
    public static final int searchOptions      = R.layout.search_options;
    public static final int userPreferences    = R.layout.user_preferences;
    public static final int diffViewFlow       = R.layout.diff_view_flow;
    public static final int indianNotation     = R.layout.indian_notation;
    public static final int westernNotation    = R.layout.western_notation;
}
