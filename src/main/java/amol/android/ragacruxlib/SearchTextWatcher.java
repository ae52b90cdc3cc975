/*
 * Forwards the whole text to frmSUName.searchByName after every change, so the screen searches
 * again on each edit. The before and during callbacks are left empty.
 */
package amol.android.ragacruxlib;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher 
{
	final frmSUName screen;
	
	SearchTextWatcher(frmSUName screen)
	{
		this.screen = screen;
	}
	
    @Override
    public void afterTextChanged(Editable s)
    {
        screen.searchByName(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
