// Stands in for the device's app-indexing SDK (vendor, not on Maven Central): what an app tells the index about one page.
package indexmodel;

public class DocumentMetadata {
    private final String id;
    private final String title;
    private final String description;
    private final String type;
    private final String data;

    public DocumentMetadata(String id, String title, String description, String type, String data) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
