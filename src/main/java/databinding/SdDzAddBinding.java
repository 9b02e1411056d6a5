/*
 * Holds every view of the address form under its layout name and, for eight of the views, under a
 * second name as well. The constructor fills both sets from the same arguments, and getRoot
 * returns root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lanbenex.fast_ui.item_view.input.BigInputView;
import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.radio.BooleanRadioView;
import com.lanbenex.fast_ui.item_view.select.SingleSelectView;

/**
 * The views of activity_sddz_add. The address form's listeners (app.evravan) read the same views
 * under the second set of names.
 */
public final class SdDzAddBinding implements ViewBinding {

    public final LinearLayout root;
    public final SingleInputView inputSfz;
    public final SingleInputView inputSjHm;
    public final SingleInputView inputXm;
    public final BigInputView inputXxDz;
    public final SingleInputView inputYzBm;
    public final LinearLayout llRoot;
    public final SingleSelectView selectDzDq;
    public final SingleSelectView selectDzS;
    public final SingleSelectView selectDzShi;
    public final BooleanRadioView selectSfQrDz;
    public final TextView tvSave;

    /**
     * These hold no views of their own: the constructor fills each with the same object as one
     * field above. inputSfz, inputXm and tvSave have no second name.
     */
    public final SingleInputView phoneInput;
    public final LinearLayout formContainer;
    public final SingleSelectView provinceSelect;
    public final SingleSelectView citySelect;
    public final SingleSelectView districtSelect;
    public final BooleanRadioView defaultSelect;
    public final BigInputView addressInput;
    public final SingleInputView postcodeInput;

    public SdDzAddBinding(LinearLayout root, SingleInputView inputSfz, SingleInputView inputSjHm,
            SingleInputView inputXm, BigInputView inputXxDz, SingleInputView inputYzBm,
            LinearLayout llRoot, SingleSelectView selectDzDq, SingleSelectView selectDzS,
            SingleSelectView selectDzShi, BooleanRadioView selectSfQrDz, TextView tvSave) {
        this.root = root;
        this.inputSfz = inputSfz;
        // Each chained assignment stores one view in both fields, so the two names always point to
        // the same object and either one can be used.
        this.inputSjHm = phoneInput = inputSjHm;
        this.inputXm = inputXm;
        this.inputXxDz = addressInput = inputXxDz;
        this.inputYzBm = postcodeInput = inputYzBm;
        this.llRoot = formContainer = llRoot;
        // The pairing does not follow the names' order: selectDzDq becomes districtSelect,
        // selectDzS provinceSelect and selectDzShi citySelect, so keep these lines matched if the
        // layout changes.
        this.selectDzDq = districtSelect = selectDzDq;
        this.selectDzS = provinceSelect = selectDzS;
        this.selectDzShi = citySelect = selectDzShi;
        this.selectSfQrDz = defaultSelect = selectSfQrDz;
        this.tvSave = tvSave;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
