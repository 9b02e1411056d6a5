/*
 * Groups attribute resource ids into int arrays written as raw numbers. As static final arrays,
 * the references are fixed but their elements can still be changed.
 */
package app.styles;

/**
 * 样式属性 id 数组, 以原始数值写入
 */
public final class ResourceIds {

    /**
     * 16843173 appears both here and in buttonAttrs.
     */
    public static final int[] baseAttrs = {16843173, 16843551, 2130903082};

    public static final int[] themeAttrs = {2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428,
            2130903429};

    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903421, 2130903430,
            2130903431, 2130903432, 2130904099};

    public static final int[] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] buttonAttrs = {16843173, 16844052};

}
