package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * A member of the top list in TeamCommonJoinDataBean. No caller reads its fields yet.
 */
public class TeamMemberRankBO implements Serializable {
}
