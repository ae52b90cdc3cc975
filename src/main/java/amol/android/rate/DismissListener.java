/*
 * Closes the dialog and writes nothing, so the launch bookkeeping in RagaCruxActivity keeps the
 * prompt eligible to appear later.
 */
package amol.android.rate;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener 
{ 
    private final Dialog dialog; 
    
    DismissListener(Dialog dialog) 
    { 
        this.dialog = dialog; 
    } 
    
    public void onClick(View v) 
    { 
        dialog.dismiss(); 
    } 
}
