/*
 * Wraps one of three comparison routines behind a raw Comparator: the constructor chosen fixes
 * mode, config and target, and each compare call dispatches on mode, casting the two stored
 * objects to the types that routine needs.
 */
package comparators;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.comparator.FieldsComparator;
import cn.hutool.core.comparator.PinyinComparator;

import java.util.Comparator;
import java.util.function.Function;

public final class ComparatorAdapter implements Comparator {
    /**
     * 构造分配器
     *
     * @param pinyinComparator 比较器
     * @param function         字段范围
     * @param mode             比较方式，0 或 1 分别对应 CompareUtil 中的两种比较
     */
    public ComparatorAdapter(PinyinComparator pinyinComparator, Function function, int mode) {
        this.mode = mode;
        config = pinyinComparator;
        target = function;
    }

    public ComparatorAdapter(String[] fieldNames, Class beanClasz) {
        mode = 2;
        config = fieldNames;
        target = beanClasz;
    }



    @Override
    public final int compare(Object bean1, Object bean2) {
        switch (mode) {
            case 0: return CompareUtil.a((PinyinComparator) config, (Function) target, bean1, bean2);
            case 1: return CompareUtil.b((PinyinComparator) config, (Function) target, bean1, bean2);
            // Reached for mode 2 and for any value other than 0 or 1, casting config and target to
            // String[] and Class.
            default: return FieldsComparator.a((String[]) config, (Class) target, bean1, bean2);
        }
    }

    /**
     * config and target stay untyped because their meaning depends on mode: comparator and
     * function, or field names and bean class.
     */
    public final int mode;
    public final Object config;
    public final Object target;
}
