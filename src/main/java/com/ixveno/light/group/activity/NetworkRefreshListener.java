package com.ixveno.light.group.activity;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the instant fade-in of the chat drawer's title; the fade needs no follow-up.
 */
final class NetworkRefreshListener extends AnimatorListenerAdapter {
}
