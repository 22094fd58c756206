/*
 * Describes why a media item cannot be used and how the user is told: a message, an optional title
 * and a display type. handleCause reads the type and then shows a toast, shows a dialog or does
 * nothing.
 */
package com.ixveno.light.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixveno.light.matisse.internal.ui.widget.IncapableDialog;

public class IncapableCause {
    public static final int DIALOG = 1;
    public static final int NONE = 2;
    public static final int TOAST = 0;

    private String message;
    private String title;

    /**
     * TOAST by default, so the message-only and title-plus-message constructors both lead to a
     * toast; a title is shown only for DIALOG.
     */
    private int type = IncapableCause.TOAST;

    public static void handleCause(Context context, IncapableCause cause) {
        if (null == cause) {
            return;
        }

        // A null cause is ignored. Any type other than NONE or DIALOG, unknown values included,
        // takes the toast branch.
        switch (cause.type) {
            case IncapableCause.TOAST:
            default:
                Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                break;
            case IncapableCause.NONE:
                break;
            case IncapableCause.DIALOG:
                IncapableDialog dialog = IncapableDialog.newInstance(cause.title, cause.message);

                // The context must be an AppCompatActivity for this cast; the class name is used
                // as the fragment tag.
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(),
                        IncapableDialog.class.getName());
                break;
        }
    }

    public IncapableCause(String message) {
        this.message = message;
    }

    public IncapableCause(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public IncapableCause(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public IncapableCause(int type, String title, String message) {
        this.type = type;
        this.title = title;
        this.message = message;
    }
}
