// Stand-in for the face-verification SDK's DataPack: the frames the detector kept for upload.
package com.tencent.youtuface;

import java.util.ArrayList;
import java.util.List;

public class DataPack {
    public final List<byte[]> frames = new ArrayList<>();
}
