package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

/**
 * How a chat screen is set up; it travels to the screen in its intent. The screens of this app
 * take their settings from their own layouts, so it carries nothing yet.
 */
public class SessionCustomization implements Serializable {
}
