package photo;

import com.lanbenex.ssfw.root.activity.web.CommonBusinessWebActivity;
import com.lanbenex.susong.sz.R;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * A business page's "save photo": once storage may be written, the screen asks to save the photo
 * the page hands over, under a name made from the time.
 */
public final class SavePhotoAction implements Action<List<String>> {

    public final CommonBusinessWebActivity activity;
    public final String data;

    public SavePhotoAction(CommonBusinessWebActivity activity, String data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.showConfirmDialog(data, "photo_" + System.currentTimeMillis() + ".jpg",
                activity.getString(R.string.need_download_file));
    }
}
