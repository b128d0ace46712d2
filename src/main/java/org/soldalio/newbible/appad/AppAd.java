package org.soldalio.newbible.appad;

/**
 * One app ad as the ads server sends it: the app's name and text (HTML) and its store URL.
 */
public class AppAd {

    private int id;
    private String name;
    private String text;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
