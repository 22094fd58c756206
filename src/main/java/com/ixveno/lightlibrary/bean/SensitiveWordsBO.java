package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * A word that may not appear in user input.
 */
public class SensitiveWordsBO implements Serializable {
}
