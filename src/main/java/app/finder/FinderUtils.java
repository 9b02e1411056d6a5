/*
 * Returns the given hutool Finder as it is, with no wrapping.
 */
package app.finder;

import cn.hutool.core.text.finder.Finder;

public final class FinderUtils {

    public static Finder wrap(Finder finder) {
        return finder;
    }

}
