/*
 * Handles the answer to the legal person's photo upload in two stages. An upload that succeeds
 * with at least one file puts the local picture and the first file's FTP path on the chooser. A
 * second request then asks for the thumbnail path, and its answer goes to the chooser's tag. A
 * failed, null or empty answer only shows the server's tip or the upload-failure text.
 */
package account;

import android.text.TextUtils;

import java.util.List;

import app.callback.RequestCallback;
import callback.ChainedCallback;
import callback.StatusCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.YhZxUploadResponse;
import com.lanbenex.ssfw.root.net.response.YhzxGetFtpSltResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnStateListener;

/**
 * The legal person's picture uploaded: the chooser shows it and keeps its FTP path, then the
 * thumbnail's path is asked for and put on the chooser's tag.
 */
public class PhotoUploadCallback extends StatusCallback<YhZxUploadResponse>
{
    public final RegisterFrUserInfoActivity activity;
    /**
     * The local file path of the picked picture, shown in the chooser only after the upload
     * succeeds.
     */
    public final String path;

    @Override
    public void handle(YhZxUploadResponse response)
    {
        List<YhZxUploadResponse.FilesBean> files = response == null ? null : response.getFiles();
        if (response != null && response.isSuccessful() && files != null && !files.isEmpty())
        {
            String ftpPath = files.get(0).getFtpPath();
            this.activity.binding.picChooser.setSelectPic(this.path);
            this.activity.binding.picChooser.setChooseId(ftpPath);
            // Cleared first so that an older picture's thumbnail path cannot stay paired with the
            // new FTP path. If the thumbnail answer fails or has an empty path, the tag stays
            // null.
            this.activity.binding.picChooser.setTag(null);
            RequestCallback<YhzxGetFtpSltResponse> sltResult = new RequestCallback<>();
            sltResult.bind(this.activity, new ChainedCallback<YhzxGetFtpSltResponse>(this.activity, 0)
            {
                @Override
                public void handle(YhzxGetFtpSltResponse slt)
                {
                    if (slt != null && slt.isSuccessful() && !TextUtils.isEmpty(slt.getDownloadPath()))
                    {
                        activity.binding.picChooser.setTag(slt.getDownloadPath());
                    }
                }
            });
            this.activity.viewModel.getFtpSlt(ftpPath, sltResult);
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(R.string.upload_fail));
        }
    }

    public PhotoUploadCallback(RegisterFrUserInfoActivity activity, OnStateListener stateListener, String path)
    {
        super(stateListener);
        this.activity = activity;
        this.path = path;
    }
}
