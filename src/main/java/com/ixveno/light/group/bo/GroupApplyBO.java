package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * The join-request channel entry of GroupChannelBean. No caller reads its fields yet.
 */
public class GroupApplyBO implements Serializable {
}
