// Stands in for the device's app-indexing SDK (vendor, not on Maven Central): one document handed to the index; the bare (app, url) form removes the url.
package indexmodel;

public class IndexableDoc {
    public final String id;
    public final String appName;
    public final String title;
    public final String description;
    public final String url;
    public final String icon;
    public final String type;
    public final String data;

    public IndexableDoc(String id, String appName, String title, String description, String url, String icon,
            String type, String data) {
        this.id = id;
        this.appName = appName;
        this.title = title;
        this.description = description;
        this.url = url;
        this.icon = icon;
        this.type = type;
        this.data = data;
    }

    public IndexableDoc(String appName, String url) {
        this(null, appName, null, null, url, null, null, null);
    }

    public boolean isRemoval() {
        return id == null && title == null;
    }
}
