/*
 * Orders route mappings by format, reversing the formats' own natural order.
 */
package com.github.mzule.activityrouter.router;

import java.util.Comparator;

final class MappingFormatComparator implements Comparator<Mapping> {

    @Override
    public int compare(Mapping o1, Mapping o2) {
        return o1.getFormat().compareTo(o2.getFormat()) * -1;
    }
}
