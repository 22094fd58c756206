/*
 * Comparator that casts both items to Float and compares them with the arguments swapped, which
 * gives descending order.
 */
package com.ixveno.light.vlog.fragment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingFloatComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues((Float)second, (Float)first);
   }
}
