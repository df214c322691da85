/*
 * Builds and shows styled AlertDialogs: delete confirmations for a skater, a team and an event, a
 * notice that a skater or team was already removed, and single-choice sort pickers. Each method
 * shows the dialog first and only then looks up its buttons, title and message views. Those views
 * exist only after show, and the method applies the Raleway fonts through MyApplication to them.
 * The dialog is returned already visible.
 */
package com.aldenix.figureskatingjudge.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.MyApplication;
import com.aldenix.figureskatingjudge.R;

public class DialogProvider {
    /**
     * The one listener is attached to both YES and NO. The caller tells them apart by the which
     * argument, BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static AlertDialog deleteSkaterDialog(Context context, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        // Because the dialog is not cancelable, back or an outside tap won't close it, so a button
        // must be pressed.
        dialog.setCancelable(false);
        dialog.setTitle("Deleting skater");
        dialog.setMessage("Are you sure you want to delete this skater?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", listener);
        // findViewById on the dialog returns views only after show has built its layout, so show
        // has to come before the font lookups.
        dialog.show();

        Button yesButton = (Button)dialog.findViewById(android.R.id.button1);
        Button noButton = (Button)dialog.findViewById(android.R.id.button2);
        // The title view has no public android.R.id constant, so its id is looked up by name in
        // the "android" package at run time.
        TextView title = (TextView)dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        MyApplication.setFontToRalewayBold(noButton, yesButton, title);

        TextView msg = (TextView)dialog.findViewById(android.R.id.message);
        MyApplication.setFontToRalewayRegular(msg);
        return dialog;
    }

    /**
     * This works like deleteSkaterDialog but with team wording. Both buttons go to the same
     * listener.
     */
    public static AlertDialog deleteTeamDialog(Context context, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setTitle("Deleting team");
        dialog.setMessage("Are you sure you want to delete this team?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", listener);
        dialog.show();

        Button yesButton = (Button)dialog.findViewById(android.R.id.button1);
        Button noButton = (Button)dialog.findViewById(android.R.id.button2);
        TextView title = (TextView)dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        MyApplication.setFontToRalewayBold(noButton, yesButton, title);

        TextView msg = (TextView)dialog.findViewById(android.R.id.message);
        MyApplication.setFontToRalewayRegular(msg);
        return dialog;
    }

    public static AlertDialog alertDeletedSkater(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        // The empty listener is there only so an OK button exists. Tapping it closes the dialog
        // with no further action.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.setTitle("Skater/Team already deleted");

        dialog.setMessage("Once you remove skater/team and tap save, you won't be able to add this skater/team back to the event.");

        dialog.show();

        Button okButton = (Button)dialog.findViewById(android.R.id.button1);
        // No negative button is set on this dialog. This lookup therefore concerns a button that
        // was never added.
        Button cancelButton = (Button)dialog.findViewById(android.R.id.button2);

        TextView title = (TextView)dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        MyApplication.setFontToRalewayBold(okButton, cancelButton, title);

        TextView msg = (TextView)dialog.findViewById(android.R.id.message);
        MyApplication.setFontToRalewayRegular(msg);
        return dialog;
    }

    /**
     * This works like deleteSkaterDialog but with event wording. YES and NO share the listener.
     */
    public static AlertDialog deleteEvent(Context context, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setTitle("Deleting event");
        dialog.setMessage("Are you sure you want to delete this event?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", listener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", listener);
        dialog.show();

        Button yesButton = (Button)dialog.findViewById(android.R.id.button1);
        Button noButton = (Button)dialog.findViewById(android.R.id.button2);
        TextView title = (TextView)dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        MyApplication.setFontToRalewayBold(noButton, yesButton, title);

        TextView msg = (TextView)dialog.findViewById(android.R.id.message);
        MyApplication.setFontToRalewayRegular(msg);
        return dialog;
    }

    /**
     * The position of each item is its index: 0 is Overall Score, 1 is Short Program and 2 is Free
     * Skate. selection is the index shown checked when the dialog opens. selectionListener fires
     * when an item is tapped, and listener fires for SAVE and CANCEL.
     */
    public static AlertDialog eventEntriesSort(Context context, final DialogInterface.OnClickListener listener, final DialogInterface.OnClickListener selectionListener, int selection) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Sort by");
        String[] items = new String[] {"Overall Score", "Short Program", "Free Skate"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.dialog_checked_text_view, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row view comes from the superclass and the font is applied to
                // R.id.tv_dialog_item inside it. The layout must therefore contain that id.
                View v = super.getView(position, convertView, parent);
                MyApplication.setFontToRalewayRegular((TextView)v.findViewById(R.id.tv_dialog_item));
                return v;
            }
        };
        builder.setSingleChoiceItems(adapter, selection, selectionListener);
        AlertDialog d = builder.create();

        // The buttons are added to the created dialog rather than the builder, matching the
        // confirm dialogs, before show.
        d.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE", listener);
        d.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", listener);
        d.show();

        TextView title = (TextView)d.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        Button yesButton = (Button)d.findViewById(android.R.id.button1);
        Button noButton = (Button)d.findViewById(android.R.id.button2);
        MyApplication.setFontToRalewayBold(noButton, yesButton, title);
        return d;
    }

    /**
     * Items map to indices 0 for date most recent first, 1 for date least recent first and 2 for
     * name. The wiring of selection, selectionListener and listener is the same as in
     * eventEntriesSort.
     */
    public static AlertDialog eventSort(Context context, final DialogInterface.OnClickListener listener, final DialogInterface.OnClickListener selectionListener, int selection) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Sort by");
        String[] items = new String[] {"Date (Most Recent)", "Date (Least Recent)", "Name"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.dialog_checked_text_view, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                MyApplication.setFontToRalewayRegular((TextView)v.findViewById(R.id.tv_dialog_item));
                return v;
            }
        };
        builder.setSingleChoiceItems(adapter, selection, selectionListener);
        AlertDialog d = builder.create();

        d.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE", listener);
        d.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", listener);
        d.show();

        TextView title = (TextView)d.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        Button yesButton = (Button)d.findViewById(android.R.id.button1);
        Button noButton = (Button)d.findViewById(android.R.id.button2);
        MyApplication.setFontToRalewayBold(noButton, yesButton, title);
        return d;
    }
}
