/*
 * Handles the prompt's rate button: it opens the store page of the running package through a
 * market: URI, then dismisses the dialog it was built with.
 */
package amol.android.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store, then closes the dialog.
 */
final class RateNowListener implements View.OnClickListener 
{ 
    private final Context context; 
    private final Dialog dialog; 
    
    RateNowListener(Context context, Dialog dialog) 
    { 
        this.context = context; 
        this.dialog = dialog; 
    } 
    
    public void onClick(View v) 
    { 
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))); 
        dialog.dismiss(); 
    } 
}
