package com.ixveno.light.msg.bean;

import java.io.Serializable;

/**
 * The sender of a greeting in the greeting list; the list reads none of its fields.
 */
public class MessageUserBO implements Serializable {
}
