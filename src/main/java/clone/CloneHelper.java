/*
 * Clones a DefaultCloneable by calling its clone method through Hutool's ReflectUtil, so callers
 * need not handle checked exceptions; any failure is rethrown wrapped in a CloneRuntimeException.
 */
package clone;

import cn.hutool.core.clone.CloneRuntimeException;
import cn.hutool.core.clone.DefaultCloneable;
import cn.hutool.core.util.ReflectUtil;

/**
 * 通过反射调用对象的clone方法
 */
public final class CloneHelper {

    /**
     * 调用对象的clone方法复制对象
     *
     * @param thisCloneable 被克隆的对象
     * @return 克隆的对象
     */
    public static Object cloneObject(DefaultCloneable thisCloneable) {
        Object clone = null;
        try {
            clone = ReflectUtil.invoke(thisCloneable, "clone");
        } catch (Exception e) {
            throw new CloneRuntimeException(e);
        }

        return clone;
    }
}
