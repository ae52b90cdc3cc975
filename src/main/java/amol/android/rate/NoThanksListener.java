/*
 * Stores the dontshowagain flag through the editor it was given and commits at once, then
 * dismisses the dialog. With a null editor it only dismisses. RagaCruxActivity checks this flag
 * before counting launches.
 */
package amol.android.rate;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class NoThanksListener implements View.OnClickListener 
{ 
    private final SharedPreferences.Editor editor; 
    private final Dialog dialog; 
    
    NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) 
    { 
        this.editor= editor; 
        this.dialog = dialog; 
    } 
    
    public void onClick(View v) 
    { 
        if (editor != null) 
        { 
            editor.putBoolean("dontshowagain", true); 
            editor.commit(); 
        } 
        
        dialog.dismiss(); 
    } 
}
