package org.soldalio.newbible.appad;

/** An app ad from the ads server; its text is HTML. */
public class AppAd {

    /**
     * Filled by Gson from JSON by field name; renaming a field stops it being read.
     */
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
