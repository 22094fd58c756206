package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * A user of a newly created discussion group (TeamCreateDiscussionBean). No caller reads its fields yet.
 */
public class TeamDiscussionUserBO implements Serializable {
}
