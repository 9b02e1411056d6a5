package base.core.res.media.picker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The materials a form is collecting, kept while it is open: the picked files' paths by material
 * name, and the names in the order they show. The form clears it when it closes.
 */
public class MaterialCache {

    private static final Map<String, List<String>> materialMap = new HashMap<>();
    private static final List<String> materialNames = new ArrayList<>();

    public static Map<String, List<String>> getMaterialMap() {
        return materialMap;
    }

    public static List<String> getMaterialNames() {
        return materialNames;
    }

    public static void clear() {
        materialMap.clear();
        materialNames.clear();
    }
}
