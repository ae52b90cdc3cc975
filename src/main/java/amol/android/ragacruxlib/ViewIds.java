/*
 * Gives short names to the view ids used across the screens, each copied from the generated R
 * class. The fields are in name order, so the views of one screen are scattered through the list,
 * and the class holds no state.
 */
package amol.android.ragacruxlib;

import amol.android.ragacrux.R;

/**
 * View ids of the screens, each the id that aapt gives the view in its layout.
 */
public final class ViewIds 
{
    /**
     * Holds the banner: on the notation screen its first child is an AdView.
     */
    public static final int adContainer = R.id.adContainer;
    /**
     * Views of the single-page details screen, filled from one raga's row together with
     * ragaNameView, thaatView, jaatiView, vaadiView, samvadiView, playtimeView, pakadView and
     * searchYoutubeButton.
     */
    public static final int arohaView = R.id.arohaView;
    public static final int avarohaView = R.id.avarohaView;
    /**
     * The twelve swar toggles of the included-swar search, one per swar flag of the query. A name
     * with a 1 suffix is a separate button from its plain twin; buttonMa1, for one, is labelled
     * Ma.
     */
    public static final int buttonDha = R.id.buttonDha;
    public static final int buttonDha1 = R.id.buttonDha1;
    public static final int buttonGa = R.id.buttonGa;
    public static final int buttonGa1 = R.id.buttonGa1;
    public static final int buttonMa = R.id.buttonMa;
    public static final int buttonMa1 = R.id.buttonMa1;
    public static final int buttonNi = R.id.buttonNi;
    public static final int buttonNi1 = R.id.buttonNi1;
    public static final int buttonPa = R.id.buttonPa;
    public static final int buttonR1 = R.id.buttonR1;
    public static final int buttonRe = R.id.buttonRe;
    public static final int buttonSa = R.id.buttonSa;
    public static final int helpTextView = R.id.helpTextView;
    /**
     * Each search screen reports its result count, or its empty-state message, in its own result
     * text.
     */
    public static final int includedSwarResultText = R.id.includedSwarResultText;
    /**
     * Views of the Indian page of the two-page notation flow. The western ids mirror them field
     * for field.
     */
    public static final int indianAroha = R.id.indianAroha;
    public static final int indianAvaroha = R.id.indianAvaroha;
    public static final int indianFindOnYouTube = R.id.indianFindOnYouTube;
    public static final int indianJaati = R.id.indianJaati;
    public static final int indianPakad = R.id.indianPakad;
    public static final int indianPlaytime = R.id.indianPlaytime;
    public static final int indianRagaName = R.id.indianRagaName;
    public static final int indianSamvadi = R.id.indianSamvadi;
    public static final int indianThaat = R.id.indianThaat;
    public static final int indianVaadi = R.id.indianVaadi;
    public static final int jaatiView = R.id.jaatiView;
    public static final int nameSearchResultText = R.id.nameSearchResultText;
    public static final int pakadView = R.id.pakadView;
    public static final int playtimeView = R.id.playtimeView;
    /**
     * Choices of the extra line in each list row; a click stores prefAddnInfo as 1, 2 and 3 for
     * thaat, vaadi-samvaadi and time.
     */
    public static final int radioThat = R.id.radioThat;
    public static final int radioTimePlay = R.id.radioTimePlay;
    public static final int radioVadiSamvadi = R.id.radioVadiSamvadi;
    public static final int ragaNameInput = R.id.ragaNameInput;
    public static final int ragaNameView = R.id.ragaNameView;
    public static final int rowAddnInfo = R.id.rowAddnInfo;
    public static final int rowRagaName = R.id.rowRagaName;
    public static final int samvadiSpinner = R.id.samvadiSpinner;
    public static final int samvadiView = R.id.samvadiView;
    public static final int searchSpinner = R.id.searchSpinner;
    public static final int searchYoutubeButton = R.id.searchYoutubeButton;
    public static final int spinnerSearchResultText = R.id.spinnerSearchResultText;
    public static final int thaatView = R.id.thaatView;
    public static final int vaadiView = R.id.vaadiView;
    public static final int vadiSamvadiResultText = R.id.vadiSamvadiResultText;
    public static final int vadiSpinner = R.id.vadiSpinner;
    /**
     * The paged view holding the Indian and Western pages, and the text naming the page in view.
     */
    public static final int viewflow = R.id.viewflow;
    public static final int viewflowIndicator = R.id.viewflowIndicator;
    public static final int westernAroha = R.id.westernAroha;
    public static final int westernAvaroha = R.id.westernAvaroha;
    public static final int westernFindOnYouTube = R.id.westernFindOnYouTube;
    public static final int westernJaati = R.id.westernJaati;
    public static final int westernPakad = R.id.westernPakad;
    public static final int westernPlaytime = R.id.westernPlaytime;
    public static final int westernRagaName = R.id.westernRagaName;
    public static final int westernSamvadi = R.id.westernSamvadi;
    public static final int westernThaat = R.id.westernThaat;
    public static final int westernVaadi = R.id.westernVaadi;
}
