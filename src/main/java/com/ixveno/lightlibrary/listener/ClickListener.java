package com.ixveno.lightlibrary.listener;

import android.view.View;

/**
 * Base of the click listeners handed to popups and dialogs.
 */
public abstract class ClickListener implements View.OnClickListener {
}
