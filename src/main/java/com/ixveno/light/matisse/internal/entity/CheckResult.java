/*
 * Immutable check outcome holding a validity flag, a reason and an optional detail; the
 * two-argument constructor leaves detail null.
 */
package com.ixveno.light.matisse.internal.entity;

public class CheckResult {
    public final boolean valid;

    public final String reason;

    public final String detail;

    public CheckResult(boolean valid, String reason) {
        this(valid, reason, null);
    }

    public CheckResult(boolean valid, String reason, String detail) {
        this.valid = valid;
        this.reason = reason;
        this.detail = detail;
    }
}
