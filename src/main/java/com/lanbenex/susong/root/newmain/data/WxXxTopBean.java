package com.lanbenex.susong.root.newmain.data;

/** A square page's account: its picture, name, WeChat code and the news column (type) it posts to. */
public class WxXxTopBean {
    private int img;
    private String title;
    private String code;
    private String type;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
