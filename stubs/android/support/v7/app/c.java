/*
 * Stand-in for the support library's base activity: a plain android.app.Activity whose g() gives
 * the window's action bar, or null when the window has none.
 */
package android.support.v7.app;

import android.app.Activity;
import android.app.ActionBar;

public class c extends Activity {
    public a_2 g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
