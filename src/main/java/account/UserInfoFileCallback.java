/*
 * Handles a photo upload answer for the person's info form and picks between its two choosers by
 * requestCode: 201 means the first, any other value means the second. On success with at least one
 * file, the chooser shows the local picture, keeps the first file's FTP path and drops its old
 * tag. A thumbnail request is then started for that path. Otherwise, the error tip is shown with
 * the upload-failure fallback.
 */
package account;

import java.util.List;

import app.callback.RequestCallback;
import callback.StatusCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.common.ui.view.ChoosePicView;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.YhZxUploadResponse;
import com.lanbenex.ssfw.root.net.response.YhzxGetFtpSltResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnStateListener;

/**
 * A picture picked for the chooser of requestCode (201 the first, else the second) uploaded: the
 * chooser shows it and keeps its FTP path, then the thumbnail's path is asked for
 * (FtpDownloadCallback puts it on the chooser's tag).
 */
public class UserInfoFileCallback extends StatusCallback<YhZxUploadResponse>
{
    public final RegisterUserInfoActivity activity;
    public final int requestCode;
    public final String path;

    @Override
    public void handle(YhZxUploadResponse response)
    {
        List<YhZxUploadResponse.FilesBean> files = response == null ? null : response.getFiles();
        if (response != null && response.isSuccessful() && files != null && !files.isEmpty())
        {
            ChoosePicView chooser = this.requestCode == 201 ? this.activity.binding.firstPicChooser : this.activity.binding.secondPicChooser;
            String ftpPath = files.get(0).getFtpPath();
            chooser.setSelectPic(this.path);
            chooser.setChooseId(ftpPath);
            // Cleared so that, until the new thumbnail path arrives, the submit falls back to the
            // FTP path instead of sending the previous picture's thumbnail.
            chooser.setTag(null);
            RequestCallback<YhzxGetFtpSltResponse> sltResult = new RequestCallback<>();
            // The answer is observed through bind for the activity's lifecycle, and requestCode is
            // handed on along with it.
            sltResult.bind(this.activity, new FtpDownloadCallback(this.activity, this.activity, 0, this.requestCode));
            this.activity.viewModel.getFtpSlt(ftpPath, sltResult);
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(R.string.upload_fail));
        }
    }

    public UserInfoFileCallback(RegisterUserInfoActivity activity, OnStateListener stateListener, int requestCode, String path)
    {
        super(stateListener);
        this.activity = activity;
        this.requestCode = requestCode;
        this.path = path;
    }
}
