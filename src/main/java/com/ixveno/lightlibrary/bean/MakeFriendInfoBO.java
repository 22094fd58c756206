package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * A user's making-friends declaration, carried with the home page data.
 */
public class MakeFriendInfoBO implements Serializable {
}
