/*
 * Reads the visibility and centre recorded under its two keys in TransitionValues, and returns
 * defaults when they are absent.
 */
package transition.compat;

/**
 * 获取开始结束视图的可见性
 */


public abstract class VisibilityPropagation extends HttpRequest {
    private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROPNAME_CENTER = "android:visibilityPropagation:center";
    public static final String[] VISIBILITY_KEYS = new String[]{PROPNAME_VISIBILITY, PROPNAME_CENTER};

    /**
     * A null values object or a missing key gives 8, View.GONE, so a view with no record counts as
     * gone.
     */
    public int getViewVisibility(TransitionValues values) {
        if (values == null) {
            return 8;
        }
        Integer visibility = (Integer) values.values.get(PROPNAME_VISIBILITY);
        if (visibility == null) {
            return 8;
        }
        return visibility.intValue();
    }

    /**
     * A null values object or a missing key gives -1; otherwise the stored array is indexed
     * directly, so an index past its length throws.
     */
    public static int getViewCoordinate(TransitionValues values, int coordinateIndex) {
        if (values == null) {
            return -1;
        }
        int[] coordinates = (int[]) values.values.get(PROPNAME_CENTER);
        if (coordinates == null) {
            return -1;
        }
        return coordinates[coordinateIndex];
    }
}
