/*
 * Stand-in for the support library's alert dialog: Android's own AlertDialog, built by b.a_2
 * with a title, a message and one button.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog {
    b(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        private final b dialog;

        public a_2(Context context, int theme) {
            dialog = new b(context, theme);
        }

        /** Sets the title. */
        public a_2 a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** Sets the message. */
        public a_2 b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Sets the one button; a null listener only closes the dialog. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Creates the dialog. */
        public b b() {
            return dialog;
        }
    }
}
