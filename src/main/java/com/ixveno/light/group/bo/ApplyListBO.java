package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * A request to join a group, listed in GroupApplyBean. No caller reads its fields yet.
 */
public class ApplyListBO implements Serializable {
}
