package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * A group channel entry of GroupChannelBean. No caller reads its fields yet.
 */
public class TeamChannelBO implements Serializable {
}
