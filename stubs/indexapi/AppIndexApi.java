// Stands in for the device's app-indexing service (vendor SDK, not on Maven Central): keeps the index in this process, by url.
package indexapi;

import android.content.Context;

import indexmodel.IndexableDoc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppIndexApi {
    private static final Map<String, List<IndexableDoc>> INDEX = new LinkedHashMap<>();

    /** Full documents are added under their url; a bare one removes its url. False for a null list. */
    public static synchronized boolean submit(Context context, List<IndexableDoc> docs) {
        if (docs == null) {
            return false;
        }
        for (IndexableDoc doc : docs) {
            if (doc.isRemoval()) {
                INDEX.remove(doc.url);
            } else {
                List<IndexableDoc> list = INDEX.get(doc.url);
                if (list == null) {
                    INDEX.put(doc.url, list = new ArrayList<>());
                }
                list.add(doc);
            }
        }
        return true;
    }

    public static synchronized List<IndexableDoc> query(String url) {
        List<IndexableDoc> list = INDEX.get(url);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
