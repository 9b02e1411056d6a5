// The face_check screen's clicks: mode 1 (back button) leaves as the back key does; mode 0 (the face check) asks for the face id with the two inputs.
package faceverify;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.InputFormBinding;
import com.lanbenex.face_check.ui.FaceVerifyActivity;
import faceviewmodel.FaceVerifyViewModel;

public class FaceVerifyClickListener implements View.OnClickListener {
    public final FaceVerifyActivity activity;
    public final int mode;

    public FaceVerifyClickListener(FaceVerifyActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
            activity.onBackPressed();
            return;
        }
        InputFormBinding binding = (InputFormBinding) activity.binding;
        // The screen clicks this in onViewsReady, before BaseViewModelActivity keeps the view model it
        // takes from the screen's store; the store hands out that same one now.
        new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(FaceVerifyViewModel.class).getFaceId(activity.getIntent().getStringExtra("yhzxUrl"),
                binding.firstInput.getInputText(), binding.secondInput.getInputText(), activity.userId);
    }
}
