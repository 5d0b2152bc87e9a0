package com.talvalix.djxxsingsong.bean;

/** An image tile: a drawable resource and its title. */
public class ImgBean {
    private final int img;
    private final String title;
    private final String extra;

    public ImgBean(int img, String title, String extra) {
        this.img = img;
        this.title = title;
        this.extra = extra;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
