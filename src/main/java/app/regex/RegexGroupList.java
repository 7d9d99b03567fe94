/*
 * Presents the groups of the Matcher held in matchResult.value as a read-only list, reading every
 * element straight from the matcher so the list always reflects the match it currently holds.
 */
package app.regex;

import app.collections.AbstractList;
import app.stack.MatchResultHolder;

import java.util.regex.Matcher;

public final class RegexGroupList extends AbstractList {

    public final MatchResultHolder matchResult;

    public RegexGroupList(MatchResultHolder matchResult) {
        super(0);
        this.matchResult = matchResult;
    }

    @Override
    public boolean contains(Object obj) {
        return obj instanceof String ? super.contains((String) obj) : false;
    }

    @Override
    public final Object get(int i) {
        String group = ((Matcher) this.matchResult.value).group(i);
        // An optional group that did not take part yields null from group(i) and is shown as an
        // empty string.
        return group == null ? "" : group;
    }

    @Override
    public final int getSize() {
        // Group 0 is the whole match, so a pattern like (a)(b) gives groupCount 2 and size 3.
        return ((Matcher) this.matchResult.value).groupCount() + 1;
    }

    @Override
    public int indexOf(Object obj) {
        return obj instanceof String ? super.indexOf((String) obj) : -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        return obj instanceof String ? super.lastIndexOf((String) obj) : -1;
    }
}
