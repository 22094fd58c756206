package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * A learning target (category) a user can pick; only its name is shown.
 */
public class LearningTargetBO implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
