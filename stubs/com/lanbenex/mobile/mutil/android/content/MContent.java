package com.lanbenex.mobile.mutil.android.content;

import java.util.List;

/**
 * Stand-in for the MMP content library's answer (the library is served by no registry): whether
 * the call worked, and the rows of a column.
 */
public class MContent {
    private boolean result;
    private List<MRow> row;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<MRow> getRow() {
        return row;
    }

    public void setRow(List<MRow> row) {
        this.row = row;
    }

    /** One item of a column: its title, page address, time and picture. */
    public static class MRow {
        private String title;
        private String url;
        private String releaseTime;
        private String viewpic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getViewpic() {
            return viewpic;
        }

        public void setViewpic(String viewpic) {
            this.viewpic = viewpic;
        }
    }
}
