/*
 * Builds a rating prompt in code: a vertical layout with a message and three buttons wired to
 * RateNowListener, DismissListener and NoThanksListener, each given the same dialog. The editor
 * goes only to NoThanksListener, so a null editor makes "No, thanks" just close the dialog.
 * Nothing is written to preferences here.
 */
package amol.android.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RateDialog 
{
    public static void showRateDialog(Context context, final SharedPreferences.Editor editor) 
    { 
        final Dialog dialog = new Dialog(context); 
        dialog.setTitle("Rate RagaCrux");
        
        LinearLayout ll = new LinearLayout(context); 
        ll.setOrientation(LinearLayout.VERTICAL); 
        
        TextView tv = new TextView(context); 
        tv.setText("If you enjoy using RagaCrux, please take a moment to rate it. Thanks for your support!"); 
        // setWidth takes pixels, so the text area looks narrower on denser screens.
        tv.setWidth(320); 
        tv.setPadding(4, 0, 4, 10); 
        ll.addView(tv); 
        
        Button b1 = new Button(context); 
        b1.setText("Rate RagaCrux"); 
        b1.setOnClickListener(new RateNowListener(context, dialog)); 
        ll.addView(b1); 
        
        Button b2 = new Button(context); 
        b2.setText("Remind me later"); 
        b2.setOnClickListener(new DismissListener(dialog)); 
        ll.addView(b2); 
        
        Button b3 = new Button(context); 
        b3.setText("No, thanks"); 
        b3.setOnClickListener(new NoThanksListener(editor, dialog)); 
        ll.addView(b3); 
        
        dialog.setContentView(ll);   
        dialog.show();
    } 
}
