/*
 * Plain data holder for one list row: five strings, each null until its setter runs, with no
 * checks or conversion; the list screens' handler appends lists of these rows to the items it
 * shows.
 */
package core.app.news.list.data.remote.model;

/**
 * One item of a news list: its title, time, picture, page address and, for WeChat items, the account.
 */
public class ListItemBean {
    private String title;
    /**
     * Held as text, and nothing here parses it into a date.
     */
    private String time;
    private String imageUrl;
    private String url;
    /**
     * Left null when the server gives no account for the item.
     */
    private String accountName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
