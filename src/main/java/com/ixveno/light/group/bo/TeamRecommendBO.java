package com.ixveno.light.group.bo;

import java.io.Serializable;

/**
 * A recommended group in FollowResponseBean. No caller reads its fields yet.
 */
public class TeamRecommendBO implements Serializable {
}
