package res;

import com.lanbenex.susong.sz.R;

/**
 * Hands on the styleable attribute arrays of R that the item views read by index.
 */
public final class Styleable {
    public static final int[] BaseItemView = R.styleable.BaseItemView;
    public static final int[] BaseSelectView = R.styleable.BaseSelectView;
    // SingleSelectView reads its hasIcon flag from its base class's attribute set
    public static final int[] attrs = R.styleable.BaseSelectView;
    public static final int[] DateSelectView = R.styleable.DateSelectView;
    public static final int[] BaseSmsCodeView = R.styleable.BaseSmsCodeView;
    public static final int[] SingleInputView = R.styleable.SingleInputView;
    public static final int[] BaseChoosePicView = R.styleable.BaseChoosePicView;
    public static final int[] BooleanRadioView = R.styleable.BooleanRadioView;
    public static final int[] ApplyItemView = R.styleable.ApplyItemView;
}
